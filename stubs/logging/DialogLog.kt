// Stand-in for MFlisar MaterialDialogs' event logger, under the name dialog/core uses
// (logging.DialogLog): writes each dialog event to the Android log.
package logging

import android.util.Log
import com.michaelflisar.dialogs.MaterialDialogSetup
import dialog.core.DialogEvent
import dialog.core.DialogPresenter

object DialogLog {
    private const val TAG = "DialogLog"

    fun <S : MaterialDialogSetup<S>> onEvent(presenter: DialogPresenter<S>, event: DialogEvent) {
        Log.d(TAG, "dialog event ${event::class.java.simpleName} (id=${event.id}) from ${presenter::class.java.simpleName}")
    }
}
