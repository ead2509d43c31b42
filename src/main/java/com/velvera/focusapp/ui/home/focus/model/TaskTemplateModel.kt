/*
 * Holds a task template read from JSON through Gson's serialized names, observable by data binding
 * and passable between Android components as a Parcelable. The selection flag sits outside the
 * constructor and changes through taskSelected, which notifies bound views. writeToParcel and
 * createFromParcel must keep the same field order and null-flag layout, or values read back shift
 * into the wrong fields.
 */
package com.velvera.focusapp.ui.home.focus.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvera.focusapp.utility.AppUtils
import com.google.gson.annotations.SerializedName

@Keep
data class TaskTemplateModel(
    @SerializedName("categoryType")
    var categoryType: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("expireDate")
    var expireDate: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("saveAsTemplate")
    var saveAsTemplate: Boolean? = null,
    @SerializedName("taskDurationInSec")
     var taskDurationInSec: Long? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("__v")
    var v: Int? = null
): BaseObservable(), Parcelable  {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel; an
     * instance rebuilt from a parcel starts unselected.
     */
    @Bindable
    @SerializedName("selected")
    var selected: Boolean = false

    /**
     * Seconds become milliseconds before formatting, so 90 is passed as 90000; a null duration
     * gives an empty string.
     */
    val taskDurationFormattedTime: String
        get() = taskDurationInSec?.let { AppUtils.formatElapsed(it * 1000) } ?: ""

    var taskSelected:Boolean
            get() =selected
            set(value) {
                selected=value
                // Fires a change for a fixed binding id so views bound to the selection refresh.
                notifyPropertyChanged(61)
            }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryType)
        parcel.writeString(color)
        parcel.writeString(createdDate)
        parcel.writeString(description)
        parcel.writeString(expireDate)
        parcel.writeString(id)
        parcel.writeString(image)
        // Each nullable value gets a presence int first: null writes only 0, while true writes 1
        // then 1.
        if (saveAsTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (saveAsTemplate!!) 1 else 0)
        }
        if (taskDurationInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(taskDurationInSec!!)
        }
        parcel.writeString(title)
        if (v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(v!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskTemplateModel> {
        override fun createFromParcel(parcel: Parcel): TaskTemplateModel {
            // Arguments follow constructor order, which matches the write order, so each presence
            // int is read before its value.
            return TaskTemplateModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskTemplateModel?> {
            return arrayOfNulls(size)
        }
    }


}
