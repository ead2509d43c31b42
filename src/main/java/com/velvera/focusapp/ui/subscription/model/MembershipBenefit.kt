package com.velvera.focusapp.ui.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

/** One benefit row of a membership package: its title and description. */
@Keep
class MembershipBenefit(var title: String? = null, var desc: String? = null) : BaseObservable(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipBenefit> = object : Parcelable.Creator<MembershipBenefit> {
            override fun createFromParcel(parcel: Parcel) = MembershipBenefit(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<MembershipBenefit?> = arrayOfNulls(size)
        }
    }
}
