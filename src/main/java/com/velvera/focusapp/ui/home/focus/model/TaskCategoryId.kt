/*
 * Maps a task category's JSON keys onto mutable fields and lets the object cross component
 * boundaries as a Parcel. writeToParcel writes the fields in one fixed order, and CREATOR reads
 * them back in that same order. Any added, removed or reordered field must be changed on both
 * sides, or later reads shift onto the wrong values.
 */
package com.velvera.focusapp.ui.home.focus.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

@Keep
data class TaskCategoryId(@SerializedName("categoryType")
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
                          var v: Int? = null) : BaseObservable(), Parcelable {

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(categoryType)
      parcel.writeString(color)
      parcel.writeString(createdDate)
      parcel.writeString(description)
      parcel.writeString(expireDate)
      parcel.writeString(id)
      parcel.writeString(image)
      // Nullable non-String fields get a presence flag first: true writes 1 then 1, false writes 1
      // then 0, and null writes only 0.
      saveAsTemplate?.let {
         parcel.writeInt(1)
         parcel.writeInt(if (it) 1 else 0)
      } ?: parcel.writeInt(0)
      // After its flag, the duration is written as a long, so the reader must use readLong here,
      // not readInt.
      taskDurationInSec?.let {
         parcel.writeInt(1)
         parcel.writeLong(it)
      } ?: parcel.writeInt(0)
      parcel.writeString(title)
      // v is the last value in the parcel; anything added after it must also be read after it in
      // createFromParcel.
      v?.let {
         parcel.writeInt(1)
         parcel.writeInt(it)
      } ?: parcel.writeInt(0)
   }

   /**
    * Returns 0 because the parcel carries no file descriptors.
    */
   override fun describeContents(): Int {
      return 0
   }

   companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<TaskCategoryId> = object : Parcelable.Creator<TaskCategoryId> {
         override fun createFromParcel(parcel: Parcel): TaskCategoryId {
            // Arguments follow the constructor order, which matches the write order. takeIf turns
            // a 0 flag into null without reading a value; a flag of 1 makes the following read
            // run.
            return TaskCategoryId(
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
               parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
               parcel.readString(),
               parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() })
         }

         // Returns a null-filled array of the requested size, which the framework uses when
         // unparcelling arrays.
         override fun newArray(size: Int): Array<TaskCategoryId?> {
            return arrayOfNulls(size)
         }
      }
   }
}
