// Stand-in for the invite-friends library's invite screen (the maker's separate library; not
// served): the referral benefit and invite link from the referral config the app fetched, sharing
// the link, the "see and collect" sheet, a rewarded ad for a bonus (asked of the app through
// InviteLoadRewardedAds; once the app reports it done, the backend credits it and the app is told
// to refresh the balance), and the first-visit coach marks the app's TutorialStepsProvider builds.
package com.velvera.invitefriends.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.bririnor.TutorialStepsProvider
import app.invite.InviteFriendLibBuilder
import app.network.ApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvera.invitefriends.databinding.InviteBottomsheetSeeCollectBinding
import com.velvera.invitefriends.databinding.InviteFragmentInviteFriendsBinding
import com.velvera.invitefriends.helper.TutorialStep
import com.velvera.invitefriends.observer.InviteBalanceUpdateListener
import com.velvera.invitefriends.observer.InviteCloseRewardedAds
import com.velvera.invitefriends.observer.InviteLoadRewardedAds
import kotlinx.coroutines.launch

/**
 * Shows the referral code and link from the invite controller's config and shares the link through
 * a chooser. The ad button posts true to InviteLoadRewardedAds. A true on InviteCloseRewardedAds
 * is reset to false before watchVideoForChance runs, and the data it returns goes to
 * InviteBalanceUpdateListener. Tutorial steps only set the tutorial text and colours, ignoring
 * target, radius and animation; tapping past the last step hides it and sets isTutorialShow.
 */
class InviteFriendFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = InviteFriendFragment()
    }

    private var binding: InviteFragmentInviteFriendsBinding? = null
    private var steps: List<TutorialStep> = emptyList()
    private var stepIndex = 0

    private val onAdClosed = Observer<Boolean> { rewarded ->
        if (rewarded == true) {
            InviteCloseRewardedAds.value = false
            val params = hashMapOf<String, Any>("userId" to InviteFriendLibBuilder.userId, "type" to "rewarded")
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching { ApiClient.apiService.watchVideoForChance(params) }.getOrNull()?.body()?.data
                    ?.let { InviteBalanceUpdateListener.value = it }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = InviteFragmentInviteFriendsBinding.inflate(inflater, container, false)
        binding = b
        val config = InviteFriendLibBuilder.inviteController?.referralConfig
        b.invTxtBenefit.text = config?.referralCode ?: ""
        b.invTxtLink.text = config?.referralLink ?: ""
        b.invBtnShare.isEnabled = !config?.referralLink.isNullOrEmpty()
        b.invBtnShare.setOnClickListener { share(config?.referralLink) }
        b.invBtnWatchAd.setOnClickListener { InviteLoadRewardedAds.value = true }
        b.invBtnSeeCollect.setOnClickListener { openSeeCollect() }
        b.invTxtTutorial.setOnClickListener { showStep(stepIndex + 1) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InviteCloseRewardedAds.observe(viewLifecycleOwner, onAdClosed)
        val store = InviteFriendLibBuilder.inviteController
        val b = binding ?: return
        if (store != null && !store.isTutorialShow) {
            steps = TutorialStepsProvider().buildBenefitTutorials(requireContext(), b)
            showStep(0)
        }
    }

    private fun showStep(index: Int) {
        val b = binding ?: return
        stepIndex = index
        val step = steps.getOrNull(index)
        if (step == null) {
            b.invTxtTutorial.visibility = View.GONE
            InviteFriendLibBuilder.inviteController?.isTutorialShow = true
            return
        }
        b.invTxtTutorial.text = step.text ?: ""
        b.invTxtTutorial.setTextColor(step.textColor)
        runCatching { b.invTxtTutorial.setBackgroundColor(Color.parseColor(step.backgroundColor)) }
        b.invTxtTutorial.visibility = View.VISIBLE
    }

    private fun share(link: String?) {
        if (link.isNullOrEmpty()) return
        runCatching {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
        }
    }

    private fun openSeeCollect() {
        val context = context ?: return
        val sheet = BottomSheetDialog(context)
        val b = InviteBottomsheetSeeCollectBinding.inflate(LayoutInflater.from(context), null, false)
        sheet.setContentView(b.root)
        sheet.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
