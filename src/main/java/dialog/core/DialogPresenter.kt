/*
 * Gives dialog code what it needs from its host: an optional event callback, a dismiss action, the
 * parent, its context and a lifecycle owner.
 */
package dialog.core

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.michaelflisar.dialogs.MaterialDialogSetup
import common.DialogParent

interface DialogPresenter<S : MaterialDialogSetup<S>> {
    val eventCallback: ((DialogEvent) -> Unit)?
    val dismiss: () -> Unit

    fun requireParent(): DialogParent
    fun requireContext(): Context = requireParent().getContext()
    fun requireLifecycleOwner(): LifecycleOwner
}
