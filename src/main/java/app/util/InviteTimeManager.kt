package app.util

/** The time stamps handed to the invite-friends set-up: server time and when it was read. */
object InviteTimeManager {
    var completedTimeStamp: Long? = null
        private set
    var backendTimeStamp: Long? = null
        private set

    fun saveCompletedTimeStamp(value: Long) {
        completedTimeStamp = value
    }

    fun saveBackendTimeStamp(value: Long) {
        backendTimeStamp = value
    }
}
