package app.error

/** Why the invite-friends set-up failed: no activity to start from, or the config call failed. */
enum class InviteErrorCode {
    INIT_ERROR,
    API_ERROR
}
