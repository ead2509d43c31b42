/*
 * Callback contract for a dialog's button presses and data events, each given the presenter.
 */
package dialog.core

import com.michaelflisar.dialogs.MaterialDialogSetup
import common.DialogButton
import common.DialogData

interface DialogListener<S: MaterialDialogSetup<S>> {
    fun onButton(presenter: DialogPresenter<S>, button: DialogButton) : Boolean
    fun onEvent(presenter: DialogPresenter<S>, event: DialogData)
}
