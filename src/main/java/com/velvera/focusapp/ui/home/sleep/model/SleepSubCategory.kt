/*
 * Describes one sleep-sound entry that Gson fills from JSON, that tells data-binding observers
 * when its selection changes, and that can be parceled on its own or inside SleepCategory.
 * writeToParcel and CREATOR.createFromParcel must agree on the order of the eleven strings and the
 * marked version. selected is not part of that sequence.
 */
package com.velvera.focusapp.ui.home.sleep.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName

@Keep
data class SleepSubCategory(
    @SerializedName("audioURL")
    var audioURL: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("defaultColor")
    var defaultColor: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("endColor")
    var endColor: String? = null,
    @SerializedName("expireDate")
    var expireDate: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("sleepSoundCategoryId")
    var sleepSoundCategoryId: String? = null,
    @SerializedName("startColor")
    var startColor: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("__v")
    var v: Int? = null

) : BaseObservable(), Parcelable {

    /**
     * It is declared in the body rather than the constructor, so it is left out of the data
     * class's equals, hashCode, copy and toString. It is also not parceled, so an unparceled copy
     * starts as false.
     */
    @Bindable
    @SerializedName("selected")
    var selected: Boolean = false

        set(value) {
            // The field is stored before notifying, so bound views read the new value when they
            // refresh.
            field = value
            // Data-binding id of the "selected" property
            notifyPropertyChanged(61)
        }

    fun getSubCategoryOrientation() = GradientDrawable.Orientation.LEFT_RIGHT

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No count precedes these strings, which lets SleepCategory place several records back to
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioURL)
        parcel.writeString(createdDate)
        parcel.writeString(defaultColor)
        parcel.writeString(description)
        parcel.writeString(endColor)
        parcel.writeString(expireDate)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(sleepSoundCategoryId)
        parcel.writeString(startColor)
        parcel.writeString(title)
        // Presence marker first, then the value
        val version = v
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
    }

    companion object CREATOR : Parcelable.Creator<SleepSubCategory> {
        override fun createFromParcel(parcel: Parcel): SleepSubCategory {
            // Kotlin evaluates named arguments in the order they are written, so these reads run
            // top to bottom and must match writeToParcel; the last argument reads the marker
            // before the version.
            return SleepSubCategory(
                audioURL = parcel.readString(),
                createdDate = parcel.readString(),
                defaultColor = parcel.readString(),
                description = parcel.readString(),
                endColor = parcel.readString(),
                expireDate = parcel.readString(),
                id = parcel.readString(),
                image = parcel.readString(),
                sleepSoundCategoryId = parcel.readString(),
                startColor = parcel.readString(),
                title = parcel.readString(),
                v = if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<SleepSubCategory?> {
            return arrayOfNulls(size)
        }
    }
}
