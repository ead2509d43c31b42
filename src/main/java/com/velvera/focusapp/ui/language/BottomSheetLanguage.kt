/*
 * Lists the app's languages and highlights the one passed to newInstance. A tap hands the tapped
 * language to the listener, then closes the sheet. The back icon closes the sheet without calling
 * the listener, and a sheet built without newInstance has no listener at all.
 */
package com.velvera.focusapp.ui.language

import android.view.View
import com.velvera.focusapp.databinding.BottomSheetLanguageBinding
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.model.Language
import listener.ItemClickListener

/**
 * Language picker over the app's language list; a tap returns the picked language.
 */
class BottomSheetLanguage :
    BaseBottomSheetFragment<BottomSheetLanguageBinding>(BottomSheetLanguageBinding::inflate, false, true, false, false),
    ItemClickListener {

    companion object {
        fun newInstance(selected: Language?, listener: (Language?) -> Unit): BottomSheetLanguage =
            BottomSheetLanguage().apply {
                mSelected = selected
                mListener = listener
            }
    }

    private var mListener: ((Language?) -> Unit)? = null
    private var mSelected: Language? = null

    override fun init() {
        super.init()
        binding.adapter = LanguageAdapter(ArrayList(Language.getLanguageList()), this).apply {
            // The preselection is passed by its name, so a null selection passes null.
            setSelectedItem(mSelected?.name)
        }
        binding.imgBack.setOnClickListener {
            it.performHaptic()
            dismiss()
        }
    }

    override fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        // Unlike the country sheet, the listener is called even when the first object is not a
        // Language, and it then receives null.
        mListener?.invoke(objects[0] as? Language)
        dismiss()
    }
}
