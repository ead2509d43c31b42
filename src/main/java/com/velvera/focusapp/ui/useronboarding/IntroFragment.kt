package com.velvera.focusapp.ui.useronboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvera.focusapp.databinding.FragmentIntroBinding
import com.velvera.focusapp.ui.useronboarding.model.Intro

class IntroFragment : Fragment() {
    lateinit var binding: FragmentIntroBinding
    /**
     * This is set only by newInstance, so an instance made by the no-argument constructor binds
     * null.
     */
    var introModel: Intro? = null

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
        // This runs after onCreateView, so binding is already initialised here.
        binding.data = introModel
    }

    companion object {
        fun newInstance(intro: Intro): IntroFragment {
            return IntroFragment().apply { this.introModel = intro }
        }
    }
}
