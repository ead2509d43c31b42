package com.velvera.focusapp.shared.bottomsheetbase

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvera.focusapp.controller.Controller

/**
 * Base of the app's bottom sheets: inflates the sheet's binding and calls [init] once the view
 * exists.
 * - hasStatusBar: false makes the status bar transparent while the sheet shows.
 * - layoutDrawable: true keeps the sheet frame transparent, so the layout's own background (its
 *   rounded drawable) is what shows.
 * - hasNavBar: false makes the navigation bar transparent while the sheet shows.
 * - setFullHeight: the sheet opens expanded to the full window height.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val hasStatusBar: Boolean,
    private val layoutDrawable: Boolean,
    private val hasNavBar: Boolean,
    private val setFullHeight: Boolean = false,
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName}: binding used outside its view")

    /** Height of the app window: the one the home screen stored, or the display's. */
    val windowHeight: Int
        get() = if (Controller.windowHeight > 0) Controller.windowHeight else resources.displayMetrics.heightPixels

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        sheetDialog.window?.let { window ->
            if (!hasStatusBar) window.statusBarColor = Color.TRANSPARENT
            if (!hasNavBar) window.navigationBarColor = Color.TRANSPARENT
        }
        val sheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (layoutDrawable) sheet.setBackgroundColor(Color.TRANSPARENT)
        if (setFullHeight) {
            sheet.layoutParams = sheet.layoutParams.apply { height = windowHeight }
            BottomSheetBehavior.from(sheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Set-up of the sheet, run once its view exists. */
    open fun init() {}

    fun toast(message: CharSequence) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun show(manager: FragmentManager) {
        // A sheet already added (a double tap) is not shown twice.
        if (isAdded || manager.isStateSaved) return
        show(manager, javaClass.simpleName)
    }
}
