/*
 * Gson-mapped parameters nested in ReferralParams; userId is private, so Gson can fill it by
 * reflection but Kotlin callers cannot read it.
 */
package app.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Params(
    @SerializedName("userId")
    private val userId: String? = "",
    @SerializedName("pairingId")
    val pairingId: String? = "",
    @SerializedName("referralId")
    val referralId: String? = "",
    @SerializedName("appName")
    val appName: String? = ""
)
