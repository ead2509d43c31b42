/*
 * Contract for a dialog's content, backed by a view binding: once attached to a presenter, it
 * inflates its layout, keeps state across a Bundle and answers show, pause, destroy and dismissal
 * calls.
 */
package dialog.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.michaelflisar.dialogs.MaterialDialogSetup
import common.DialogButton

interface DialogView<S : MaterialDialogSetup<S>, B : ViewBinding> {
    fun attachPresenter(presenter: DialogPresenter<S>)

    fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean)
    fun restoreState(savedInstanceState: Bundle)

    fun onViewButton(view: View, button: DialogButton): Boolean = false
    fun canDismiss(): Boolean

    val binding: B

    fun onShow()
    fun onPause() {}
    fun onDestroy()
    fun isDismissible(): Boolean
    fun saveState(outState: Bundle)

    /**
     * Read from the binding's root view, so it only works once the binding exists.
     */
    val context: Context
        get() = binding.root.context
}
