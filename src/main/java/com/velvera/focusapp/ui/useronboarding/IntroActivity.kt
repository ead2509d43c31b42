/*
 * Hosts the onboarding pager, with one IntroFragment page per intro. When the user config has no
 * tutorial entries it shows three built-in pages, and otherwise one page per tutorial entry. The
 * user moves through the pages by swiping or by tapping the next button. The intent's type value,
 * read in initDATA, decides whether the toolbar shows and what the final tap does: open home for
 * the normal type, otherwise just close. A page-change callback switches the button label when the
 * last page is reached.
 */
package com.velvera.focusapp.ui.useronboarding

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivityIntroductionBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.ToolBarActivity
import com.velvera.focusapp.shared.base.ViewPagerAdapter
import com.velvera.focusapp.shared.extension.getIntValue
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.ui.useronboarding.model.Intro
import com.google.android.material.tabs.TabLayoutMediator
import app.event.AppEvent
import app.prefs.AppSettings
import app.state.UiState

class IntroActivity :
    ToolBarActivity<ActivityIntroductionBinding, AppEvent, UiState, UserViewModel>(
        ActivityIntroductionBinding::inflate,
        UserViewModel::class.java
    ), View.OnClickListener {

    /**
     * Set from the launching intent in initDATA, defaulting to INTENT_TYPE_NORMAL, and read again
     * in onClick to choose what happens after the last page.
     */
    var intentType = 0
    /**
     * Null until setupViewPagerAdapter runs; both the page callback and onClick fall back to other
     * values when it is null.
     */
    var viewPagerAdapter: ViewPagerAdapter? = null

    private fun getFragmentList(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        var introList: List<Intro>? = null

        // A null config, a null list or an empty list all lead here, giving three built-in pages
        // that share the same description.
        if (AppSettings.getUserConfig()?.tutorial.isNullOrEmpty()) {
            val defaultDesc = getString(R.string.O)
            fragmentList.add(
                IntroFragment.newInstance(
                    Intro("", getString(R.string.j0), "", defaultDesc).
                        updatePlaceHolder(ContextCompat.getDrawable(this,R.drawable.p))
                )
            )
            fragmentList.add(
                IntroFragment.newInstance(
                    Intro("", getString(R.string.m1), "", defaultDesc).
                        updatePlaceHolder(ContextCompat.getDrawable(this,R.drawable.q))
                )
            )
            fragmentList.add(
                IntroFragment.newInstance(
                    Intro("", getString(R.string.X0), "", defaultDesc).
                        updatePlaceHolder(ContextCompat.getDrawable(this,R.drawable.r))
                )
            )
        }

        // When the list is empty or null this loop adds nothing, so the result holds only the
        // built-in pages.
        introList = AppSettings.getUserConfig()?.tutorial
        introList?.forEachIndexed { introIndex, intro ->
            val placeHolder = when (introIndex) {
                0 -> ContextCompat.getDrawable(this, R.drawable.p)
                1 -> ContextCompat.getDrawable(this, R.drawable.q)
                2 -> ContextCompat.getDrawable(this, R.drawable.r)
                else -> ContextCompat.getDrawable(this, R.drawable.p)

            }
            fragmentList.add(IntroFragment.newInstance(intro.updatePlaceHolder(placeHolder)))
        }


        return fragmentList
    }

    private fun setupViewPagerAdapter() {
        viewPagerAdapter = ViewPagerAdapter(this, getFragmentList())
        binding.let {
            it.viewPager.adapter = viewPagerAdapter
            it.viewPager.isUserInputEnabled = true
            it.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Compares against the last index: with three pages, position 2 shows c0 and
                    // positions 0 and 1 show u0; with no adapter the target is -1, so every page
                    // shows u0.
                    if (position == (viewPagerAdapter?.itemCount ?: 0) - 1) {
                        binding.btnNext.text = getString(R.string.c0)
                    } else
                        binding.btnNext.text = getString(R.string.u0)
                }
            })

            // Attaching creates one tab per adapter page; the blank text leaves the tabs
            // unlabeled.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = ""
            }.attach()
        }
    }

    override fun getToolBarBinding(): LayoutToolbarBinding? = binding.layoutToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initDATA() {
        // Any value other than INTENT_TYPE_NORMAL shows the toolbar and makes the final tap close
        // the screen instead of opening home.
        intentType = intent.getIntValue(INTENT_KEY, INTENT_TYPE_NORMAL)
        if (intentType == INTENT_TYPE_NORMAL) {
            binding.layoutToolbar.toolbar.hide()
        } else binding.layoutToolbar.toolbar.show()
    }

    override fun initUI() {
        // Hands this activity to the layout's clickListener variable so bound views can call
        // onClick.
        binding.clickListener = this
        setupViewPagerAdapter()
    }

    override fun onClick(view: View?) {
        view?.performHaptic()
        if (view == binding.btnNext) {
            val pageCount = viewPagerAdapter?.itemCount ?: binding.tabLayout.tabCount
            // Advances one page with animation unless already on the last index; with no adapter
            // the bound is 0, so the tap always goes to the finishing branch.
            if (binding.viewPager.currentItem < (viewPagerAdapter?.itemCount?.minus(1) ?: 0)) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            } else {
                if (intentType == INTENT_TYPE_NORMAL) {
                    openHomeActivity()
                } else finish()
            }
        }
    }

    override fun render(state: UiState) = Unit

    /**
     * Back closes the screen at once instead of stepping back through the pages.
     */
    override fun onSuperBackPressed() {
        finish()
    }
}
