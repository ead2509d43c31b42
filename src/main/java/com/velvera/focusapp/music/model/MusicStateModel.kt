/*
 * Holds a volume level, its maximum and a playing flag, and carries them across Android Parcel
 * boundaries. writeToParcel and CREATOR.createFromParcel must handle the same three ints in the
 * same order.
 */
package com.velvera.focusapp.music.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MusicStateModel(
    var currentVolume: Int = 0,
    var maxVolume: Int = 0,
    var isMusicPlaying: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentVolume)
        parcel.writeInt(maxVolume)
        // The flag is stored as an int, and any nonzero value reads back as playing.
        parcel.writeInt(if (isMusicPlaying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicStateModel> {
        override fun createFromParcel(parcel: Parcel): MusicStateModel {
            return MusicStateModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MusicStateModel?> {
            return arrayOfNulls(size)
        }
    }
}
