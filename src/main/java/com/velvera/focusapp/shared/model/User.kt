package com.velvera.focusapp.shared.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.velvera.focusapp.ui.subscription.model.MemberShip

/**
 * The signed-in user as the backend sends it (and as AppSettings stores it). Observable so the
 * toolbar, settings and welcome bindings follow balance and profile changes; the ids passed to
 * notifyPropertyChanged are the BR ids of DataBinderMapperImpl.
 */
@Keep
class User() : BaseObservable(), Parcelable {

    @SerializedName(value = "_id", alternate = ["id"])
    var id: String? = null

    @get:Bindable
    var name: String? = null
        set(value) { field = value; notifyPropertyChanged(58) }

    @get:Bindable
    var email: String? = null
        set(value) { field = value; notifyPropertyChanged(43) }

    @get:Bindable
    var photo: String? = null
        set(value) { field = value; notifyPropertyChanged(60) }

    @get:Bindable
    var country: String? = null
        set(value) { field = value; notifyPropertyChanged(38) }

    @get:Bindable
    var loginType: String? = null
        set(value) { field = value; notifyPropertyChanged(55) }

    var externalUserID: String? = null
    var externalAuthToken: String? = null
    var externalSessionCode: String? = null
    var needToMakeSocialLogin: Boolean? = null
    var isAccountValidated: Boolean? = null

    @get:Bindable
    var coinBalance: Long = 0
        set(value) { field = value; notifyPropertyChanged(35) }

    @get:Bindable
    var userBalance: Float? = null
        set(value) { field = value; notifyPropertyChanged(74) }

    @get:Bindable
    var userBalanceDouble: Float? = null
        set(value) { field = value; notifyPropertyChanged(75) }

    var cashOutPercent: Float? = null

    @get:Bindable
    var earnedCoins: Int? = null
        set(value) { field = value; notifyPropertyChanged(42) }

    @get:Bindable
    var bonusRewardProgress: Int? = null
        set(value) { field = value; notifyPropertyChanged(32) }

    var currentAppInstalled: Int = 0
    var shouldShowCycleAds: Boolean = false
    var dailyEarningLimitReached: Boolean? = null
    var maxTryForAds: Int? = null
    var maxAdLoadAttempts: Int? = null
    var subscribedTier: MemberShip? = null

    /** The cash-out progress as a whole percent, e.g. 42.7 gives 42. */
    val cashOutPercentValue: Int
        get() = (cashOutPercent ?: 0f).toInt()

    /** The balance in dollars with two decimals, e.g. "1.50 USD". */
    val balanceWithCurrency: String
        get() = String.format("%.2f", userBalanceDouble ?: userBalance ?: 0f) + " USD"

    // The user travels through a parcel as its JSON form, so every field survives.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User =
                Gson().fromJson(parcel.readString(), User::class.java) ?: User()

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
