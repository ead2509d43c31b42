/*
 * Models an onboarding slide of four Gson-mapped strings, plus an optional Drawable placeholder,
 * as an observable and Parcelable object. writeToParcel writes image, title, message and
 * description in that order, and CREATOR reads them back in the same order. placeHolder is never
 * written to the parcel, so an Intro rebuilt from a parcel has a null placeholder until
 * updatePlaceHolder is called again.
 */
package com.velvera.focusapp.ui.useronboarding.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Intro(
    @SerializedName("image") var image: String,
    @SerializedName("title") var title: String,
    @SerializedName("message") var message: String,
    @SerializedName("description") var description: String) : BaseObservable(), Parcelable {

    @SerializedName("placeHolder")
    var placeHolder: Drawable? = null

    /**
     * Sets the placeholder and returns this same instance, so the call can be chained after
     * construction.
     */
    fun updatePlaceHolder(placeHolder: Drawable?) : Intro {
        this.placeHolder = placeHolder

        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Intro> {
        /**
         * The non-null asserts throw if the parcel holds a null string in any of the four slots.
         */
        override fun createFromParcel(parcel: Parcel): Intro {
            return Intro(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Intro?> {
            return arrayOfNulls(size)
        }
    }
}
