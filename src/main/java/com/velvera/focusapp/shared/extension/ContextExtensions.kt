/*
 * Collects small Android helpers: top-level forms of the View, toast and JSON helpers that forward
 * to their receiver versions, a click listener that drops rapid repeats, image picking, push-token
 * fetching, foreground-service start, fragment liveness and network checks, and the status bar
 * colour. Most functions are one-line delegates, so their behaviour changes in the function they
 * call. The only state lives in ClickUtils, where each listener keeps its own last-click time, and
 * in pickImage, which writes to one fixed cache file.
 */
package com.velvera.focusapp.shared.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.velvera.focusapp.shared.base.ActivityResultHelper
import java.io.File

// ---- non-receiver forms of the View helpers ----

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("makeViewInvisible")
fun makeInvisible(view: View) = view.makeInvisible()

@JvmName("performViewHaptic")
fun performHaptic(view: View) = view.performHaptic()

/**
 * Clicks closer together than [INTERVAL_MS] after the last accepted one are dropped. A [Group] has no area of
 * its own to tap: its click is set on each view it references.
 */
object ClickUtils {
    private const val INTERVAL_MS = 600L

    fun setSafeClickListener(view: View, onClick: (View) -> Unit) {
        // Each call gets its own lastClick, so separate calls never share a timer. Starting at 0
        // lets the first click through. Example: clicks at 1000, 1300 and 1700 ms are accepted,
        // dropped (300 < 600) and accepted (700 ≥ 600 since 1000).
        var lastClick = 0L
        val listener = View.OnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= INTERVAL_MS) {
                lastClick = now
                onClick(it)
            }
        }
        // The Group's views are looked up in the Group's parent, and !! throws if an id is not
        // found there. All of them share one listener, and so one timer.
        if (view is Group) view.referencedIds.forEach { (view.parent as View).findViewById<View>(it)!!.setOnClickListener(listener) }
        else view.setOnClickListener(listener)
    }
}

/**
 * The result is truncated: 3 dp at density 1.5 gives 4.5, which becomes 4.
 */
fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

fun Context.getDimensionPixelSize(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

/**
 * The Intent member getIntExtra wins over the same-named extension, so this reads the extra
 * directly.
 */
fun Intent.getIntValue(key: String, defaultValue: Int): Int = getIntExtra(key, defaultValue)

@JvmName("toJsonOf")
fun toJson2(value: Any?): String = value.toJson()

fun Any?.toJson2(): String = toJson()

// ---- messages ----

@JvmName("showToastOf")
fun showToast(context: Context, msg: String?, toastLength: Int, gravity: Int) =
    context.showToast(msg, toastLength, gravity)

fun Context.showToastMsg(msg: String?) = showToast(msg)

fun Context.showMessage(msg: String?) = showToast(msg)

/**
 * A detached fragment has no context, so nothing is shown.
 */
fun Fragment.showMessage(msg: String?) {
    context?.showToast(msg)
}

// ---- activity helpers ----

fun Activity.isTopActivity(activityClass: Class<*>): Boolean = activityClass.isTopActivity()

fun Activity.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Activity.setWindowBackground(@DrawableRes drawable: Int) = window.setBackgroundDrawableResource(drawable)

@JvmName("setWindowBackgroundOf")
fun setWindowBackground(activity: Activity, @DrawableRes drawable: Int) = activity.setWindowBackground(drawable)

/**
 * Opens the picker for an image. The callback gets a file Uri of the chosen image, copied from the
 * picker's content Uri into the cache (null when nothing was picked), and the result intent.
 */
fun Activity.pickImage(
    launcher: ActivityResultHelper<Intent, ActivityResult>?,
    callback: (Uri?, Any?) -> Unit,
) {
    // CATEGORY_OPENABLE asks for a Uri that can be opened as a stream, which the copy below needs.
    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    // With a null launcher nothing is launched and the callback is never called.
    launcher?.launchWithCallback(intent) { result ->
        val uri = if (result.resultCode == Activity.RESULT_OK) result.data?.data else null
        // Every pick writes to the same file name, so a new pick replaces the image behind a Uri
        // handed out earlier.
        val file = File(cacheDir, "picked_image")
        // copied stays null when there is no Uri or no stream. use closes both streams even if the
        // copy throws.
        val copied = uri?.let { contentResolver.openInputStream(it) }?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        // The second argument is the raw result intent, which may be null on cancel.
        callback(copied?.let { Uri.fromFile(file) }, result.data)
    }
}

/** Asks Firebase for the device's push token; no Firebase set-up answers (null, false). */
fun Activity.fetchFcmToken(callback: (String?, Boolean) -> Unit) {
    // The listener may run later. If getInstance throws, for example when Firebase is not set up,
    // the callback runs at once from the catch block.
    try {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) callback(task.result, true) else callback(null, false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        callback(null, false)
    }
}

// ---- services ----

fun Context.startServiceWithIntent(intent: Intent) = ContextCompat.startForegroundService(this, intent)

/**
 * This is the same call as startServiceWithIntent.
 */
fun Context.sendServiceIntent(intent: Intent) = ContextCompat.startForegroundService(this, intent)

// ---- fragments ----

fun Fragment.isFragmentAlive(): Boolean = isAdded && !isDetached && !isRemoving && context != null

fun Fragment.isFragmentActive(): Boolean = isFragmentAlive()

fun Fragment.isAlive(): Boolean = isFragmentAlive()

fun Fragment.isNetworkAvailable(): Boolean {
    // A null context or a missing service gives false.
    val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // When no capabilities come back, the check falls back to the deprecated activeNetworkInfo.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    @Suppress("DEPRECATION")
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: (manager.activeNetworkInfo?.isConnected == true)
}

/** Colour 0 puts back the theme's status bar colour. */
fun Fragment.setStatusBarColor(color: Int) {
    val window = activity?.window ?: return
    window.statusBarColor = if (color != 0) color else {
        // A theme without a resolvable statusBarColor gives black.
        val value = TypedValue()
        if (window.context.theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) value.data else Color.BLACK
    }
}
