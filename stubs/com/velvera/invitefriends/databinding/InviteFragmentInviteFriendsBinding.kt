// Stand-in for the invite-friends library's binding of invite_fragment_invite_friends (the maker's
// separate library; not served).
package com.velvera.invitefriends.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.velvera.invitefriends.R

/**
 * Finds ten views of invite_fragment_invite_friends by id when built, throwing if any is missing;
 * unlike a generated binding, it has no bind() or one-argument inflate().
 */
class InviteFragmentInviteFriendsBinding private constructor(private val rootView: View) : ViewBinding {
    val invLayoutBenefits: LinearLayout = ViewCompat.requireViewById(rootView, R.id.inv_layout_benefits)
    val invTxtBenefit: TextView = ViewCompat.requireViewById(rootView, R.id.inv_txt_benefit)
    val invHandAnimationInfo: LottieAnimationView = ViewCompat.requireViewById(rootView, R.id.inv_hand_animation_info)
    val invTxtLink: TextView = ViewCompat.requireViewById(rootView, R.id.inv_txt_link)
    val invBtnShare: Button = ViewCompat.requireViewById(rootView, R.id.inv_btn_share)
    val invLayoutMyEarnings: LinearLayout = ViewCompat.requireViewById(rootView, R.id.inv_layout_my_earnings)
    val invHandAnimation: LottieAnimationView = ViewCompat.requireViewById(rootView, R.id.inv_hand_animation)
    val invBtnSeeCollect: Button = ViewCompat.requireViewById(rootView, R.id.inv_btn_see_collect)
    val invBtnWatchAd: Button = ViewCompat.requireViewById(rootView, R.id.inv_btn_watch_ad)
    val invTxtTutorial: TextView = ViewCompat.requireViewById(rootView, R.id.inv_txt_tutorial)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InviteFragmentInviteFriendsBinding =
            InviteFragmentInviteFriendsBinding(inflater.inflate(R.layout.invite_fragment_invite_friends, parent, attachToParent))
    }
}
