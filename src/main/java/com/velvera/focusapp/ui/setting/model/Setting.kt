/*
 * Holds one settings entry as an id, an optional name, value and drawable image, each with a Gson
 * key, and implements Parcelable so instances can travel through a Parcel through the CREATOR
 * field.
 */
package com.velvera.focusapp.ui.setting.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class Setting() : Parcelable  {

    /**
     * Fills all four fields after the no-argument constructor has set the defaults of zero and
     * nulls.
     */
    constructor(id: Int, name: String?, value: String?, image: Drawable?) : this() {
        this.id = id
        this.name = name
        this.value = value
        this.image = image
    }

    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("image")
    var image: Drawable? = null

    companion object {

        const val SPECIAL_REWARD = 1
        const val CONTACT_US = 2
        const val TERMS_CONDITION = 3
        const val PRIVACY_POLICY = 4
        const val TUTORIAL = 5
        const val WIDGET = 6

        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = SettingCreator()
    }

    class SettingCreator : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting {
            // Reads back exactly the single int that writeToParcel writes, so the parcel position
            // stays aligned for whatever follows; the returned instance keeps its default field
            // values.
            parcel.readInt()
            return Setting()
        }

        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
