/*
 * Holds the app-wide settings the server sends as JSON, which Gson maps through the
 * @SerializedName keys. It exposes them to layouts through data binding and to other screens
 * through Android's Parcel. Most values are mutable constructor properties with defaults. Two
 * reward texts are stored raw in private fields and shown through bindable properties that strip a
 * marker character, and a few helpers turn stored values into display strings with fallbacks.
 * writeToParcel flattens the constructor properties in a fixed order, and UserConfigCreator reads
 * them back in that same order before calling the primary constructor positionally, so adding,
 * removing or reordering a property means changing all three together.
 */
package com.velvera.focusapp.shared.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvera.focusapp.ui.useronboarding.model.Intro
import com.velvera.focusapp.utility.AppUtil
import com.google.gson.annotations.SerializedName

@Keep
data class UserConfig(

    @SerializedName("serverTimestamp")
    var serverTimestamp: Long = 0,

    @SerializedName("serverTimezone")
    var serverTimezone: Long = 0,

    @SerializedName("canShowRatingDialog")
    var canShowRatingDialog: Boolean = false,

    @SerializedName("coinsForCentExchangeRate")
    var coinsForCentExchangeRate: Long? = 0,

    @SerializedName("welcomeTextTitle")
    var welcomeTextTitle: String = "",

    @SerializedName("welcomeTextDescription")
    var welcomeTextDescription: String = "",

    @SerializedName("firstInterstitialIndex")
    var firstInterstitialIndex: Int = 0,

    @SerializedName("nextInterstitialIndex")
    var nextInterstitialIndex: Int = 0,

    @SerializedName("canWatchVideoForPresent")
    var canWatchVideoForPresent: Boolean = false,

    @SerializedName("totalVideosSecureReward")
    var totalVideoForSecureReward: Int = 0,

    @SerializedName("coinsSecurrewardPerAd")
    var rewardAmountPerAd: Long = 0,

    @SerializedName("minWithdrawAmount")
    var minWithdrawAmount: Double = 0.0,

    @SerializedName("earnUpToInterstitial")
    private var _earnUpToInterstitial: String = "",

    @SerializedName("earnUpToRewardedVideo")
    private var _earnUpToRewardVideo: String = "",

    @SerializedName("numberOfAdsForReward")
    var noOfVideoForSecureReward: Int = 0,

    @SerializedName("offersMaxWin")
    var maxEarnedByOffer: String = "",

    @SerializedName("dailySecureReward")
    var dailySecureRewardAmount: String = "",

    @SerializedName("facebookPageLink")
    var faceBookLink: String? = null,

    @SerializedName("instagramPageLink")
    var instagramLink: String? = null,

    @SerializedName("velveraEmailId")
    var velveraEmailId: String? = null,

    @SerializedName("termsAndConditionUrl")
    var termsAndConditionUrl: String? = null,

    @SerializedName("privacyPolicyUrl")
    var privacyPolicyUrl: String? = null,

    @SerializedName("tutorial")
    var tutorial: ArrayList<Intro>? = null,

    @SerializedName("countries")
    var countries: ArrayList<String>? = null,

    @SerializedName("rate_emoji")
    var rateEmoji: ArrayList<String>? = null,

    @SerializedName("premiumMemberText")
    var subscriptionDesc: String? = null,

    @SerializedName("customTaskImageURL")
    var customTaskImageURL: String? = null,

    @SerializedName("premiumMemberTextSmallText")
    var subscriptionAutoRenewInfo: String? = null,

    @SerializedName("showRatingCount")
    var showRatingCount: Int = 3,

    @SerializedName("downloadsNeededForCyclicAds")
    var downloadsNeededForCyclicAds: Int = 7,

    var giveawayDailyReward: Double = 0.0,

    var giveawayBonusReward: Double = 0.0,

    var giveawayDailyJoinMaxLimit: Int = 10,

    var maxEntriesTopGiveaways: Int = 4,

    var maxEntriesBottomGiveaways: Int = 11,

    var updateTimerAtSec: Int = 30,

    @SerializedName("updateMusicTimerAtSec")
    var updateMusicTimerAtSec: Int = 30,

    @SerializedName("getCycleAdsRewardForceTime")
    var getCycleAdsRewardForceTime: Long = 60000,
    @SerializedName("subscriptionDisplayIndex")
    var subscriptionDisplayIndex: Int = 5,
    @SerializedName("subscriptionExpireDisplayIndex")
    var subscriptionExpireDisplayIndex: Int = 10,

    @SerializedName("lowRangeMultiplayer")
    var lowRangeMultiplayer: Int? = 3,
    @SerializedName("topRangeMultiplayer")
    var topRangeMultiplayer: Int? = 3,

    var showWithdrawWidget:Boolean = false

    ) : BaseObservable(), Parcelable {

    // How many installed apps a secure reward needs. Set from the JSON only; the parcel below
    // does not carry it.
    @SerializedName("noOfAppForSecureReward")
    var noOfAppForSecureReward: Int = 0

    // Bindable so layouts can bind to it; the getter removes every "c" from the stored text, so a
    // server value of "50c" displays as "50", while the setter stores what it is given unchanged.
    @get:Bindable
    var earnUpToInterstitial: String
        get() {
            return if (_earnUpToInterstitial.contains("c")) {
                _earnUpToInterstitial.replace("c", "")
            } else {
                _earnUpToInterstitial
            }
        }
        set(value) {
            _earnUpToInterstitial = value

        }

    // Same rule as earnUpToInterstitial, applied to the rewarded-video text: a stored "1c2c" reads
    // back as "12".
    @get:Bindable
    var earnUpToRewardVideo: String
        get() {
            return if (_earnUpToRewardVideo.contains("c")) {
                _earnUpToRewardVideo.replace("c", "")
            } else {
                _earnUpToRewardVideo
            }
        }
        set(value) {
            _earnUpToRewardVideo = value
        }

    // Passes the title through AppUtil.htmlToSpanned so server text can carry markup; an empty
    // title falls back to a fixed English heading, and an empty title is also what the default and
    // a null string read from a parcel become.
    fun getWelcomeTitle(): Spanned {
        return AppUtil.htmlToSpanned(
                if (welcomeTextTitle.isEmpty()) {
                    "Make Money"
                } else {
                    welcomeTextTitle
                }
        )
    }

    // Same fallback rule as getWelcomeTitle, for the description: only an empty string triggers
    // the built-in text, so a string of spaces is still passed through.
    fun getWelcomeMessage(): Spanned {
        return AppUtil.htmlToSpanned(
                if (welcomeTextDescription.isEmpty()) {
                    "The best and fastest money earning app in the store with the lowest cash out."
                } else {
                    welcomeTextDescription
                }
        )
    }

    // Builds the display line by string templating; for example, a rate of 100 gives "100 = 0.01
    // USD".
    fun getExchangeRate(): String {
        return "$coinsForCentExchangeRate = 0.01 USD"
    }

    // Formats with two decimals in the default locale, so 5.0 gives "5.00 USD", and in locales
    // with a comma decimal separator the output uses a comma.
    fun getMinWithdrawWithCurrency(): String {
        return String.format("%.2f", minWithdrawAmount) + " USD"
    }

    // A null link becomes an empty string, so callers can test isEmpty instead of checking for
    // null.
    fun getFacebookPageLink(): String {
        return faceBookLink ?: ""
    }

    fun getInstrgramPageLink(): String {
        return instagramLink ?: ""
    }

    // Falls back to a fixed support address when the server sent none.
    fun getVelveraEmail():String{
        return velveraEmailId ?: "support@rewards.example"
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is the wire format: each write here must match a read at the same position
    // in UserConfigCreator.createFromParcel, or every later field is read from the wrong bytes.
    override fun writeToParcel(out: Parcel, Flags: Int) {
        out.writeLong(this.serverTimestamp);
        out.writeLong(this.serverTimezone);
        // Booleans travel as Int, 1 for true and 0 for false; the reader treats any non-zero value
        // as true.
        out.writeInt(if (this.canShowRatingDialog) 1 else 0);
        // Nullable values get a leading presence flag: 0 alone for null, or 1 followed by the
        // value, so the reader knows whether a Long follows.
        if (this.coinsForCentExchangeRate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.coinsForCentExchangeRate!!);
        }

        out.writeString(this.welcomeTextTitle);
        out.writeString(this.welcomeTextDescription);
        out.writeInt(this.firstInterstitialIndex);
        out.writeInt(this.nextInterstitialIndex);
        out.writeInt(if (this.canWatchVideoForPresent) 1 else 0);
        out.writeInt(this.totalVideoForSecureReward);
        out.writeLong(this.rewardAmountPerAd);
        out.writeDouble(this.minWithdrawAmount);
        // The raw private texts are written, not the stripped getter values, so the marker
        // characters survive a round trip.
        out.writeString(this._earnUpToInterstitial);
        out.writeString(this._earnUpToRewardVideo);
        out.writeInt(this.noOfVideoForSecureReward);
        out.writeString(this.maxEarnedByOffer);
        out.writeString(this.dailySecureRewardAmount);
        // writeString accepts null for these nullable fields, and readString returns null again on
        // the other side.
        out.writeString(this.faceBookLink);
        out.writeString(this.instagramLink);
        out.writeString(this.velveraEmailId);
        out.writeString(this.termsAndConditionUrl);
        out.writeString(this.privacyPolicyUrl);
        // The list is written as a presence flag, then its size, then each Intro in order, so the
        // reader can presize the list and rebuild each item with Intro.CREATOR.
        if (this.tutorial == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.tutorial!!.size);
            for (item in this.tutorial!!) {
                item.writeToParcel(out, Flags)
            }
        }
        // writeStringList records a null list distinctly from an empty one, and
        // createStringArrayList gives null back for it.
        out.writeStringList(this.countries);
        out.writeStringList(this.rateEmoji);
        out.writeString(this.subscriptionDesc);
        out.writeString(this.customTaskImageURL);
        out.writeString(this.subscriptionAutoRenewInfo);
        out.writeInt(this.showRatingCount);
        out.writeInt(this.downloadsNeededForCyclicAds);
        out.writeDouble(this.giveawayDailyReward);
        out.writeDouble(this.giveawayBonusReward);
        out.writeInt(this.giveawayDailyJoinMaxLimit);
        out.writeInt(this.maxEntriesTopGiveaways);
        out.writeInt(this.maxEntriesBottomGiveaways);
        out.writeInt(this.updateTimerAtSec);
        out.writeInt(this.updateMusicTimerAtSec);
        out.writeLong(this.getCycleAdsRewardForceTime)
        out.writeInt(subscriptionDisplayIndex);
        out.writeInt(subscriptionExpireDisplayIndex);

        // Uses the same presence-flag scheme as coinsForCentExchangeRate, so a null multiplier
        // stays null instead of becoming 0.
        if (lowRangeMultiplayer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(lowRangeMultiplayer!!);
        }

        if (topRangeMultiplayer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(topRangeMultiplayer!!);
        }
        out.writeInt(if (this.showWithdrawWidget) 1 else 0);
    }

    // Rebuilds a config from a parcel produced by writeToParcel, reading each value in exactly the
    // order it was written.
    class UserConfigCreator : Parcelable.Creator<UserConfig> {
        override fun createFromParcel(parcel: Parcel): UserConfig {
            val serverTimestamp = parcel.readLong();
            val serverTimezone = parcel.readLong();
            val canShowRatingDialog = parcel.readInt() != 0;
            // Reads the presence flag first, and consumes the following Long only when the flag is
            // non-zero.
            val coinsForCentExchangeRate: Long? = if (parcel.readInt() == 0) null else parcel.readLong();
            // orEmpty maps a null string to an empty one because these constructor parameters are
            // non-null.
            val welcomeTextTitle = parcel.readString().orEmpty();
            val welcomeTextDescription = parcel.readString().orEmpty();
            val firstInterstitialIndex = parcel.readInt();
            val nextInterstitialIndex = parcel.readInt();
            val canWatchVideoForPresent = parcel.readInt() != 0;
            val totalVideoForSecureReward = parcel.readInt();
            val rewardAmountPerAd = parcel.readLong();
            val minWithdrawAmount = parcel.readDouble();
            val earnUpToInterstitial = parcel.readString().orEmpty();
            val earnUpToRewardVideo = parcel.readString().orEmpty();
            val noOfVideoForSecureReward = parcel.readInt();
            val maxEarnedByOffer = parcel.readString().orEmpty()
            val dailySecureRewardAmount = parcel.readString().orEmpty();
            val faceBookLink = parcel.readString();
            val instagramLink = parcel.readString();
            val velveraEmailId = parcel.readString();
            val termsAndConditionUrl = parcel.readString();
            val privacyPolicyUrl = parcel.readString();
            // Reads the flag, then the size, then that many Intro objects; a flag of 0 leaves the
            // list null and reads nothing more for it.
            val tutorial: ArrayList<Intro>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt();
                val tmpTutorial = ArrayList<Intro>(size);
                for (i in 0 until size) {
                    tmpTutorial.add(Intro.CREATOR.createFromParcel(parcel))
                };
                tmpTutorial
            }
            // Each call consumes one list written by writeStringList, in the same order the lists
            // were written.
            val countries = parcel.createStringArrayList();
            val rateEmoji = parcel.createStringArrayList();
            val subscriptionDesc = parcel.readString();
            val customTaskImageURL = parcel.readString()
            val subscriptionAutoRenewInfo = parcel.readString();
            val showRatingCount = parcel.readInt();
            val downloadsNeededForCyclicAds = parcel.readInt();
            val giveawayDailyReward = parcel.readDouble();
            val giveawayBonusReward = parcel.readDouble();
            val giveawayDailyJoinMaxLimit = parcel.readInt();
            val maxEntriesTopGiveaways = parcel.readInt();
            val maxEntriesBottomGiveaways = parcel.readInt();
            val updateTimerAtSec = parcel.readInt();
            val updateMusicTimerAtSec = parcel.readInt();
            val getCycleAdsRewardForceTime = parcel.readLong()
            val subscriptionDisplayIndex = parcel.readInt();
            val subscriptionExpireDisplayIndex = parcel.readInt();

            // Uses the same flag-then-value reading as coinsForCentExchangeRate;
            // highRangeMultiplayer lands in the topRangeMultiplayer parameter by position.
            val lowRangeMultiplayer: Int? = if (parcel.readInt() == 0) null else parcel.readInt();
            val highRangeMultiplayer: Int? = if (parcel.readInt() == 0) null else parcel.readInt();
            val showWithdrawWidget = parcel.readInt() != 0;

            // The arguments are positional, so their order must follow the primary constructor's
            // parameter order exactly; noOfAppForSecureReward is a body property and keeps its
            // default of 0 after unparceling.
            return UserConfig(serverTimestamp,
                    serverTimezone,
                    canShowRatingDialog,
                    coinsForCentExchangeRate,
                    welcomeTextTitle,
                    welcomeTextDescription,
                    firstInterstitialIndex,
                    nextInterstitialIndex,
                    canWatchVideoForPresent,
                    totalVideoForSecureReward,
                    rewardAmountPerAd,
                    minWithdrawAmount,
                    earnUpToInterstitial,
                    earnUpToRewardVideo,
                    noOfVideoForSecureReward, maxEarnedByOffer, dailySecureRewardAmount,
                    faceBookLink, instagramLink, velveraEmailId, termsAndConditionUrl, privacyPolicyUrl,
                    tutorial, countries, rateEmoji, subscriptionDesc, customTaskImageURL, subscriptionAutoRenewInfo, showRatingCount, downloadsNeededForCyclicAds, giveawayDailyReward
                    , giveawayBonusReward, giveawayDailyJoinMaxLimit, maxEntriesTopGiveaways, maxEntriesBottomGiveaways, updateTimerAtSec, updateMusicTimerAtSec, getCycleAdsRewardForceTime,
                    subscriptionDisplayIndex, subscriptionExpireDisplayIndex, lowRangeMultiplayer, highRangeMultiplayer, showWithdrawWidget
            )
        };

        /**
         * Used by Parcel when it reads arrays of configs; every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserConfig?> {
            return arrayOfNulls(size)
        };
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConfig> = UserConfigCreator();
    }
}
