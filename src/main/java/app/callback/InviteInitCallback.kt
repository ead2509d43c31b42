package app.callback

import app.error.InviteErrorCode

/** Told whether the invite-friends set-up (InviteFriendLibBuilder.build) succeeded. */
interface InviteInitCallback {
    fun onInitSuccess()
    fun onInitError(errorCode: InviteErrorCode)
}
