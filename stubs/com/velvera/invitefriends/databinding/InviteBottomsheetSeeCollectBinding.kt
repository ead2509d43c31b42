// Stand-in for the invite-friends library's binding of invite_bottomsheet_see_collect (the maker's
// separate library; not served).
package com.velvera.invitefriends.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.velvera.invitefriends.R

/**
 * Finds the sheet's four views by id; unlike a generated binding, it also gives the referral list
 * a LinearLayoutManager and lacks bind().
 */
class InviteBottomsheetSeeCollectBinding private constructor(private val rootView: View) : ViewBinding {
    val invRvReferral: RecyclerView = ViewCompat.requireViewById<RecyclerView>(rootView, R.id.inv_rv_referral)
        .also { it.layoutManager = LinearLayoutManager(rootView.context) }
    val invHandAnimationRec: LottieAnimationView = ViewCompat.requireViewById(rootView, R.id.inv_hand_animation_rec)
    val relGiftFriends: LinearLayout = ViewCompat.requireViewById(rootView, R.id.rel_gift_friends)
    val invHandAnimation: LottieAnimationView = ViewCompat.requireViewById(rootView, R.id.inv_hand_animation)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InviteBottomsheetSeeCollectBinding =
            InviteBottomsheetSeeCollectBinding(inflater.inflate(R.layout.invite_bottomsheet_see_collect, parent, attachToParent))
    }
}
