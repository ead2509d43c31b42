/*
 * Shows the invite-friends screen from InviteFriendLibBuilder in a child container once
 * AppInitializer reports a ready session. onViewCreated hides the container, registers the session
 * callback and LiveData observers, then either loads the child at once or starts initialization
 * behind a progress bar. The session callbacks then load the child or retry. Rewarded-ad requests
 * arrive through InviteLoadRewardedAds, and a granted reward is posted back through
 * InviteCloseRewardedAds.
 */
package com.velvera.focusapp.ui.home.invite

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentInviteBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.BaseFragment
import com.velvera.focusapp.shared.base.MonetizationBaseActivity.AdRequestType
import com.velvera.focusapp.shared.extension.isFragmentAlive
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.setStatusBarColor
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.invitefriends.model.InviteEarnCredits
import com.velvera.invitefriends.observer.InviteBalanceUpdateListener
import com.velvera.invitefriends.observer.InviteCloseRewardedAds
import com.velvera.invitefriends.observer.InviteLoadRewardedAds
import app.ads.AdType
import session.SessionEstablishedListener
import initializer.AppInitializer
import app.invite.InviteFriendLibBuilder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InviteFragment : BaseFragment(), SessionEstablishedListener {

    /**
     * Set only by loadFragment, so onResume reapplies the purple theme only after the child
     * fragment has been attached.
     */
    private var isLoaded: Boolean = false
    /**
     * Counts initialization retries; the count <= 2 check allows retries at 0, 1 and 2, so the
     * fourth failure shows the dialog.
     */
    private var count: Int = 0
    private val mUserViewModel: UserViewModel by viewModels()

    private var mBinding: FragmentInviteBinding? = null
    private var isViewCreated = false

    companion object {
        const val TAG_NAME = "AllOffersFragment"
    }

    override fun getToolBarBinding(): LayoutToolbarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentInviteBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the status bar to colour 0, a fully transparent ARGB value, so the purple theme
        // does not remain after this view is gone.
        setStatusBarColor(0)
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        if (isLoaded) {
            setThemeColor()
        }
        registerObserverMonetizationEvents()
    }

    private fun initListeners() {
       // Registers before initWithdrawFragment may call initialize, so the session result can
       // reach this fragment.
       AppInitializer.registerListener(this)
        InviteLoadRewardedAds.observe(viewLifecycleOwner,onLoadRewardAd)
        InviteBalanceUpdateListener.observe(viewLifecycleOwner) { needUpdate: InviteEarnCredits? ->
            needUpdate ?: return@observe
            mUserViewModel.getUser { }
            InviteBalanceUpdateListener.postValue(null)
        }
    }

    private fun initWithdrawFragment() {
        mAdvanceBase?.let {
            // When not ready, the child is loaded later from onSessionEstablished.
            if (!AppInitializer.isReady()) {
                showProgressBar()
                AppInitializer.initialize(it)
            } else {
                loadFragment(InviteFriendLibBuilder.getInviteFragment())
            }
        }
    }

    private fun loadFragment(fragment: Fragment) {
        // Session callbacks can arrive after the view is destroyed, so this skips the transaction
        // when there is no view to host it.
        if (isFragmentAlive().not() || mBinding == null) return
        isLoaded = true
        setThemeColor()
        val fragmentManager = childFragmentManager
        fragmentManager.beginTransaction().apply {
            replace(R.id.X0, fragment)
            // Allows a commit that arrives after state was saved without throwing.
            commitAllowingStateLoss()
        }
        // Reveals the container 250 ms after the commit. The binding is checked again because the
        // view may be destroyed in between.
        mBinding?.root?.postDelayed({
            mBinding?.layoutInviteContainer?.show()
        }, 250)
    }

    private fun setThemeColor() {
        mBinding?.layoutMain?.setBackgroundColor(Color.parseColor("#271435"))
        setStatusBarColor(
            Color.parseColor("#271435")
        )
    }

    override fun onSessionEstablished() {
        // Runs hideProgressBar and the fragment transaction on the main dispatcher.
        MainScope().launch {
            hideProgressBar()
            loadFragment(InviteFriendLibBuilder.getInviteFragment())
        }
    }

    override fun onSessionEstablishedFailed() {
        MainScope().launch {
            hideProgressBar()
            if (count <= 2) {
                activity?.let {
                    AppInitializer.initialize(it as AppCompatActivity)
                }
                count++
            } else {
                hideProgressBar()
                if (isFragmentAlive().not()) return@launch
                showDialog(
                    message = getString(R.string.K1),
                    positiveButtonText = getString(R.string.d1),
                    cancelable = false,
                    positiveButton = { },
                    icon = R.drawable.c,
                    onDismiss = { })
            }
        }
    }


    /**
     * Only true requests an ad. Resetting the value to false stops a replayed true from triggering
     * a second ad.
     */
    private val onLoadRewardAd = Observer<Boolean> {
        if (it){
            triggerGeneralAds(AdType.Rewarded, AdRequestType.TRIGGER_REFERRAL)
            InviteLoadRewardedAds.postValue(false)
        }
    }




    override fun onVideoAdReward(adRequestType: AdRequestType) {
        super.onVideoAdReward(adRequestType)
        // Tells the invite library that the rewarded video finished with a reward.
        InviteCloseRewardedAds.postValue(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept invisible until loadFragment shows it.
        mBinding?.layoutInviteContainer?.makeInvisible()
        initListeners()
        initWithdrawFragment()
    }

}
