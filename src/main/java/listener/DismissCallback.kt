package listener

import android.view.View

/** Told when a sheet closes: the view that closed it, if any, and what the sheet reports back. */
interface DismissCallback {
    fun onDismiss(v: View?, vararg objects: Any?)
}
