/*
 * SleepCycle holds one sleep cycle as the backend sends it through Gson, and it can travel between
 * Android components as a Parcelable. The derived getters replace null durations, flags and lists
 * with zero, false or empty text, subtract elapsed time from total time, and format values for
 * display through DurationFormatter. setTimerLeftTime and setTimerCompleted change the music-timer
 * state in place. writeToParcel and SleepCycleCreator.createFromParcel must handle the fields in
 * exactly the same order, with the same presence flags, or every field after a mismatch is read
 * wrongly.
 */
package com.velvera.focusapp.ui.home.sleep.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.utility.DurationFormatter
import com.google.gson.annotations.SerializedName

@Keep
data class SleepCycle(

    @SerializedName("createdDate")
    var createdDate: String? = null,

    @SerializedName("earnedCoins")
    var earnedCoins: Int? = null,

    @SerializedName("endMusicDurationInSec")
    var endMusicDurationInSec: Long? = null,

    @SerializedName("endSleepCycleDate")
    var endSleepCycleDate: String? = null,

    @SerializedName("expireDate")
    var expireDate: String? = null,

    @SerializedName("focusedTimeInSec")
    var focusedTimeInSec: Long? = null,

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null,

    @SerializedName("isMusicTimeEnd")
    var isMusicTimeEnd: Boolean? = null,


    @SerializedName("isPaused")
    var isPaused: Boolean? = null,

    @SerializedName("lastUpdatedDate")
    var lastUpdatedDate: String? = null,

    @SerializedName("musicFocusedTimeInSec")
    var musicFocusedTimeInSec: Long? = null,

    @SerializedName("sleepSoundList")
    var subCategoryList: ArrayList<SleepSubCategory> = arrayListOf(),

    @SerializedName("sleepCycleDurationInSec")
    var sleepCycleDurationInSec: Long? = null,

    @SerializedName("startSleepCycleDate")
    var startSleepCycleDate: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("estimatedWinningData")
    var estimatedWinningData: EstimatedEarningModel = EstimatedEarningModel(),

    @SerializedName("__v")
    var v: Int? = null,

    ) : Parcelable {

    // A missing end duration counts as 0, and musicLeftTimeInSecond and formattedMusicTime build
    // on this value.
    val endMusicDurationInSeconds: Long
        get() = endMusicDurationInSec ?: 0

    val selectedSubCategory: String
        get() {
            // Uses only the first sound in the list and returns an empty string when the list is
            // empty or that entry's title is null.
            return if (subCategoryList.isEmpty()) {
                ""
            } else if (subCategoryList.size > 0) {
                subCategoryList[0].title ?: ""
            } else {
                ""
            }
        }

    val isMusicTimeOver: Boolean
        get() = isMusicTimeEnd == true

    // Total music time minus the music time already played, with null played time taken as 0; for
    // example 1800 − 600 = 1200. Nothing clamps the result, so it is negative when the played time
    // exceeds the total.
    val musicLeftTimeInSecond: Long
        get() = (endMusicDurationInSeconds - (musicFocusedTimeInSec ?: 0))

    // Multiplies seconds by 1000 before formatting, so 90 s is passed on as 90000.
    val formattedMusicTime: String
        get() = DurationFormatter.formatDuration(endMusicDurationInSeconds * 1000)

    val musicFocusedTimeInSeconds: Long
        get() = musicFocusedTimeInSec ?: 0

    // Compares status ignoring case, so "IN_PROGRESS" also matches; a null status gives false.
    val isUserSleepCycleRunning: Boolean
        get() = status?.equals(IN_PROGRESS, true) == true

    val isSleepCyclePaused: Boolean
        get() = isPaused == true

    // Follows the same case-insensitive rule as isUserSleepCycleRunning, here checked against
    // COMPLETED.
    val isUserSleepCycleCompleted: Boolean
        get() = status?.equals(COMPLETED, true) == true

    val formattedSleepCycleTime: String
        get() = DurationFormatter.formatDuration(sleepCycleDurationInSeconds * 1000)

    // Cycle length minus time already slept; for example 28800 − 3600 = 25200 seconds left. Like
    // the music figure, it is not clamped at zero.
    val sleepCycleLeftTimeInSecond: Long
        get() = (sleepCycleDurationInSeconds - (focusedTimeInSec ?: 0))

    // Shows the cycle's end date as a clock time, which serves as the alarm time.
    val formattedAlarmTime: String
        get() = DurationFormatter.formatDate(endSleepCycleDate, DurationFormatter.getTimeFormat())

    val sleepCycleDurationInSeconds: Long
        get() = sleepCycleDurationInSec ?: 0

    val sleepCycleFocusTimeInSeconds: Long
        get() = focusedTimeInSec ?: 0


    // Mirrors selectedSubCategory: it gives the first sound's image, or an empty string.
    val subCategoryImage: String
        get() = if (!subCategoryList.isNullOrEmpty()) {
            subCategoryList[0].image ?: ""
        } else {
            ""
        }

    /**
     * The music now ends after [seconds] more, counted from now as the backend counts an updated
     * cycle; returns that duration.
     */
    fun setTimerLeftTime(seconds: Long): Long {
        // The new value replaces the total music duration.
        endMusicDurationInSec = seconds
        // Clearing the played time makes musicLeftTimeInSecond equal to the new duration; for
        // example, setTimerLeftTime(300) leaves 300 seconds.
        musicFocusedTimeInSec = 0
        return seconds
    }

    fun setTimerCompleted() {
        // Once this is set, isMusicTimeOver is true and setContent switches to the "ended" string.
        isMusicTimeEnd = true
    }

    fun setContent(context: Context): String {
        // Picks the "playing" or "ended" text from isMusicTimeOver, so a null isMusicTimeEnd
        // counts as still playing.
        return context.getString(if (!isMusicTimeOver) R.string.sleep_music_playing else R.string.sleep_music_ended)
    }


    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.createdDate)
        if (this.earnedCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.earnedCoins!!)
        }
        if (this.endMusicDurationInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.endMusicDurationInSec!!)
        }
        parcel.writeString(this.endSleepCycleDate)
        parcel.writeString(this.expireDate)
        if (this.focusedTimeInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.focusedTimeInSec!!)
        }
        parcel.writeString(this.id)
        if (this.isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isCompleted!!) 1 else 0)
        }
        if (this.isMusicTimeEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isMusicTimeEnd!!) 1 else 0)
        }
        if (this.isPaused == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isPaused!!) 1 else 0)
        }
        parcel.writeString(this.lastUpdatedDate)
        if (this.musicFocusedTimeInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.musicFocusedTimeInSec!!)
        }
        // The list size is written first so the creator knows how many SleepSubCategory entries to
        // read back.
        parcel.writeInt(this.subCategoryList.size)
        for (subCategory in this.subCategoryList) {
            subCategory.writeToParcel(parcel, flags)
        }
        if (this.sleepCycleDurationInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.sleepCycleDurationInSec!!)
        }
        parcel.writeString(this.startSleepCycleDate)
        parcel.writeString(this.status)
        parcel.writeString(this.userId)
        // estimatedWinningData is never null, so it is written without a presence flag and
        // delegates to its own writeToParcel.
        this.estimatedWinningData.writeToParcel(parcel, flags)
        if (this.v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.v!!)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SleepCycle> = SleepCycleCreator()

        /**
         * These are the status values matched, ignoring case, by isUserSleepCycleRunning and
         * isUserSleepCycleCompleted.
         */
        const val IN_PROGRESS = "in_progress"
        const val COMPLETED = "completed"
    }

    class SleepCycleCreator: Parcelable.Creator<SleepCycle> {

        override fun createFromParcel(parcel: Parcel): SleepCycle {
            // Kotlin evaluates the named arguments in the order they appear here, so this order
            // must stay identical to writeToParcel. Each nullable field reads its flag first and
            // reads the value only when the flag is non-zero.
            return SleepCycle(
                createdDate = parcel.readString(),
                earnedCoins = if (parcel.readInt() == 0) null else parcel.readInt(),
                endMusicDurationInSec = if (parcel.readInt() == 0) null else parcel.readLong(),
                endSleepCycleDate = parcel.readString(),
                expireDate = parcel.readString(),
                focusedTimeInSec = if (parcel.readInt() == 0) null else parcel.readLong(),
                id = parcel.readString(),
                isCompleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isMusicTimeEnd = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isPaused = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                lastUpdatedDate = parcel.readString(),
                musicFocusedTimeInSec = if (parcel.readInt() == 0) null else parcel.readLong(),
                subCategoryList = parcel.readInt().let { count ->
                    ArrayList<SleepSubCategory>(count).apply {
                        // The count read from the parcel both presizes the list and sets how many
                        // entries are read.
                        repeat(count) {
                            add(SleepSubCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                sleepCycleDurationInSec = if (parcel.readInt() == 0) null else parcel.readLong(),
                startSleepCycleDate = parcel.readString(),
                status = parcel.readString(),
                userId = parcel.readString(),
                estimatedWinningData = EstimatedEarningModel.CREATOR.createFromParcel(parcel),
                v = if (parcel.readInt() == 0) null else parcel.readInt(),)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SleepCycle?> {
            return arrayOfNulls(size)
        }
    }
}
