package com.velvera.focusapp.ui.subscription.viewmodel

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.velvera.focusapp.R

// Passes the string resource message to the handler when the dialog invokes it.
private fun CancelMessageHandler(
  handler: (String) -> Unit,
  activity: FragmentActivity
): (DialogInterface) -> Unit {
  return {
    // Ignores the dialog argument and looks up the f1 string on every call.
    handler(activity.getString(R.string.f1))
  }
}
