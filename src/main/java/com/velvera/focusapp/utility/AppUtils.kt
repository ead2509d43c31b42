/*
 * Collects stateless helpers used across screens: time and date strings built from millisecond
 * values, pixel sizes of the screen and system bars, opening store pages and links through view
 * intents, restarting the current screen, shifting character codes, and touch feedback. Touch
 * feedback works by attaching one of three listener classes to each view. Each listener records a
 * rectangle on ACTION_DOWN and changes scale, tint or alpha. It restores the view on ACTION_UP, on
 * ACTION_CANCEL, or when a move leaves that rectangle, and returns false so the view still handles
 * the event. The screen-size helpers choose their path by Build.VERSION.SDK_INT, and the store and
 * link helpers fall back when no activity handles an intent.
 */
package com.velvera.focusapp.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.sleep.SleepMusicActivity
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object AppUtils {
    /**
     * Treats the argument as milliseconds and divides by 1000 before taking each unit. From one
     * hour up it shows hours and minutes with seconds fixed at 00, so 3,725,000 gives hours 1 and
     * min 2, which prints "01:02:00". Under an hour it shows minutes and seconds, so 125,000
     * prints "00:02:05", and under a minute it shows only seconds. Hours are taken modulo 24, so
     * 25 hours shows as 01.
     */
    @JvmStatic
    fun formatElapsed(seconds: Long): String {
        val sec = seconds / 1000 % 60
        val min = seconds / 1000 / 60 % 60
        val hours = seconds / 1000 / 3600 % 24
        val days = seconds / 1000 / (3600 * 24) % 365
        return if (hours > 0) String.format(Locale.ENGLISH, "%02d:%02d:00", hours, min) else if (min > 0) String.format(
            Locale.ENGLISH, "00:%02d:%02d", min, sec
        ) else String.format(Locale.ENGLISH, "00:00:%02d", sec)
    }

    /**
     * Counts whole seconds from now until timeStamp and reports only the largest nonzero unit,
     * with the word left on a second line. A stamp 90,061 seconds ahead has days 1 and prints "01
     * days\nleft". A stamp 4,000 seconds ahead has hours 1 and prints "01 hrs\nleft". A stamp in
     * the past gives negative counts, which fall through to the seconds branch.
     */
    fun formatTimeLeft(timeStamp: Long): String {
        val secondsLeft = (timeStamp - System.currentTimeMillis()) / 1000
        val sec = secondsLeft % 60
        val min = secondsLeft / 60 % 60
        val hours = secondsLeft / 3600 % 24
        val days = secondsLeft / (3600 * 24) % 365
        return if (days > 0) String.format(Locale.ENGLISH, "%02d days\nleft", days) else if (hours > 0) String.format(
            Locale.ENGLISH, "%02d hrs\nleft", hours
        ) else if (min > 0) String.format(
            Locale.ENGLISH, "%02d min\nleft", min, sec
        ) else String.format(Locale.ENGLISH, "%02d sec\nleft", sec)
    }

    /**
     * The pattern goes straight to SimpleDateFormat with the English locale and the device's
     * default time zone, because neither the Calendar nor the formatter is given another zone.
     */
    @JvmStatic
    fun formatDate(time: Long, format: String?): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        return sdf.format(cal.time)
    }

    /**
     * Returns the today string when time falls on the current day. Returns the yesterday string
     * when adding one day lands on today, and otherwise uses formatDate with the given pattern.
     */
    @JvmStatic
    fun formatRelativeDate(context: Context, time: Long, format: String?): String {
        if (DateUtils.isToday(time)) return context.getString(R.string.today) else if (DateUtils.isToday(
                time + DateUtils.DAY_IN_MILLIS
            )
        ) return context.getString(R.string.yesterday)
        return formatDate(time, format)
    }

    @JvmStatic
    fun logError(key: String, message: String) {
        Log.e(key, message)
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. At density 2.75, 10 dp gives 27.5 + 0.5 = 28.
     */
    fun dpToPx(view: View, dp: Int): Int {
        return (dp * view.context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * On API 30 and above it returns the height of the current window bounds, or 0 if no
     * WindowManager is returned. Below that, it adds the navigation bar and status bar heights
     * from the helpers below to the display metrics height.
     */
    fun getScreenHeight(context: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.getSystemService(WindowManager::class.java)?.currentWindowMetrics
            windowMetrics?.bounds?.height() ?: 0
        } else {
            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val navigationBarHeight: Int = getNavigationBarHeight(context)
            val statusBarHeight: Int = getStatusBarHeight(context)
            displayMetrics.heightPixels + navigationBarHeight + statusBarHeight
        }
    }

    /**
     * Uses the same version split as getScreenHeight but adds no bar sizes. Both paths cast the
     * context to Activity, so the caller must pass an Activity.
     */
    fun getScreenWidth(context: Context): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                (context as Activity)
                    .getSystemService(WindowManager::class.java)?.currentWindowMetrics
            windowMetrics?.bounds?.width() ?: 0
        } else {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    /**
     * Looks up the platform dimen resource by name. getIdentifier returns 0 when no such resource
     * exists, and the height is then reported as 0.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getNavigationBarHeight(activity: Activity): Int {
        val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Takes the top edge of the decor view's visible display frame as the status bar height.
     */
    fun getStatusBarHeight(context: Activity): Int {
        val visibleFrame = Rect()
        context.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        return visibleFrame.top
    }

    /**
     * UTC has neither a raw offset nor daylight saving, so DST is 0 here and the value equals the
     * time returned by Controller.
     */
    fun getCorrectedTime(): Long {
        val timeZone = TimeZone.getTimeZone("UTC")
        val DST = timeZone.dstSavings + timeZone.rawOffset
        return Controller.instance.getInterNetTime() - DST
    }

    /**
     * Builds the web store URL from the app's package name and passes it to openUrl, which checks
     * that the URL is valid and shows a toast when no browser can open it.
     */
    fun openStorePage(context: Context) {
        val pageUrl = "http://play.google.com/store/apps/details?id=" + context.packageName
        openUrl(context, pageUrl)
    }

    /**
     * Tries the market scheme first, with flags that open it in its own document task and keep it
     * out of history. If no activity handles that URI, it falls back to the web page through
     * openStorePage.
     */
    fun openMarketApp(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            openStorePage(context)
        }
    }

    /**
     * Checks whether any activity resolves the link. When none does, it starts a chooser titled
     * "Choose an option"; otherwise it launches the intent directly in a new task.
     */
    fun openLink(context: Context, link: String) {
        val openLinkIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                link
            )
        )
        if (openLinkIntent.resolveActivity(context.packageManager) == null) {
            context.startActivity(Intent.createChooser(openLinkIntent, "Choose an option"))
        } else {
            openLinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openLinkIntent)
        }
    }

    /**
     * URLUtil.isValidUrl rejects null and strings without a recognised scheme, and only the
     * invalid-link toast is shown. A valid URL that no activity can handle is caught and reported
     * with a different toast.
     */
    fun openUrl(context: Context, pageUrl: String?) {
        try {
            if (URLUtil.isValidUrl(pageUrl)) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(pageUrl)
                    )
                )
            } else {
                Toast.makeText(context, "This is not a valid link", Toast.LENGTH_LONG).show()
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "You don't have any browser to open web page",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * For SleepMusicActivity it starts HomeActivity and finishes every activity with the same
     * affinity. The log tags record which branch ran.
     */
    fun restartApp(context: Activity) {
        Log.e("check_cycle_ads", "restartApp")
        if (context is SleepMusicActivity) {
            val i = Intent(
                context, HomeActivity::class.java
            )
            i.addFlags(0)
            context.startActivity(i)
            context.finishAffinity()
            Log.e("check_cycle_ads", "restartAppSleep")
        } else {
            // Any other screen is relaunched with the intent that started it, in a cleared task,
            // and the current screen is finished.
            val i = context.intent
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(i)
            context.finish()
            Log.e("check_cycle_ads", "restartAppSame")
        }
    }

    // Shifts every character code of the string by the given step.
    fun shiftString(string: String, step: Int): String {
        var key = string
        var str = ""
        for (i in 0 until key.length) {
            // Each char code is offset by step and turned back into a char, so "abc" with step 1
            // becomes "bcd", and step -1 turns it back.
            str += (key[i].code + step).toChar()
        }
        key = str
        return key
    }

    /**
     * Each view gets its own listener instance, which replaces any touch listener it already had,
     * because a view holds only one.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addPressEffect(vararg views: View) {
        for (view in views) {
            view.setOnTouchListener(ScaleTouchListener(view))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addColorFilterEffect(vararg views: ImageView) {
        for (view in views) {
            view.setOnTouchListener(ColorFilterTouchListener(view))
        }
    }

    /**
     * Does nothing when activity is null. Otherwise it shows the placeholder drawable stretched to
     * the view at 75% opacity.
     */
    fun setPlaceholderImage(activity: Activity?, imgView: ImageView) {
        if (activity != null) {
            try {
                imgView.alpha = 0.75f
                imgView.scaleType = ImageView.ScaleType.FIT_XY
                imgView.setImageResource(R.drawable.placeholder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addAlphaEffect(vararg views: View) {
        for (view in views) {
            view.setOnTouchListener(AlphaTouchListener(view))
        }
    }

    /**
     * Shrinks the target to 90% about its centre over 70 ms on press. It grows the view back on
     * release, on cancel, or when the finger leaves the rectangle recorded at press.
     */
    class ScaleTouchListener(private val target: View) : View.OnTouchListener {
        private var bounds: Rect? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The rectangle is in the parent's coordinates and is captured at press, so
                    // later moves are tested against where the view was at that moment.
                    bounds = Rect(
                        target.left,
                        target.top,
                        target.right,
                        target.bottom
                    )
                    val a: Animation = ScaleAnimation(
                        1.0f,
                        0.9f,
                        1.0f,
                        0.9f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    // fillAfter keeps the view drawn at 90% after the 70 ms run, until another
                    // animation replaces it.
                    a.fillAfter = true
                    a.duration = 70
                    target.startAnimation(a)
                    target.invalidate()
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The release animation runs on the touched view and is cleared when it ends,
                    // so no transformation is left behind.
                    val up: Animation = ScaleAnimation(
                        0.9f,
                        1.0f,
                        0.9f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    up.fillAfter = false
                    up.duration = 70
                    up.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            animation?.cancel()
                            view.clearAnimation()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    view.startAnimation(up)
                    view.invalidate()
                }

                // event.x and event.y are relative to the view, so adding left and top moves them
                // into parent coordinates. With left 100 and x 30, the point 130 is tested against
                // bounds running from 100 to right. This restore keeps fillAfter true, so the
                // full-size state stays applied.
                MotionEvent.ACTION_MOVE -> if (bounds != null && !bounds!!
                        .contains(
                            target.left + event.x.toInt(),
                            target.top + event.y.toInt()
                        )
                ) {
                    val up: Animation = ScaleAnimation(
                        0.9f,
                        1.0f,
                        0.9f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    up.fillAfter = true
                    up.duration = 70
                    target.startAnimation(up)
                    target.invalidate()
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false
        }
    }

    /**
     * Tints the drawable on press and clears the tint on release, on cancel, or on a move outside
     * the press rectangle. A view without a drawable is left unchanged.
     */
    class ColorFilterTouchListener(private val target: ImageView) : View.OnTouchListener {
        private var bounds: Rect? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bounds = Rect(
                        target.left,
                        target.top,
                        target.right,
                        target.bottom
                    )
                    if (target.drawable != null) {
                        // API 29 and above take a BlendModeColorFilter, and older versions use the
                        // PorterDuff overload. Both use SRC_ATOP, so the tint covers only the
                        // drawable's opaque pixels.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) target.drawable.colorFilter =
                            BlendModeColorFilter(0x44000000, BlendMode.SRC_ATOP)
                        else target.drawable.setColorFilter(
                            0x44000000,
                            PorterDuff.Mode.SRC_ATOP
                        )
                        target.invalidate()
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (target.drawable != null) {
                        target.drawable.clearColorFilter()
                        target.invalidate()
                    }
                }
                MotionEvent.ACTION_MOVE -> if (!bounds!!.contains(
                        target.left + event.x.toInt(),
                        target.top + event.y.toInt()
                    ) && target.drawable != null
                ) {
                    target.drawable.clearColorFilter()
                    target.invalidate()
                }
            }
            return false
        }
    }

    /**
     * Halves the target's alpha on press and sets it back to 1 on release, on cancel, or on a move
     * outside the press rectangle. Unlike the other two listeners, it takes the rectangle from the
     * touched view rather than from target.
     */
    class AlphaTouchListener(private val target: View) : View.OnTouchListener {
        private var bounds: Rect? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                bounds = Rect(
                    view.left,
                    view.top,
                    view.right,
                    view.bottom
                )
                target.alpha = 0.5f
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                target.alpha = 1.0f
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                if (!bounds!!
                        .contains(
                            view.left + event.x.toInt(),
                            view.top + event.y.toInt()
                        )
                ) {
                    target.alpha = 1.0f
                }
            }
            return false
        }
    }
}
