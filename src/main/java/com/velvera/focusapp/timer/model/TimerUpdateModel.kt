/*
 * Holds a timer snapshot (spent and remaining time, display text, running flag) that can be passed
 * as a Parcelable; the write order here must match TimerUpdateModelCreator's read order.
 */
package com.velvera.focusapp.timer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TimerUpdateModel(
    var spendTime: Long = 0,
    var leftTime: Long = 0,
    var formattedTime: String? = "00:00:00",
    var isTimerRunning: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(spendTime)
        out.writeLong(leftTime)
        out.writeString(formattedTime)
        // The flag is written as the int 1 or 0, and the creator treats any nonzero value as true.
        out.writeInt(if (isTimerRunning) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerUpdateModel> = TimerUpdateModelCreator()
    }
}
