/*
 * Rebuilds a TimerUpdateModel from a Parcel, reading the fields in the same order writeToParcel
 * writes them. Named arguments are evaluated in source order, so the reads stay aligned.
 */
package com.velvera.focusapp.timer.model

import android.os.Parcel
import android.os.Parcelable

class TimerUpdateModelCreator: Parcelable.Creator<TimerUpdateModel> {
    override fun createFromParcel(parcel: Parcel): TimerUpdateModel {
        return TimerUpdateModel(
            spendTime = parcel.readLong(),
            leftTime = parcel.readLong(),
            formattedTime = parcel.readString(),
            isTimerRunning = parcel.readInt() != 0
        )
    }

    /**
     * All slots start as null until callers fill them.
     */
    override fun newArray(size: Int): Array<TimerUpdateModel?> = arrayOfNulls(size)
}
