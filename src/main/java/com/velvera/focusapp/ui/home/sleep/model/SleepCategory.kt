/*
 * Holds one sleep-sound category read from JSON and passes it, with its nested sub-categories,
 * between Android components as a Parcelable. writeToParcel writes the strings in a fixed order,
 * then a count, then each sub-category through its own writeToParcel, then the version behind a
 * presence marker. CREATOR.createFromParcel reads that same sequence back and hands each list
 * entry to SleepSubCategory.createFromParcel. A field added or moved must change both methods at
 * the same position.
 */
package com.velvera.focusapp.ui.home.sleep.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys map JSON names onto these properties, so the JSON key sleepSoundList
 * fills subCategoryList.
 */
@Keep
data class SleepCategory(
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
    @SerializedName("sleepSoundList")
    var subCategoryList: ArrayList<SleepSubCategory> = arrayListOf(),
    @SerializedName("startColor")
    var startColor: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("__v")
    var v: Int? = null

) : Parcelable {
    /**
     * Returns the same orientation for every category, whatever its colors.
     */
    fun getCategoryOrientation() = GradientDrawable.Orientation.LEFT_RIGHT

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        parcel.writeString(defaultColor)
        parcel.writeString(description)
        parcel.writeString(endColor)
        parcel.writeString(expireDate)
        parcel.writeString(id)
        parcel.writeString(image)
        // The count tells createFromParcel how many sub-category records follow; an empty list
        // writes only 0.
        parcel.writeInt(subCategoryList.size)
        subCategoryList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(startColor)
        parcel.writeString(title)
        // Presence marker first, then the value
        val version = v
        // For example, v = 3 writes the ints 1, 3, and null writes a single 0, so a real 0 is
        // still told apart from absence.
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
    }

    companion object CREATOR : Parcelable.Creator<SleepCategory> {
        override fun createFromParcel(parcel: Parcel): SleepCategory {
            // The values are read into locals in write order before the constructor call, so the
            // named arguments below may be listed in any order.
            val createdDate = parcel.readString()
            val defaultColor = parcel.readString()
            val desc = parcel.readString()
            val endColor = parcel.readString()
            val expireDate = parcel.readString()
            val id = parcel.readString()
            val image = parcel.readString()

            val size = parcel.readInt()
            val list = ArrayList<SleepSubCategory>(size)
            for (i in 0 until size) {
                list.add(SleepSubCategory.createFromParcel(parcel))
            }

            val startColor = parcel.readString()
            val title = parcel.readString()
            // The marker is read first, and the next int is consumed only when the marker is
            // non-zero.
            val version = if (parcel.readInt() == 0) null else parcel.readInt()

            return SleepCategory(
                createdDate = createdDate,
                defaultColor = defaultColor,
                description = desc,
                endColor = endColor,
                expireDate = expireDate,
                id = id,
                image = image,
                v = version,
                subCategoryList = list,
                startColor = startColor,
                title = title
            )
        }

        override fun newArray(size: Int): Array<SleepCategory?> {
            return arrayOfNulls(size)
        }
    }
}
