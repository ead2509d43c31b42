// Stand-in for MFlisar MaterialDialogs' dialog parent, under the name dialog/core uses
// (common.DialogParent): the activity or fragment that shows a dialog, giving its context.
package common

import android.content.Context

interface DialogParent {
    fun getContext(): Context
}
