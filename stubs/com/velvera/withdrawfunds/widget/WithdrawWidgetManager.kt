// Stand-in for the withdraw-funds library's withdraw widget (the maker's separate library; not
// served): an ongoing notification that shows the withdrawable balance and opens the app. It needs
// the notification permission, which the app is asked to request through onPermissionRequest.
package com.velvera.withdrawfunds.widget

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.controller.LibController
import provider.BottomSheetDataProvider
import java.lang.ref.WeakReference

object WithdrawWidgetManager {
    private const val PREFS = "withdraw_funds"
    private const val KEY_ENABLED = "withdraw_widget_enabled"
    private const val CHANNEL_ID = "withdraw_widget"
    private const val NOTIFICATION_ID = 4711
    private const val PERMISSION_REQUEST = 4712

    /** Whether the app's config lets the user turn the widget on. */
    var needToShowWithdrawWidget: Boolean = false
        private set

    private var activityRef: WeakReference<Activity>? = null
    private var onPermissionRequest: ((onPositiveClick: () -> Unit) -> Unit)? = null

    fun initializeProperties(
        activity: Activity,
        shouldInitWithdrawWidget: Boolean,
        onPermissionRequest: (onPositiveClick: () -> Unit) -> Unit
    ) {
        activityRef = WeakReference(activity)
        needToShowWithdrawWidget = shouldInitWithdrawWidget
        this.onPermissionRequest = onPermissionRequest
        if (shouldInitWithdrawWidget && isEnabled()) {
            if (hasPermission(activity)) refresh() else askPermission()
        } else if (!shouldInitWithdrawWidget) {
            cancel(activity)
        }
    }

    fun isEnabled(): Boolean = prefs()?.getBoolean(KEY_ENABLED, false) ?: false

    /** Turns the widget on or off; [onResult] gets whether it now shows. */
    fun toggleSettings(enable: Boolean, onResult: (Boolean) -> Unit) {
        prefs()?.edit()?.putBoolean(KEY_ENABLED, enable)?.apply()
        val context = context() ?: return onResult(false)
        if (!enable) {
            cancel(context)
            onResult(false)
        } else if (hasPermission(context)) {
            refresh()
            onResult(true)
        } else {
            askPermission()
            onResult(false)
        }
    }

    /** Shows the current balance in the widget while it is on. */
    fun refresh() {
        val context = context() ?: return
        if (!needToShowWithdrawWidget || !isEnabled() || !hasPermission(context)) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.lib_withdraw_widget_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val pending = launch?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val balance = BottomSheetDataProvider.getWithdrawInfo()?.userBalance ?: "0.0"
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(context.getString(R.string.lib_withdraw_widget_title))
            .setContentText(context.getString(R.string.lib_balance_format, balance))
            .setOngoing(true)
            .setContentIntent(pending)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun cancel(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }

    private fun askPermission() {
        val activity = activityRef?.get() ?: return
        if (Build.VERSION.SDK_INT < 33) return
        onPermissionRequest?.invoke {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), PERMISSION_REQUEST)
        }
    }

    private fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    private fun context(): Context? =
        activityRef?.get()?.applicationContext ?: runCatching { LibController.getApplication() }.getOrNull()

    private fun prefs() = context()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
