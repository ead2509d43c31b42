/*
 * Holds the user's optional active task and active sleep cycle. Gson fills it from JSON, and it
 * travels between Android components as a Parcelable. Each field is written as a 0 or 1 presence
 * flag, followed by that object's own parcel data only when the flag is 1. The private constructor
 * reads the fields back in the same order, so both sides must change together.
 */
package com.velvera.focusapp.ui.home.focus.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.google.gson.annotations.SerializedName

@Keep
data class ActiveTaskDetail(

    @SerializedName("activeUserTask")
    var activeUserTask: TaskModel? = null,
    @SerializedName("activeSleepCycle")
    var activeSleepCycle: SleepCycle? = null,

) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. For example, a null task with a present cycle
     * is read as 0, then 1, then the cycle's data; a 0 flag consumes nothing further.
     */
    private constructor(`in`: Parcel) : this(
        activeUserTask = if (`in`.readInt() == 0) null else TaskModel.CREATOR.createFromParcel(`in`),
        activeSleepCycle = if (`in`.readInt() == 0) null else SleepCycle.CREATOR.createFromParcel(`in`),
    )

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {

        if (activeUserTask == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activeUserTask?.writeToParcel(out, flags)
        }

        if (activeSleepCycle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activeSleepCycle?.writeToParcel(out, flags)
        }

    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActiveTaskDetail> {
        override fun createFromParcel(parcel: Parcel): ActiveTaskDetail {
            return ActiveTaskDetail(parcel)
        }

        override fun newArray(size: Int): Array<ActiveTaskDetail?> {
            return arrayOfNulls(size)
        }
    }
}
