/*
 * Holds one week entry, a name and a number, that is both observable for data binding and
 * Parcelable. Setting selected notifies bindings so that bound rows redraw. The parcel carries
 * name then number, and CREATOR reads them back in that order.
 */
package com.velvera.focusapp.ui.home.statistics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

@Keep
data class WeekModel(
    @SerializedName("name")
    var name: String,
    @SerializedName("number")
    var number: Int
) : BaseObservable(), Parcelable {
    @get:Bindable
    @SerializedName("selected")
    var selected: Boolean = false
        set(value) {
            field = value
            // notify bindings that the selection changed
            notifyPropertyChanged(61)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekModel> = object : Parcelable.Creator<WeekModel>{
            override fun createFromParcel(parcel: Parcel): WeekModel {
                // The read order must match writeToParcel. Selected is not written to the parcel,
                // so a model rebuilt here starts unselected.
                return WeekModel(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<WeekModel?> = arrayOfNulls(size)
        }
    }
}
