package dialog.core

import com.michaelflisar.dialogs.MaterialDialogSetup
import common.DialogData
import logging.DialogLog

interface DialogEvent {
    val id: Int?

    // forwards this event to the presenter's callback and then to the log
    fun <S : MaterialDialogSetup<S>> dispatch(presenter: DialogPresenter<S>) {
        // A null callback skips only the callback step; the event is still logged.
        presenter.eventCallback?.invoke(this)
        DialogLog.onEvent(presenter, this)
    }

    interface DataEvent : DialogEvent {
        val data: DialogData
    }
}
