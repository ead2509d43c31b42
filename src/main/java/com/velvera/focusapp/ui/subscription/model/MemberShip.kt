/*
 * Holds one subscription package as Gson reads it from the backend, passes it between Android
 * components as a Parcelable, and feeds it to data-binding layouts. The view helpers read the
 * flags hasSubscribed, isTrialApplicable and hasFreeTrialExpired, plus the trial and renewal
 * timestamps, to choose label text. Several of them also change the TextView they receive, setting
 * its visibility, maxLines or all-caps. writeToParcel and CREATOR must handle the fields in
 * exactly the same order, and each nullable scalar is preceded by a 0/1 presence int. equals and
 * hashCode are written by hand over the same field list, including the private selection flag.
 */
package com.velvera.focusapp.ui.subscription.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvera.focusapp.R
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.utility.AppUtils
import com.google.gson.annotations.SerializedName
import app.prefs.AppSettings

@Keep
data class MemberShip(
    var duration: Float? = null,
    var hasSubscribed: Boolean = false,

    @SerializedName("description")
    var packageDesc: String? = null,
    var generalDescription: String? = null,
    var generalDescriptionFormat: ArrayList<String>? = null,
    var subscribedUserDescription: String? = null,
    var subscribedUserDescriptionFormat: ArrayList<String>? = null,
    @SerializedName("benefits")
    var packageBenefit: String? = null,
    @SerializedName("benefitsArray")
    var benefitInfo: ArrayList<MembershipBenefit>? = null,

    var purchaseDate: String? = null,

    @SerializedName("durationText")
    var durationTerms: String? = null,
    var isFree: Boolean? = null,

    @SerializedName("isTrialApplicable")
    var isTrialApplicable: Boolean = true,
    var remainingSubscriptionPeriod: Int? = null,

    @SerializedName("price")
    var price: Double? = null,
    var pricePerCountry: String? = null,

    @SerializedName("_id")
    var packageId: String? = null,
    @SerializedName("name", alternate = ["subscriptionName"])
    var packageName: String? = null,

    @SerializedName("id", alternate = ["subId"])
    var gProductId: String? = null,

    @SerializedName("tier")
    var tierType: Tier = Tier.TIER_1,
    @SerializedName("expireDate")
    var subscriptionExpirationDate: String? = null,

    @SerializedName("orderId")
    var subscriptionOrderId: String? = null,
    var paymentState: Int = 0,

    private var _isSelected: Boolean = false,

    @SerializedName("token")
    var productToken: String? = null,

    @SerializedName("acknowledge")
    var wasAcknowledgeFromBackend: Boolean = false,
    @SerializedName("acknowledgeError")
    var acknowledgeError: String? = null,

    @SerializedName("isCanceled")
    var wasCancelled: Boolean = false,
    @SerializedName("cancelReason")
    var cancellationReason: String? = null,

    var discountPercent: Double = 10.0,

    @SerializedName("multiplayer")
    var earningMultiplier: Float = 1F,

    @SerializedName("expireSubscription")
    var subscriptionAutorenewDate: Long = 0L,

    /*When the free trial expires.*/
    @SerializedName("expireFreeTrial")
    var freeTrialExpirationDate: Long = 0L,

    @SerializedName("isExpired")
    var hasExpired: Boolean = false,
    @SerializedName("trialDurationText")
    var trialPeriod: String = "2 days",
    /*true: trial is expired, false: trial is not expired.*/
    @SerializedName("hasFreeTrialExpired")
    var hasFreeTrialExpired: Boolean = false,

    /*True if subscription is auto renew*/
    @SerializedName("autoRenewing")
    var isAutoRenew: Boolean = true,

    var purchaseConfirmationMessageTrial: String? = null,
    var purchaseConfirmationMessageSub: String? = null,
    var purchaseConfirmationMessageTrialFormatting: ArrayList<String>? = null,
    var purchaseConfirmationMessageSubFormatting: ArrayList<String>? = null

) : BaseObservable(), Parcelable {

    // The flag is stored in a constructor field so that it is included in parceling, equals and
    // hashCode, while this property exposes it to data binding.
    var isSelected: Boolean
        @Bindable get() = _isSelected
        set(value) {
            // The field is assigned before the notification, so observers that re-read the getter
            // see the new value.
            _isSelected = value
            // data-binding id of the selected property
            notifyPropertyChanged(61)
        }

    // This check uses only the three flags and never looks at freeTrialExpirationDate. That is why
    // getExpirationDate and getButtonText compare the time separately even when it returns true.
    fun isTrialActive(): Boolean = hasSubscribed && isTrialApplicable && !hasFreeTrialExpired

    /*Returns the user's subscribed tier, updated with the given purchase token.*/
    fun alreadyOwnedSubscription(product: String, purchaseToken: String): MemberShip? {
        // Neither `product` nor the fields of this instance are used. The result comes from the
        // current user's subscribedTier in AppSettings and is null when there is no user or no
        // tier.
        val alreadyProduct: MemberShip? =
            AppSettings.instance.user?.subscribedTier
        // The token is written onto the object that settings returned; no copy is made here.
        alreadyProduct?.productToken = purchaseToken
        return alreadyProduct
    }

    /*Trial: compares the corrected time with the trial end. Otherwise: cancelled and past the renewal date.*/
    fun checkHasSubExpired(): Boolean {
        // The trial branch compares against AppUtils.getCorrectedTime, while the other branch uses
        // the device clock. For example, when cancelled with subscriptionAutorenewDate 1000 and a
        // clock reading 2000, the result is true; when not cancelled, it is false whatever the
        // date.
        return if (hasSubscribed && isTrialApplicable) AppUtils.getCorrectedTime() > freeTrialExpirationDate
        else wasCancelled && System.currentTimeMillis() > subscriptionAutorenewDate
    }

    fun hasSubscriptionExpired(): Boolean {
        // With no order id, cancellation alone counts as expired. With an order id, both
        // wasCancelled and hasExpired must be true: cancelled but not yet expired gives false.
        return if (subscriptionOrderId == null) wasCancelled
        else wasCancelled && hasExpired
    }

    // Besides returning the text, this shows the view while a trial is active and hides it
    // otherwise. The title is filled with trialPeriod and packageName.
    fun getTrialActiveTitleText(view: TextView): String {
        return if (isTrialActive()) {
            view.show()
            view.context.getString(R.string.trial_active_title, trialPeriod, packageName)
        } else {
            view.hide()
            ""
        }
    }

    // Returns the trial-active or subscription-active label for subscribers and an empty string
    // for everyone else. The view is used only to reach a Context.
    fun setTrialActiveFlag(view: View): String {
        return if (hasSubscribed) {
            if (isTrialActive()) view.context.getString(R.string.trial_active) else view.context.getString(R.string.subscription_active)
        } else ""
    }

    // TIER_4 falls through to the else branch, and all four tiers resolve to the same drawable.
    val tierIcon: Int
        get() = when (tierType) {
            Tier.TIER_1 -> R.drawable.ic_tier
            Tier.TIER_2 -> R.drawable.ic_tier
            Tier.TIER_3 -> R.drawable.ic_tier
            else -> R.drawable.ic_tier
        }

    fun getExpirationDate(view: View): String {
        /*Active trial --> trial expiry date, once it has not passed yet.
        Otherwise --> renewal date, labelled as renewing or ending depending on auto renew.*/
        return if (hasSubscribed) {
            if (isTrialActive()) {
                // Even when the flags say the trial is active, a trial end that has already passed
                // yields an empty string instead of a date in the past.
                if (AppUtils.getCorrectedTime() > freeTrialExpirationDate) "" else
                    view.context.getString(R.string.expiration_label) + " " + AppUtils.formatDate(freeTrialExpirationDate, "dd/MM/yyyy HH:mm:ss")
            } else {
                // An auto-renewing subscription shows the renewal label; otherwise the renewal
                // timestamp is shown under the expiration label.
                val str = if (isAutoRenew) view.context.getString(R.string.renewal_label) else view.context.getString(R.string.expiration_label)
                str + " " + AppUtils.formatDate(subscriptionAutorenewDate, "dd/MM/yyyy HH:mm:ss")
            }
        } else ""
    }

    // There are four outcomes. An active trial shows a countdown, a subscription without a trial
    // shows the active label, a non-subscriber with a trial offer shows the trial price, and any
    // other case shows the price. Each branch also sets maxLines to fit the text it returns.
    fun getButtonText(view: TextView): String {
        return if (hasSubscribed) {
            if (isTrialActive()) {
                // The flags can say the trial is active after its end time has passed. In that
                // case the button shows the price instead of a negative countdown.
                if (AppUtils.getCorrectedTime() > freeTrialExpirationDate) {
                    view.maxLines = 1
                    // pricePerCountry is preferred. Without it, getFormattedPrice is used, so
                    // price 4.99 gives "$ 4.99".
                    pricePerCountry ?: getFormattedPrice()
                } else {
                    // Two lines are allowed for the time-left text, and a null result from
                    // formatTimeLeft becomes an empty string.
                    view.maxLines = 2
                    // Requests a redraw so the new maxLines takes effect.
                    view.invalidate()
                    AppUtils.formatTimeLeft(freeTrialExpirationDate).orEmpty()
                }
            } else {
                view.maxLines = 1
                view.invalidate()
                view.context.getString(R.string.subscription_active)
            }
        } else { //not subscribed
            if (isTrialApplicable) {
                view.maxLines = 1
                view.context.getString(R.string.trial_price)
            } else {
                view.maxLines = 1
                pricePerCountry ?: getFormattedPrice()
            }
        }
    }

    // The branches are checked in order: subscribed with an active trial, then a trial offer to a
    // non-subscriber, then a plain offer, then subscribed without an active trial. Only the trial
    // offer turns all-caps off, because it joins the prefix, trialPeriod and suffix.
    fun getSubButtonTextWithDuration(view: TextView): String {
        return if (hasSubscribed && isTrialActive()) {
            view.isAllCaps = true
            view.context.getString(R.string.subscription_title_prefix) + " " + packageName
        } else if (isTrialApplicable && !hasSubscribed) {
            view.isAllCaps = false
            view.context.getString(R.string.trial_button_prefix) + " " + trialPeriod + " " + view.context.getString(R.string.trial_button_suffix)
        } else if (!isTrialApplicable && !hasSubscribed) {
            view.isAllCaps = true
            view.context.getString(R.string.subscription_title_prefix) + " " + packageName
        } else {
            view.isAllCaps = true
            view.context.getString(R.string.subscribed_button)
        }
    }

    // Unlike getButtonText, this has no getFormattedPrice fallback: a missing pricePerCountry
    // gives an empty string.
    fun getSubPriceBasedOnType(view: View): String {
        return if (isTrialApplicable && !hasSubscribed) {
            view.context.getString(R.string.trial_price)
        } else {
            pricePerCountry ?: ""
        }
    }

    fun getFormattedSubscriptionTitle(view: View): String {
        // A subscriber whose package has not expired sees the bare name, or an empty string when
        // it is null. Everyone else sees the prefix followed by the name.
        return if (hasSubscribed && !hasExpired) packageName ?: "" else "${view.context.getString(R.string.subscription_title_prefix)} $packageName"
    }

    // The price is formatted with Double's own toString, so 5.0 gives "$ 5.0" and a null price
    // gives "$ 0.0", with no two-decimal rounding.
    fun getFormattedPrice(): String = "$ ${price ?: 0.0}"

    // Each write here is paired with the read at the same position in CREATOR.createFromParcel.
    // Adding, removing or reordering one side without the other shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {

        // A null duration writes only the marker 0. A duration of 1.5 writes 1 and then 1.5.
        if (duration == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(duration!!)
        }

        out.writeInt(if (hasSubscribed) 1 else 0)

        out.writeString(packageDesc)
        out.writeString(generalDescription)
        // Parcel.writeStringList records a null list itself, and createStringArrayList returns it
        // as null, so no separate marker is needed.
        out.writeStringList(generalDescriptionFormat)
        out.writeString(subscribedUserDescription)
        out.writeStringList(subscribedUserDescriptionFormat)

        out.writeString(packageBenefit)

        // Written as a presence marker, then the count, then each benefit as a Parcelable. CREATOR
        // reads them back in the same shape.
        if (benefitInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(benefitInfo!!.size)
            benefitInfo!!.forEach { out.writeParcelable(it, flags) }
        }

        out.writeString(purchaseDate)
        out.writeString(durationTerms)

        // isFree has three states, so it takes two ints: the marker, then 1 or 0 for the value.
        if (isFree == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isFree == true) 1 else 0)
        }

        out.writeInt(if (isTrialApplicable) 1 else 0)

        if (remainingSubscriptionPeriod == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(remainingSubscriptionPeriod!!)
        }

        if (price == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(price!!)
        }
        out.writeString(pricePerCountry)
        out.writeString(packageId)
        out.writeString(packageName)

        out.writeString(gProductId)

        // The tier travels as its enum constant name and is rebuilt with Tier.valueOf, so renaming
        // a constant breaks reading data parcelled before the rename.
        out.writeString(tierType.name)

        out.writeString(subscriptionExpirationDate)
        out.writeString(subscriptionOrderId)
        out.writeInt(paymentState)
        // The backing field is written directly; the reader passes it into the private constructor
        // parameter.
        out.writeInt(if (_isSelected) 1 else 0)

        out.writeString(productToken)
        out.writeInt(if (wasAcknowledgeFromBackend) 1 else 0)
        out.writeString(acknowledgeError)
        out.writeInt(if (wasCancelled) 1 else 0)
        out.writeString(cancellationReason)

        // From here on, the non-null primitives are written without presence markers.
        out.writeDouble(discountPercent)

        out.writeFloat(earningMultiplier)
        out.writeLong(subscriptionAutorenewDate)
        out.writeLong(freeTrialExpirationDate)
        out.writeInt(if (hasExpired) 1 else 0)
        // trialPeriod is non-null, and the reader relies on that with `!!`.
        out.writeString(trialPeriod)
        out.writeInt(if (hasFreeTrialExpired) 1 else 0)
        out.writeInt(if (isAutoRenew) 1 else 0)

        out.writeString(purchaseConfirmationMessageTrial)
        out.writeString(purchaseConfirmationMessageSub)
        out.writeStringList(purchaseConfirmationMessageTrialFormatting)
        out.writeStringList(purchaseConfirmationMessageSubFormatting)
    }

    // Returns 0 because nothing in the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Maps a store product id to its tier number. For example, TIER_3.id gives 3, and null or
         * an unknown id gives 0.
         */
        fun tierLevelOf(purchaseProductId: String?): Int = when (purchaseProductId) {
            Tier.TIER_1.id -> 1
            Tier.TIER_2.id -> 2
            Tier.TIER_3.id -> 3
            Tier.TIER_4.id -> 4
            else -> 0
        }

        /**
         * Same match as tierLevelOf, but it returns the enum constant, or null for an unknown or
         * null id.
         */
        fun tierOf(purchaseProductId: String?): Tier? = when (purchaseProductId) {
            Tier.TIER_1.id -> Tier.TIER_1
            Tier.TIER_2.id -> Tier.TIER_2
            Tier.TIER_3.id -> Tier.TIER_3
            Tier.TIER_4.id -> Tier.TIER_4
            else -> null
        }

        const val freeTrialTag = "free-trial-tier-1"
        const val freeTrialTag2 = "free-trial-tier-2"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberShip> {
            // Needed for the cast of the benefit list from nullable to non-null element type
            // below.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = MemberShip(
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The size written by writeToParcel sets the number of readParcelable
                        // calls. MemberShip's class loader is used to resolve MembershipBenefit.
                        val size = parcel.readInt()
                        val list: ArrayList<MembershipBenefit?> = ArrayList<MembershipBenefit?>(size)
                        for (i in 0 until size) {
                            list.add(parcel.readParcelable(MemberShip::class.java.classLoader))
                        }

                        // The cast only changes the declared element type; it does not check the
                        // elements at runtime.
                        list as ArrayList<MembershipBenefit>
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString().let { Tier.valueOf(it!!) },

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,

                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),

                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readFloat(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,

                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
            )

            // Returns an array of nulls that the framework fills when it reads arrays of this
            // type.
            override fun newArray(size: Int): Array<MemberShip?> {
                return arrayOfNulls(size)
            }

        }
    }

    // Compares every constructor field, including _isSelected, so two copies of the same package
    // differ if only one is selected.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberShip) return false

        if (duration != other.duration) return false
        if (hasSubscribed != other.hasSubscribed) return false
        if (packageDesc != other.packageDesc) return false
        if (generalDescription != other.generalDescription) return false
        if (generalDescriptionFormat != other.generalDescriptionFormat) return false
        if (subscribedUserDescription != other.subscribedUserDescription) return false
        if (subscribedUserDescriptionFormat != other.subscribedUserDescriptionFormat) return false
        if (packageBenefit != other.packageBenefit) return false
        if (benefitInfo != other.benefitInfo) return false
        if (purchaseDate != other.purchaseDate) return false
        if (durationTerms != other.durationTerms) return false
        if (isFree != other.isFree) return false
        if (isTrialApplicable != other.isTrialApplicable) return false
        if (remainingSubscriptionPeriod != other.remainingSubscriptionPeriod) return false
        if (price != other.price) return false
        if (pricePerCountry != other.pricePerCountry) return false
        if (packageId != other.packageId) return false
        if (packageName != other.packageName) return false
        if (gProductId != other.gProductId) return false
        if (tierType != other.tierType) return false
        if (subscriptionExpirationDate != other.subscriptionExpirationDate) return false
        if (subscriptionOrderId != other.subscriptionOrderId) return false
        if (paymentState != other.paymentState) return false
        if (_isSelected != other._isSelected) return false
        if (productToken != other.productToken) return false
        if (wasAcknowledgeFromBackend != other.wasAcknowledgeFromBackend) return false
        if (acknowledgeError != other.acknowledgeError) return false
        if (wasCancelled != other.wasCancelled) return false
        if (cancellationReason != other.cancellationReason) return false
        // compareTo is used for the two non-null floating fields. As a result, NaN equals NaN,
        // while 0.0 and -0.0 are unequal, which matches how Double.hashCode and Float.hashCode
        // behave.
        if (discountPercent.compareTo(other.discountPercent) != 0) return false
        if (earningMultiplier.compareTo(other.earningMultiplier) != 0) return false
        if (subscriptionAutorenewDate != other.subscriptionAutorenewDate) return false
        if (freeTrialExpirationDate != other.freeTrialExpirationDate) return false
        if (hasExpired != other.hasExpired) return false
        if (trialPeriod != other.trialPeriod) return false
        if (hasFreeTrialExpired != other.hasFreeTrialExpired) return false
        if (isAutoRenew != other.isAutoRenew) return false

        if (purchaseConfirmationMessageTrial != other.purchaseConfirmationMessageTrial) return false
        if (purchaseConfirmationMessageSub != other.purchaseConfirmationMessageSub) return false
        if (purchaseConfirmationMessageTrialFormatting != other.purchaseConfirmationMessageTrialFormatting) return false
        if (purchaseConfirmationMessageSubFormatting != other.purchaseConfirmationMessageSubFormatting) return false

        return true
    }

    // Reverses the discount to recover the original price. With price 9.0 and discountPercent 10,
    // the factor is 0.9 and the result is "$ 10.00". A discount of 0 or 100 returns an empty
    // string, and a null price gives "$ 0.00". String.format uses the default locale, so the
    // decimal separator follows the device.
    fun priceBeforeDiscount(): String {
        if (discountPercent != 0.0) {
            val afterDiscountPercent = 1 - discountPercent / 100
            if (afterDiscountPercent != 0.0) {
                val beforeDiscountPrice: Double? = price?.div(afterDiscountPercent)
                return "$ ${String.format("%.2f", beforeDiscountPrice ?: 0.0)}"
            }
        }
        return ""
    }

    // Hashes the same fields in the same order as equals, with Booleans as 1 or 0 and nulls as 0,
    // so objects that are equal produce the same hash.
    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (if (hasSubscribed) 1 else 0)
        result = 31 * result + (packageDesc?.hashCode() ?: 0)
        result = 31 * result + (generalDescription?.hashCode() ?: 0)
        result = 31 * result + (generalDescriptionFormat?.hashCode() ?: 0)
        result = 31 * result + (subscribedUserDescription?.hashCode() ?: 0)
        result = 31 * result + (subscribedUserDescriptionFormat?.hashCode() ?: 0)
        result = 31 * result + (packageBenefit?.hashCode() ?: 0)
        result = 31 * result + (benefitInfo?.hashCode() ?: 0)
        result = 31 * result + (purchaseDate?.hashCode() ?: 0)
        result = 31 * result + (durationTerms?.hashCode() ?: 0)
        result = 31 * result + (isFree?.hashCode() ?: 0)
        result = 31 * result + (if (isTrialApplicable) 1 else 0)
        result = 31 * result + (remainingSubscriptionPeriod?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (pricePerCountry?.hashCode() ?: 0)
        result = 31 * result + (packageId?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (gProductId?.hashCode() ?: 0)
        // tierType is non-null, so it needs no null fallback.
        result = 31 * result + tierType.hashCode()
        result = 31 * result + (subscriptionExpirationDate?.hashCode() ?: 0)
        result = 31 * result + (subscriptionOrderId?.hashCode() ?: 0)
        result = 31 * result + paymentState.hashCode()
        result = 31 * result + (if (_isSelected) 1 else 0)
        result = 31 * result + (productToken?.hashCode() ?: 0)
        result = 31 * result + (if (wasAcknowledgeFromBackend) 1 else 0)
        result = 31 * result + (acknowledgeError?.hashCode() ?: 0)
        result = 31 * result + (if (wasCancelled) 1 else 0)
        result = 31 * result + (cancellationReason?.hashCode() ?: 0)
        result = 31 * result + discountPercent.hashCode()
        result = 31 * result + earningMultiplier.hashCode()
        result = 31 * result + subscriptionAutorenewDate.hashCode()
        result = 31 * result + freeTrialExpirationDate.hashCode()
        result = 31 * result + (if (hasExpired) 1 else 0)
        result = 31 * result + trialPeriod.hashCode()
        result = 31 * result + (if (hasFreeTrialExpired) 1 else 0)
        result = 31 * result + (if (isAutoRenew) 1 else 0)
        result = 31 * result + (purchaseConfirmationMessageTrial?.hashCode() ?: 0)
        result = 31 * result + (purchaseConfirmationMessageSub?.hashCode() ?: 0)
        result = 31 * result + (purchaseConfirmationMessageTrialFormatting?.hashCode() ?: 0)
        result = 31 * result + (purchaseConfirmationMessageSubFormatting?.hashCode() ?: 0)
        return result
    }

    // Gson maps the backend's tier values "1" to "4" onto these constants through @SerializedName.
    // The id is the product id that tierOf and tierLevelOf match. Parceling uses the constant
    // name, not the id.
    enum class Tier(val id: String) {
        @SerializedName("1")
        TIER_1("focus_app_sub_1"),

        @SerializedName("2")
        TIER_2("focus_app_sub_2"),

        @SerializedName("3")
        TIER_3("focus_app_sub_3"),

        @SerializedName("4")
        TIER_4("focus_app_sub_4");
    }
}
