/*
 * Gson-mapped referral record, with the JSON key "_id" mapped to id; only the nested params is
 * public, and the other fields are reached only through Gson reflection or the data-class equals
 * and toString.
 */
package app.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralParams(

    @SerializedName("_id")
    private val id: String? = "",

    @SerializedName("referralId")
    private val referralId: String? = "",

    @SerializedName("appName")
    private val appName: String? = "",

    @SerializedName("params")
    val params: Params? = null,

    @SerializedName("ipAddress")
    private val ipAddress: String? = "",

    @SerializedName("expireDate")
    private val expireDate: String? = ""

)
