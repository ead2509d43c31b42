/*
 * A parcelable benefit row: writeToParcel writes the title, the description and the highlight list
 * in that order, and CREATOR reads them back in the same order into the constructor.
 */
package com.velvera.focusapp.ui.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

/** One benefit row of a membership package: its title, description and the words to highlight in it. */
@Keep
class MembershipBenefit(
    var title: String? = null,
    var desc: String? = null,
    var textFormat: ArrayList<String>? = null
) : BaseObservable(), Parcelable {

    /**
     * This order must match createFromParcel; swapping two strings on one side would put the
     * description into the title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeStringList(textFormat)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipBenefit> = object : Parcelable.Creator<MembershipBenefit> {
            // createStringArrayList gives null when a null list was written, so a missing
            // highlight list stays null.
            override fun createFromParcel(parcel: Parcel) = MembershipBenefit(parcel.readString(), parcel.readString(), parcel.createStringArrayList())
            override fun newArray(size: Int): Array<MembershipBenefit?> = arrayOfNulls(size)
        }
    }
}
