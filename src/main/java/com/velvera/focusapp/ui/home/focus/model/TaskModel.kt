/*
 * Holds one focus task as Gson fills it from JSON keys named by @SerializedName, derives display
 * values for data binding from its nullable fields, and flattens itself into an Android Parcel.
 * The getters replace null with 0 or false. getLeftTimeInSecond feeds getFormattedTime, and
 * getPercentage feeds getPercentageColor. writeToParcel and TaskModelCreator must write and read
 * the fields in the same order. Before each nullable number, boolean or nested object they use an
 * int presence flag, where 0 means null.
 */
package com.velvera.focusapp.ui.home.focus.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.velvera.focusapp.R
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.utility.AppUtils.formatElapsed
import com.google.gson.annotations.SerializedName

@Keep
data class TaskModel(
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("expireDate")
    var expireDate: String? = null,
    @SerializedName("focusedTimeInSec")
    var focusedTimeInSec: Long? = null,
    @SerializedName("todaysFocusedTimeInSec")
    var todaysFocusedTimeInSec: Long? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("isTaskCompleted")
    var isTaskCompleted: Boolean?= null,
    @SerializedName("isPaused")
    var isPaused: Boolean?= null,
    @SerializedName("lastUpdatedDate")
    var lastUpdatedDate: String?= null,
    @SerializedName("status")
    var status: String?= null,
    @SerializedName("taskCategoryId")
    var taskCategoryId: String?= null,
    @SerializedName("taskColor")
    var taskColor: String?= null,
    @SerializedName("taskDurationInSec")
    var taskDurationInSec: Long?= null,
    @SerializedName("taskImage")
    var taskImage: String? = null,
    @SerializedName("taskName")
    var taskName: String? = null,
    @SerializedName("taskType")
    var taskType: String?= null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("taskStartColor")
    var taskStartColor: String? = null,
    @SerializedName("taskEndColor")
    var taskEndColor: String? = null,
    @SerializedName("taskDefaultColor")
    var taskDefaultColor: String? = null,
    @SerializedName("userDict")
    var user: User? = null,
    @SerializedName("estimatedWinningData")
    var estimatedWinningData: EstimatedEarningModel? = null,
    @SerializedName("__v")
    var v: Int? = null,
) : BaseObservable(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskModel> = TaskModelCreator()

        /**
         * Status values are matched case-insensitively by isUserTaskRunning and
         * isUserTaskCompleted.
         */
        const val IN_PROGRESS = "in_progress"
        const val COMPLETED = "completed"
        const val PARTIALLY_STARTED_COLOR = "#FF967E" // Salmon
        const val NOT_STARTED_COLOR = "#FF0000"   // Red
        const val PARTIALLY_HALF_COMPLETED_COLOR = "#FFF27E" // Yellow
        const val PARTIALLY_COMPLETED_COLOR = "#82FF96"      // Light Green
        /**
         * This is the same string as PARTIALLY_HALF_COMPLETED_COLOR, so percentages from 26 to 75
         * all give yellow.
         */
        const val HALF_COMPLETED_COLOR = "#FFF27E"           // Yellow
        const val COMPLETED_COLOR = "#00FF00"                // Green
        const val DEFAULT_COLOR = "#FFFFFF" // White
    }

    fun getFocusTimeInSeconds(): Long {
        return focusedTimeInSec ?: 0
    }

    // formatElapsed receives milliseconds, hence the factor of 1000 on the remaining seconds.
    fun getFormattedTime(): String {
        return formatElapsed(getLeftTimeInSecond() * 1000)
    }
    // Null duration or null focused time counts as 0. For example, a duration of 1500 with 600
    // focused gives 900. It goes negative once focused time exceeds the duration.
    fun getLeftTimeInSecond(): Long {
        return getTaskDurationInSeconds() - (focusedTimeInSec ?: 0)
    }

    // Today's time is used when it is non-zero, and the lifetime focused time otherwise. The bare
    // `return 0` exits the whole function when the duration is null. Integer division truncates,
    // so 450 seconds today of 1800 gives 45000 / 1800 = 25, and 449 seconds gives 24.
    fun getPercentage(): Long {
        return if (getTodayTime() != 0L) {
            (todaysFocusedTimeInSec?.times(100))?.div(taskDurationInSec ?: return 0)
                ?: return 0
        } else {
            (focusedTimeInSec?.times(100))?.div(taskDurationInSec ?: return 0)
                ?: return 0
        }
    }

    fun getPercentageColor(): String {
        // A running task always shows white. Otherwise the first matching branch wins, so the
        // shared bounds fall to the earlier range: 0 is red, 1..25 salmon, 26..75 yellow and
        // 76..99 light green.
        return if (isUserTaskRunning()) DEFAULT_COLOR else when (getPercentage().toInt()) {
            in 0..0 -> NOT_STARTED_COLOR
            in 0..25 -> PARTIALLY_STARTED_COLOR
            in 25..50 -> PARTIALLY_HALF_COMPLETED_COLOR
            in 50..75 -> HALF_COMPLETED_COLOR
            in 75..99 -> PARTIALLY_COMPLETED_COLOR
            // Only exactly 100 is green. Values above 100, or negative ones, fall through to
            // white.
            100 -> COMPLETED_COLOR
            else -> DEFAULT_COLOR

        }
    }

    fun getTaskDurationFormattedTime(): String {
        // A null duration formats as 0 milliseconds.
        return formatElapsed(taskDurationInSec?.times(1000) ?: 0)
    }

    fun getTaskDurationInSeconds(): Long {
        return taskDurationInSec ?: 0
    }

    fun getTodayTime(): Long {
        return todaysFocusedTimeInSec ?: 0
    }

    fun getTodaysFormattedTime(): String {
        // A null value for today formats as 0 milliseconds.
        return formatElapsed(todaysFocusedTimeInSec?.times(1000) ?: 0)
    }

    // A null flag reads as false.
    fun isTaskCompletedByTime(): Boolean {
        return isTaskCompleted == true
    }

    fun isTaskPaused(): Boolean {
        return isPaused == true
    }

    // Kotlin's nullable equals returns false here when status is null.
    fun isUserTaskCompleted(): Boolean {
        return status.equals(COMPLETED, ignoreCase = true)
    }

    fun isUserTaskRunning(): Boolean {
        return status.equals(IN_PROGRESS, ignoreCase = true)
    }

    // Missing earnings data formats as 0.0 in the string resource, using the default locale.
    fun getCurrentWinning(view: View): String =
        String.format(view.context.getString(R.string.current_winning_format), estimatedWinningData?.earnCreditsInUSD ?: 0.0)

    // When estimatedWinningData is null, a null argument is passed to the format.
    fun getEstimatedWinning(view: View): String =
        String.format(view.context.getString(R.string.estimated_winning_format), estimatedWinningData?.getEstimatedWinningRange())

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the argument order in TaskModelCreator.createFromParcel
    // exactly, or every later field is read misaligned.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createdDate)
        out.writeString(expireDate)
        // The flag pattern writes 0 alone for null, or 1 followed by the value, so the reader
        // knows whether a value follows.
        if (focusedTimeInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            focusedTimeInSec?.let { out.writeLong(it) }
        }
        if (todaysFocusedTimeInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            todaysFocusedTimeInSec?.let { out.writeLong(it) }
        }
        out.writeString(id)
        if (isTaskCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans travel as ints: 1 for true and 0 for false.
            isTaskCompleted?.let { out.writeInt(if (it) 1 else 0) }
        }
        if (isPaused == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isPaused?.let { out.writeInt(if (it) 1 else 0) }
        }
        out.writeString(lastUpdatedDate)
        out.writeString(status)
        out.writeString(taskCategoryId)
        out.writeString(taskColor)
        if (taskDurationInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taskDurationInSec?.let { out.writeLong(it) }
        }
        out.writeString(taskImage)
        out.writeString(taskName)
        out.writeString(taskType)
        out.writeString(userId)
        out.writeString(taskStartColor)
        out.writeString(taskEndColor)
        out.writeString(taskDefaultColor)
        // The nested User writes its own fields inline, and User.CREATOR reads them back at the
        // same position.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user?.writeToParcel(out, flags)
        }
        if (estimatedWinningData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            estimatedWinningData?.writeToParcel(out, flags)
        }
        if (v == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            v?.let { out.writeInt(it) }
        }
    }

    private class TaskModelCreator : Parcelable.Creator<TaskModel> {
        override fun createFromParcel(parcel: Parcel): TaskModel {
            // The arguments are positional and follow the constructor's declaration order. Each
            // flagged field checks its int before reading a value.
            return TaskModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EstimatedEarningModel.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * The array starts with every slot null, as Parcel fills typed arrays itself.
         */
        override fun newArray(size: Int): Array<TaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
