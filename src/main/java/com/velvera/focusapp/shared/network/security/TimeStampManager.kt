package com.velvera.focusapp.shared.network.security

/**
 * A structure class that would be used to manage local and server time stamp
 */
object TimeStampManager {// Variables

    var backendTimeStamp: Long? = null
    var completedTimeStamp: Long? = null

    /**
     * Estimated server time is the backend stamp plus local ms since completion, e.g. 1,000,000 +
     * 5,000 = 1,005,000. It is -1 whenever backendTimeStamp is null.
     */
    val timeStampDiff: Long
        get() {
            return if (completedTimeStamp != null) {
                val diff = System.currentTimeMillis() - completedTimeStamp!!
                if (backendTimeStamp != null)
                    diff + backendTimeStamp!!
                else -1;
            } else {
                backendTimeStamp ?: -1
            }
        }
}
