package session

/** Told whether a library session (offerwall, withdraw, invite) could be established. */
interface SessionEstablishedListener {
    fun onSessionEstablished()
    fun onSessionEstablishedFailed()
}
