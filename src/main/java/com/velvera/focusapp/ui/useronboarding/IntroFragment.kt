/*
 * Shows one onboarding page. newInstance stores an Intro in the fragment's arguments, and once the
 * view exists the intro is read back from them and handed to the data-bound layout.
 */
package com.velvera.focusapp.ui.useronboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.velvera.focusapp.databinding.FragmentIntroBinding
import com.velvera.focusapp.ui.useronboarding.model.Intro

class IntroFragment : Fragment() {
    /**
     * Only assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentIntroBinding
    /**
     * Kept in the arguments, so a page recreated by the system binds the same intro (its
     * placeholder, which is not parcelled, aside).
     */
    var introModel: Intro?
        get() = arguments?.let { BundleCompat.getParcelable(it, KEY_INTRO, Intro::class.java) }
        set(value) { arguments = bundleOf(KEY_INTRO to value) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the arguments on every access, so with no arguments or no stored intro the layout
        // is bound to null.
        binding.data = introModel
    }

    companion object {
        private const val KEY_INTRO = "intro"

        /**
         * The introModel setter replaces the whole arguments bundle with one that holds only the
         * intro.
         */
        fun newInstance(intro: Intro): IntroFragment {
            return IntroFragment().apply { this.introModel = intro }
        }
    }
}
