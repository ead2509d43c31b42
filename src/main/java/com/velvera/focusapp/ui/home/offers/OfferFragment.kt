/*
 * Hosts an offers fragment supplied by AppRatingHelper, adding it as a child fragment about 350 ms
 * after the view is first created. A successful load sets isLoaded, which makes onResume reapply
 * the custom status bar color, while onDestroyView sets the color to 0.
 */
package com.velvera.focusapp.ui.home.offers

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentOfferBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.BaseFragment
import com.velvera.focusapp.shared.extension.DialogExtensions
import library.AppConfig2.AppRatingHelper

class OfferFragment : BaseFragment() {

    companion object {
        const val TAG_NAME = "AllOffersFragment"
    }

    private var mBinding: FragmentOfferBinding? = null
    /**
     * Set only when the child transaction runs, and read by onResume.
     */
    private var isLoaded = false

    private fun initOffersModule() {

        // When the helper returns null, nothing is loaded and isLoaded stays false.
        val offersModule = AppRatingHelper.getOffersFragment() ?: return

        loadFragment(offersModule)
    }

    override fun getToolBarBinding(): LayoutToolbarBinding? =null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation and the delayed load happen
        // once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentOfferBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    // Loads the offers module shortly after the view is created
    private fun initView() {
        mBinding?.root?.postDelayed(
            {
                initOffersModule()
            }, 350
        )
    }

    private fun loadFragment(contentFragment: Fragment) {

        // The delayed callback may fire late, so the transaction runs only if the fragment is
        // ready and the binding exists.
        if (DialogExtensions.isFragmentReady(this) && mBinding != null) {
            isLoaded = true
            DialogExtensions.setStatusBarColor(this, Color.parseColor("#7B1794"))

            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.offer_container, contentFragment)
            // Allowing state loss lets the commit proceed even after the state has been saved.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DialogExtensions.setStatusBarColor(this, 0)
    }

    override fun onResume() {
        super.onResume()
        if (isLoaded == true)
            DialogExtensions.setStatusBarColor(this, Color.parseColor("#7B1794"))
    }

}
