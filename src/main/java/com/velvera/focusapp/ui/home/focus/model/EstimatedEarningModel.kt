/*
 * Holds earning estimates for a focus task, read from JSON through Gson field names and passed
 * between Android components as a Parcelable, and turns them into display strings. Each getter
 * parses one nullable USD string into a Float, using 0 when the value is null, empty or the
 * literal text "null", then formats it to four decimals. The range getters divide and multiply
 * that amount by the low and top multipliers from the AppSettings user config, and use 3 when no
 * config is available. Parcel writes and reads must follow the same field order.
 */
package com.velvera.focusapp.ui.home.focus.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import com.velvera.focusapp.R
import com.google.gson.annotations.SerializedName
import app.prefs.AppSettings

/**
 * The constructor parameter order is what createFromParcel relies on, since it passes values by
 * position. Several Kotlin names differ from their JSON keys: for example, expectedSubEarningInUSD
 * is filled from "expectedEarningInUSDPremium" and expectedSubCredits from "earnCreditsPremium".
 */
@Keep
data class EstimatedEarningModel(
    @SerializedName("Description") var description: String? = null,
    @SerializedName("expectedCredits") var expectedCredits: Long = 0,
    @SerializedName("expectedEarningInUSD") var expectedEarningInUSD: String? = null,
    @SerializedName("expectedBigRewardEarningInUSD")
    var expectedBigRewardEarningInUSD: String? = null,
    @SerializedName("expectedEarningInUserCurrency") var expectedEarningInUserCurrency: String? = null,
    @SerializedName("imageURL") var imageURL: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("taskName") var taskName: String? = null,
    @SerializedName("earnCreditsInUSD") var earnCreditsInUSD: String? = null,
    @SerializedName("earnCredits") var earnCredits: Long = 0,
    @SerializedName("expectedEarningInUSDPremium") var expectedSubEarningInUSD: String? = null,
    @SerializedName("expectedEarningInUserCurrencyPremium") var expectedSubEarningInUserCurrency: String? = null,

    @SerializedName("earnCreditsPremium") var expectedSubCredits: Float = 0f,
    @SerializedName("earnCreditsInUSDPremium") var earnSubCreditsInUSD: String? = null,
) : Parcelable {

    fun getCurrentEarningAmount(): String {
        var amount = 0.0f

        // isNullOrEmpty already rules out length 0. The extra "null" comparison treats that
        // literal text as missing. Any other non-numeric text makes toFloat throw
        // NumberFormatException.
        if (!earnCreditsInUSD.isNullOrEmpty() && earnCreditsInUSD?.length!! > 0 && earnCreditsInUSD != "null") {
            amount = earnCreditsInUSD!!.toFloat()
        }

        Log.e("amount", amount.toString())
        // String.format uses the default locale, so the decimal separator can change with the
        // device language.
        val formattedAmount = String.format("%.4f", amount)

        // The first $ is a literal and the second starts the template, so "0.12" becomes
        // "$0.1200".
        return "$$formattedAmount"
    }

    /**
     * This follows the same steps as getCurrentEarningAmount but reads the expected amount instead
     * of the amount already earned.
     */
    fun getExpectedEarningAmount(): String {

        var amount = 0.0f
        if (!expectedEarningInUSD.isNullOrEmpty() && expectedEarningInUSD?.length!! > 0 && expectedEarningInUSD != "null") {
            amount = expectedEarningInUSD!!.toFloat()
        }
        Log.e("amount", amount.toString())

        val formattedAmount = String.format("%.4f", amount)
        return "$$formattedAmount"
    }

    /**
     * The config is looked up separately for each bound. For example, with no config and
     * expectedCredits of 10, Long division gives 10 / 3 = 3 and the top is 10 * 3 = 30, so the
     * result is "3 - 30".
     */
    fun getExpectedCreditsRange(): String {
        val credits = expectedCredits
        val multiplier = AppSettings.instance.getUserConfig()?.lowRangeMultiplayer ?: 3
        val lowRange = credits / multiplier

        val topRangeCredits = expectedCredits
        val topRangeMultiplier = AppSettings.instance.getUserConfig()?.topRangeMultiplayer ?: 3
        val topRange = topRangeCredits * topRangeMultiplier

        return "$lowRange - $topRange"
    }

    /**
     * For example, with "0.3" and both multipliers at 3, the low bound is 0.1 and the top is 0.9,
     * giving "$0.1000 - $0.9000".
     */
    fun getEstimatedWinningRange(): String {
        var estimatedWinning = 0.0f

        if (!expectedEarningInUSD.isNullOrEmpty() && expectedEarningInUSD?.length!! > 0 && expectedEarningInUSD != "null") {
            estimatedWinning = expectedEarningInUSD!!.toFloat()
        }

        val lowRangeMultiplier = AppSettings.instance.getUserConfig()?.lowRangeMultiplayer ?: 3
        val lowRange = estimatedWinning / lowRangeMultiplier

        val topRangeMultiplier = AppSettings.instance.getUserConfig()?.topRangeMultiplayer ?: 3
        val topRange = estimatedWinning * topRangeMultiplier

        // Keep 4 decimal places
        val formattedLowRange = String.format("%.4f", lowRange)
        val formattedTopRange = String.format("%.4f", topRange)

        return "$" + formattedLowRange + " - $" + formattedTopRange
    }


    /**
     * Unlike getExpectedEarningAmount, this returns the bare number with no dollar sign. It puts
     * the "null" check before the length check, but the outcome is the same.
     */
    fun getExpectedRewardEarning(): String {
        var estimatedWinning = 0.0f

        if (!expectedEarningInUSD.isNullOrEmpty() && expectedEarningInUSD != "null" && expectedEarningInUSD?.length!! > 0) {
            estimatedWinning = expectedEarningInUSD!!.toFloat()
        }
        val formattedWinning = String.format("%.4f", estimatedWinning)

        return formattedWinning
    }

    /**
     * Uses the big-reward field with the same fallback to 0 and the same four-decimal format, also
     * with no dollar sign.
     */
    fun getExpectedBigRewardEarning(): String {
        var estimatedWinning = 0.0f

        if (!expectedBigRewardEarningInUSD.isNullOrEmpty() && expectedBigRewardEarningInUSD?.length!! > 0 && expectedBigRewardEarningInUSD != "null") {
            estimatedWinning = expectedBigRewardEarningInUSD!!.toFloat()
        }
        val formattedWinning = String.format("%.4f", estimatedWinning)

        return formattedWinning
    }

    /**
     * The view is used only to get a Context for the R.string.current_winning template. That
     * template is filled with the four-decimal amount from earnCreditsInUSD.
     */
    fun getCurrentWinning(view: View): String {
        var estimatedWinning = 0.0f

        if (!earnCreditsInUSD.isNullOrEmpty() && earnCreditsInUSD?.length!! > 0 && earnCreditsInUSD != "null") {
            estimatedWinning = earnCreditsInUSD!!.toFloat()
        }
        val text = String.format(
            view.context.getString(R.string.current_winning),
            String.format("%.4f", estimatedWinning)
        )
        return text
    }

    /**
     * Works like getCurrentWinning but fills the R.string.estimated_winning template with
     * expectedEarningInUSD.
     */
    fun getEstimatedWinning(view: View): String {
        var estimatedWinning = 0.0f

        if (!expectedEarningInUSD.isNullOrEmpty() && expectedEarningInUSD?.length!! > 0 && expectedEarningInUSD != "null") {
            estimatedWinning = expectedEarningInUSD!!.toFloat()
        }
        val text =
            String.format(
                view.context.getString(R.string.estimated_winning),
                String.format("%.4f", estimatedWinning)
            )
        return text
    }

    /**
     * Builds the same "$low - $top" text as getEstimatedWinningRange, then inserts it into the
     * R.string.estimated_winning_range template.
     */
    fun getEstimatedWinningRangeWithText(view: View): String {
        var estimatedWinning = 0.0f

        if (!expectedEarningInUSD.isNullOrEmpty() && expectedEarningInUSD?.length!! > 0 && expectedEarningInUSD != "null") {
            estimatedWinning = expectedEarningInUSD!!.toFloat()
        }

        val lowRangeMultiplier = AppSettings.instance.getUserConfig()?.lowRangeMultiplayer ?: 3
        val lowRange = estimatedWinning / lowRangeMultiplier

        val topRangeMultiplier = AppSettings.instance.getUserConfig()?.topRangeMultiplayer ?: 3
        val topRange = estimatedWinning * topRangeMultiplier

        // Keep 4 decimal places
        val text =
            "$" + String.format("%.4f", lowRange) + " - $" + String.format("%.4f", topRange)

        return String.format(
            view.context.getString(R.string.estimated_winning_range),
            text
        )
    }

    // ------------  Subscription data

    fun getSubTierBasedCurrentWinning(): String {
        // The subscription-tier version of getCurrentEarningAmount. It reads earnSubCreditsInUSD,
        // which comes from the "earnCreditsInUSDPremium" key.
        var amount = 0.0f
        if (!earnSubCreditsInUSD.isNullOrEmpty() && earnSubCreditsInUSD?.length!! > 0 && earnSubCreditsInUSD != "null") {
            amount = earnSubCreditsInUSD!!.toFloat()
        }

        Log.e("amount", amount.toString())
        val formattedAmount = String.format("%.4f", amount)
        return "$$formattedAmount"
    }


    /**
     * Despite its name, this returns a "$low - $top" range built from the premium expected amount,
     * using the same multipliers as getEstimatedWinningRange.
     */
    fun getSubTierBasedExpectedWinning(): String {
        var estimatedWinning = 0.0f
        if (!expectedSubEarningInUSD.isNullOrEmpty() && expectedSubEarningInUSD?.length!! > 0 && expectedSubEarningInUSD != "null") {
            estimatedWinning = expectedSubEarningInUSD!!.toFloat()
        }

        val lowRangeMultiplier = AppSettings.instance.getUserConfig()?.lowRangeMultiplayer ?: 3
        val lowRange = estimatedWinning / lowRangeMultiplier

        val topRangeMultiplier = AppSettings.instance.getUserConfig()?.topRangeMultiplayer ?: 3
        val topRange = estimatedWinning * topRangeMultiplier

        // Keep 4 decimal places
        val formattedLowRange = String.format("%.4f", lowRange)
        val formattedTopRange = String.format("%.4f", topRange)

        return "$" + formattedLowRange + " - $" + formattedTopRange
    }

    /**
     * The write order must match the read order in createFromParcel exactly, or the fields are
     * read back shifted. expectedSubCredits is written as a Float and read back with readFloat.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeLong(expectedCredits)
        parcel.writeString(expectedEarningInUSD)
        parcel.writeString(expectedBigRewardEarningInUSD)
        parcel.writeString(expectedEarningInUserCurrency)
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(taskName)
        parcel.writeString(earnCreditsInUSD)
        parcel.writeLong(earnCredits)
        parcel.writeString(expectedSubEarningInUSD)
        parcel.writeString(expectedSubEarningInUserCurrency)
        parcel.writeFloat(expectedSubCredits)
        parcel.writeString(earnSubCreditsInUSD)
    }

    override fun describeContents(): Int = 0

    /**
     * The Android framework looks up a static CREATOR field on Parcelable classes. Naming the
     * companion CREATOR provides it. Its arguments map to constructor parameters by position.
     */
    companion object CREATOR : Parcelable.Creator<EstimatedEarningModel> {
        override fun createFromParcel(parcel: Parcel) = EstimatedEarningModel(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString()
        )

        /**
         * Returns an array of nulls, which the framework fills as it unparcels each element.
         */
        override fun newArray(size: Int): Array<EstimatedEarningModel?> = arrayOfNulls(size)
    }
}
