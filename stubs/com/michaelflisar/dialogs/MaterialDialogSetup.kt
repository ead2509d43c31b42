// Stand-in for MFlisar MaterialDialogs' com.michaelflisar.dialogs.MaterialDialogSetup (not served
// here): the parcelable setup of a dialog, typed by its own setup class S; dialog/core uses it only
// as the bound of its type parameters.
package com.michaelflisar.dialogs

import android.os.Parcelable

abstract class MaterialDialogSetup<S : MaterialDialogSetup<S>> : Parcelable
