/*
 * Shows the countries from the user config in a searchable list and marks the country given to
 * newInstance as selected. A tap hands the tapped country's name to the listener, then closes the
 * sheet. The listener and the preselection live only in fields that newInstance sets, so a sheet
 * built any other way has no listener, and a tap on it just closes it.
 */
package com.velvera.focusapp.ui.country

import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.prefs.AppSettings
import com.velvera.focusapp.databinding.BottomSheetCountryBinding
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.model.Country
import listener.ItemClickListener

/**
 * Country picker: the countries of the user config, searchable; a tap returns the country's name.
 */
class BottomSheetCountry :
    BaseBottomSheetFragment<BottomSheetCountryBinding>(BottomSheetCountryBinding::inflate, false, true, false, false),
    ItemClickListener, View.OnClickListener {

    companion object {
        fun newInstance(selectedCountry: String?, listener: (String) -> Unit): BottomSheetCountry =
            BottomSheetCountry().apply {
                mSelectedCountry = selectedCountry
                mListener = listener
            }
    }

    private var mListener: ((String) -> Unit)? = null
    private var mSelectedCountry: String? = null

    override fun init() {
        super.init()
        binding.listener = this
        // A missing user config or country list gives an empty list instead of a failure, and the
        // ArrayList wrapper gives the adapter a new list.
        val countries = ArrayList(AppSettings.getUserConfig()?.countries.orEmpty().map { Country(it) })
        binding.adapter = CountryAdapter(countries, this).apply { setSelectedItem(mSelectedCountry) }
        // Each edit of the search field runs the adapter's filter again with the new text; with no
        // adapter set, nothing happens.
        binding.edtSearch.doAfterTextChanged { binding.adapter?.filter?.filter(it) }
    }

    override fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        (objects[0] as? Country)?.name?.let { mListener?.invoke(it) }
        dismiss()
    }

    override fun onClick(v: View?) {
        v?.performHaptic()
        // Clicks on any other view only trigger the haptic.
        when (v) {
            binding.imgBack, binding.imgClose -> dismiss()
        }
    }
}
