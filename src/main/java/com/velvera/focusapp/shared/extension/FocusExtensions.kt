/*
 * Collects helpers for toasts, JSON, view visibility and margins, window insets, HTML parsing,
 * span styling and a builder that splits a month into week-range labels. Most functions stand
 * alone. getMonthDateLabels writes the file-level currentDayIndex and getCurrentDayIndex reads it,
 * so that index only means something after labels are built for a month. applyWindowInsets records
 * a view's starting margins and padding once, and its listener passes them to applyInsets on every
 * inset dispatch. The span helpers share one pattern: find each target string in order, attach
 * spans, then set LinkMovementMethod and the new text.
 */
package com.velvera.focusapp.shared.extension

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.views.CustomTypefaceSpan
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

/**
 * One shared Gson instance used by toJson; with HTML escaping off, characters such as < and & are
 * written literally instead of as unicode escapes.
 */
private val gson = GsonBuilder()
    .disableHtmlEscaping()
    .create()

private val limit = 6 * 15
/**
 * Index of the week range holding the current moment, as found by the last getMonthDateLabels
 * call; it starts at 1 and is reset to 1 on every call.
 */
private var currentDayIndex = 1

fun Context.showToast(
    msg: String?,
    toastLength: Int = Toast.LENGTH_SHORT,
    gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
) {
    // Null or empty messages are dropped silently, so callers may pass optional text without
    // checking it.
    if (msg.isNullOrEmpty()) return

    val toast = Toast.makeText(this, msg, toastLength)
    toast.setGravity(gravity, 0, 0)
    toast.show()
}

// avoid encoding html data. disabling encoding as below
fun Any?.toJson(): String = gson.toJson(this)

fun updateStickyHeader(position: Int, recyclerView: RecyclerView, stickyView: View, dy: Int) {
    // The adapter position is shifted back by four before it is compared with the visible range.
    // For example, position 10 gives 6: with items 3..8 visible the view ends up hidden, and with
    // 8..12 visible it is shown.
    val pos = position - 4
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    val firstVisibleItem =
        layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem =
        layoutManager.findLastVisibleItemPosition()

    // A shifted position outside the visible range shows the sticky view; otherwise the view ends
    // up hidden in both scroll directions.
    if (pos in firstVisibleItem..lastVisibleItem) {
        if (dy > 0) {
            if (pos == firstVisibleItem - 1) {
                stickyView.show()
            } else stickyView.hide()
        } else stickyView.hide()
    } else stickyView.show()
}

fun View.setMargins(
    @Px top: Int = 0,
    @Px bottom: Int = 0,
    @Px start: Int = 0,
    @Px end: Int = 0,
) {
    val params = layoutParams
    var marginParams: MarginLayoutParams? = null
    if (layoutParams is MarginLayoutParams) {
        marginParams = layoutParams as MarginLayoutParams
    }

    // A side passed as zero keeps the view's current margin, so this function cannot set a margin
    // back to zero.
    val topMargin: Int = if (top == 0) marginParams?.topMargin ?: 0 else top
    val bottomMargin: Int = if (bottom == 0) marginParams?.bottomMargin ?: 0 else bottom
    val startMargin: Int = if (start == 0) marginParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0 else start
    val endMargin: Int = if (end == 0) marginParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0 else end

    (params as MarginLayoutParams).setMargins(startMargin, topMargin, endMargin, bottomMargin)
    // Assigning layoutParams again makes the view request a new layout so the changed margins take
    // effect.
    layoutParams = params
}

fun <T> Class<T>.isTopActivity(): Boolean {
    val appTasks =
        (Controller.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
    // With no app tasks there is nothing to compare, so the answer is false.
    if (appTasks.isEmpty()) return false
    // Only the first task's top activity is checked, and the class names are compared ignoring
    // case. A null top activity becomes the string "null", which does not match.
    return appTasks[0].taskInfo.topActivity?.className.toString().equals(name, ignoreCase = true)
}

/**
 * Null input gives an empty spannable. Other input is trimmed before parsing, so surrounding
 * whitespace never becomes leading or trailing blank text.
 */
fun String?.htmlToSpanned(): Spanned =
    if (this == null) SpannableString("") else Html.fromHtml(
        this.trim().toString(),
        Html.FROM_HTML_MODE_LEGACY,
    )

/**
 * An anonymous class yields an empty string here, as the Java simpleName does.
 */
fun Any.getSimpleClassName(): String = javaClass.simpleName

fun getCurrentDayIndex(): Int = currentDayIndex

/**
 * Numbering follows Calendar.DAY_OF_WEEK, Sunday 1 to Saturday 7. Only the first three letters
 * count, case-insensitively, and any unrecognised name also returns 1.
 */
fun getWeekdayNumber(weekName: String): Int {
    return weekName.take(3).lowercase().run {
        when (this) {
            "sat" -> 7
            "fri" -> 6
            "thu" -> 5
            "wed" -> 4
            "tue" -> 3
            "mon" -> 2
            else -> 1
        }
    }
}

fun Intent.getIntExtra(key: String, defaultValue: Int): Int =
    extras?.getInt(key, defaultValue) ?: defaultValue

fun Intent.getStringExtra(key: String, defaultValue: String = ""): String =
    extras?.getString(key, defaultValue) ?: defaultValue

fun EditText.getTrimmedText(): String =
    text.toString().trim().toString()

/**
 * month is 1-based, January being 1. Each label covers from the current day to the next Saturday,
 * or to month end when fewer than six days remain. A 31-day month starting on a Friday gives "01st
 * - 02nd", "03rd - 09th", three more full weeks, "24th - 30th" and "31st".
 */
fun getMonthDateLabels(
    year: Int,
    month: Int,
): List<String> {
    currentDayIndex = 1
    val calendar = Calendar.getInstance()
    // Captures now, including the time of day, before the calendar is moved; it is used later to
    // find which range holds the current moment.
    val date = calendar.time
    calendar[Calendar.YEAR] = year
    calendar[Calendar.MONTH] = month - 1

    val datesList = ArrayList<String>()
    // "dd" pads single digits, so labels read "01st" rather than "1st"; toInt strips the padding
    // when choosing the suffix.
    val dateFormat = SimpleDateFormat("dd", Locale.US)
    val dayFormat = SimpleDateFormat("EEE", Locale.US)

    calendar[Calendar.DATE] = 1

    var day = 1

    while (calendar[Calendar.MONTH] + 1 == month) {
        val startDate = calendar.time
        val dayName = dayFormat.format(calendar.time)
        val weekNo = getWeekdayNumber(dayName)
        // Days left after the current day: on the 28th of a 31-day month this is 3.
        var daysInMonth = calendar.getActualMaximum(Calendar.DATE) - calendar[Calendar.DATE]
        val max =
            if (weekNo == 1) 6 else abs(7 - weekNo)
        // When fewer than six days remain, the range runs straight to month end whatever the
        // weekday.
        if (daysInMonth >= 6) daysInMonth = max
        calendar.add(Calendar.DATE, daysInMonth)

        val endDate = calendar.time
        val monthSuffixStart = when (dateFormat.format(startDate).toInt()) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }
        val monthSuffixEnd = when (dateFormat.format(endDate).toInt()) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }
        // Ranges share the time of day of the captured moment, so the inclusive comparison matches
        // when today falls on any day in the range.
        if (date.time >= startDate.time && date.time <= endDate.time) {
            currentDayIndex = day
        }
        // A one-day range, such as a Saturday first or a lone last day, gets a single label
        // without a dash.
        if (startDate.time == endDate.time) {
            datesList.add(
                dateFormat.format(startDate) + monthSuffixStart,
            )
        } else {
            datesList.add(
                dateFormat.format(startDate) + monthSuffixStart + " - " +
                        dateFormat.format(endDate) + monthSuffixEnd,
            )
        }
        // Steps past the range end so the next range starts the following day; leaving the month
        // ends the loop.
        calendar.add(Calendar.DATE, 1)
        day++
    }
    return datesList
}

fun View.applyWindowInsets(
    asMargins: Boolean,
    gravity: Int,
    includeHorizontal: Boolean,
) {
    // asMargins: apply the insets as margins instead of padding
    // includeHorizontal: also apply the left/right insets

    val baseTopMargin = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
    // The base values are read once here, so each later inset dispatch adds insets to these
    // originals instead of stacking onto the previous result.
    val baseBottomMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
    val baseLeftMargin = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
    val baseRightMargin = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
    val baseTopPadding = paddingTop
    val baseBottomPadding = paddingBottom
    val baseLeftPadding = paddingLeft
    val baseRightPadding = paddingRight

    // The listener returns the insets unchanged, so they are not consumed and still reach other
    // views.
    setOnApplyWindowInsetsListener { v, insets ->
        applyInsets(
            includeHorizontal,
            asMargins,
            gravity,
            baseLeftMargin,
            baseRightMargin,
            baseLeftPadding,
            baseRightPadding,
            baseTopMargin,
            baseBottomMargin,
            baseTopPadding,
            baseBottomPadding,
            v,
            insets,
        )
    }
}

@Suppress("DEPRECATION")
private fun applyInsets(
    includeHorizontal: Boolean,
    asMargins: Boolean,
    gravity: Int,
    baseLeftMargin: Int,
    baseRightMargin: Int,
    baseLeftPadding: Int,
    baseRightPadding: Int,
    baseTopMargin: Int,
    baseBottomMargin: Int,
    baseTopPadding: Int,
    baseBottomPadding: Int,
    v: View,
    insets: WindowInsets,
): WindowInsets {
    // The deprecated system-window inset getters explain the suppression above.
    val insetLeft = insets.systemWindowInsetLeft
    val insetRight = insets.systemWindowInsetRight
    val insetTop = insets.systemWindowInsetTop
    val insetBottom = insets.systemWindowInsetBottom
    // Horizontal handling ties TOP to the left inset as start and BOTTOM to the right inset as
    // end; any other gravity applies both.
    if (includeHorizontal) {
        if (asMargins) {
            when (gravity) {
                // setMargins treats zero as keep current, so a computed value of zero leaves the
                // existing side margin in place.
                Gravity.TOP ->
                    v.setMargins(start = insetLeft + baseLeftMargin)

                Gravity.BOTTOM ->
                    v.setMargins(end = insetRight + baseRightMargin)

                else -> {
                    v.setMargins(start = insetLeft + baseLeftMargin)
                    v.setMargins(end = insetRight + baseRightMargin)
                }
            }
        } else {
            when (gravity) {
                // Padding is set in relative terms, so the left inset lands on the start side and
                // the right inset on the end side.
                Gravity.TOP ->
                    v.setPaddingRelative(insetLeft + baseLeftPadding, v.paddingTop, v.paddingEnd, v.paddingBottom)

                Gravity.BOTTOM ->
                    v.setPaddingRelative(v.paddingStart, v.paddingTop, insetRight + baseRightPadding, v.paddingBottom)

                else -> {
                    v.setPaddingRelative(insetLeft + baseLeftPadding, v.paddingTop, v.paddingEnd, v.paddingBottom)
                    v.setPaddingRelative(v.paddingStart, v.paddingTop, insetRight + baseRightPadding, v.paddingBottom)
                }
            }
        }
    }

    // Vertical handling: TOP applies only the top inset, BOTTOM only the bottom one, and any other
    // gravity applies both.
    if (asMargins) {
        when (gravity) {
            Gravity.TOP ->
                v.setVerticalMargin(top = insetTop + baseTopMargin)

            Gravity.BOTTOM ->
                v.setVerticalMargin(bottom = insetBottom + baseBottomMargin)

            else -> {
                v.setVerticalMargin(top = insetTop + baseTopMargin)
                v.setVerticalMargin(bottom = insetBottom + baseBottomMargin)
            }
        }
    } else {
        when (gravity) {
            Gravity.TOP ->
                v.setPaddingRelative(v.paddingStart, insetTop + baseTopPadding, v.paddingEnd, v.paddingBottom)

            Gravity.BOTTOM ->
                v.setPaddingRelative(v.paddingStart, v.paddingTop, v.paddingEnd, insetBottom + baseBottomPadding)

            else -> {
                v.setPaddingRelative(v.paddingStart, insetTop + baseTopPadding, v.paddingEnd, v.paddingBottom)
                v.setPaddingRelative(v.paddingStart, v.paddingTop, v.paddingEnd, insetBottom + baseBottomPadding)
            }
        }
    }

    return insets
}

/**
 * A null side is left unchanged; unlike setMargins, a zero value is applied. The layout params
 * must be MarginLayoutParams.
 */
private fun View.setVerticalMargin(top: Int? = null, bottom: Int? = null) {
    val params = layoutParams as MarginLayoutParams
    top?.let { params.topMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.performHaptic() {
    // The flag is turned on first because performHapticFeedback honours it and would otherwise
    // skip the feedback.
    isHapticFeedbackEnabled = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    } else {
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun RecyclerView.disableItemAnimator() {
    // The change duration is zeroed on the existing animator before it is detached.
    itemAnimator?.changeDuration = 0
    itemAnimator = null
}

fun String.parseHexColor(): Int {
    return try {
        var color = this
        // A missing leading # is added, so "FF0000" parses as "#FF0000".
        if (!color.startsWith("#")) {
            color = "#$color"
        }
        if (color.isEmpty()) return Color.WHITE
        Color.parseColor(color)
    } catch (e: Exception) {
        e.printStackTrace()
        Color.WHITE
    }
}

fun TextView.setClickableLinks(
    colorHex: String? = null,
    isBold: Boolean = false,
    vararg links: Pair<String, View.OnClickListener>,
) {
    val spannableString = SpannableString(text)
    // Links are searched in the order given, each starting just after the previous match's start.
    // With text "Terms and Privacy" and links Privacy then Terms, Privacy matches at 10, Terms is
    // not found from 11, and the search resets to -1, so the next link is searched from 0.
    var searchFrom = -1
    for (link in links) {
        val clickableSpan =
            object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    if (colorHex.isNullOrEmpty()) {
                        textPaint.color = textPaint.linkColor
                    } else {
                        // The colour string is parsed on every draw pass, so a bad value throws
                        // while the text is drawn rather than here.
                        textPaint.color = Color.parseColor(colorHex)
                    }
                    if (isBold) {
                        textPaint.typeface = Typeface.DEFAULT_BOLD
                    }
                }

                override fun onClick(view: View) {
                    view.performHaptic()
                    // Clearing the selection to 0 and invalidating removes the pressed highlight
                    // before the caller's listener runs. The view must be a TextView.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }

        searchFrom = text.toString().indexOf(link.first, startIndex = searchFrom + 1, ignoreCase = false)
        if (searchFrom != -1) {
            spannableString.setSpan(
                clickableSpan,
                searchFrom,
                searchFrom + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    // making links clickable
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

// make the given strings bold and with the given color resource
fun TextView.makeColorAndBold(
    links: Array<String>,
    color: Int,
) {
    // color is a colour resource id that resources.getColor resolves, not a colour value. Matches
    // are found with the same ordered search as setClickableLinks.
    val spannableString = SpannableString(text)
    var searchFrom = -1
    for (link in links) {
        searchFrom = text.toString().indexOf(link, startIndex = searchFrom + 1, ignoreCase = false)
        if (searchFrom != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(color)),
                searchFrom,
                searchFrom + link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                searchFrom,
                searchFrom + link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.highlightLinks(
    links: ArrayList<String>,
    color: Int,
) {
    // For Text Highlighting
    /*
     *   pass the color like this R.color
     * .your Color Main
     * */

    val spannableString = SpannableString(text)
    // Same ordered search: each string is looked for after the previous match, and a miss restarts
    // the next search from 0.
    var searchFrom = -1
    for (link in links) {
        searchFrom = text.toString().indexOf(link, startIndex = searchFrom + 1, ignoreCase = false)
        if (searchFrom != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    resources.getColor(color),
                ),
                searchFrom,
                searchFrom + link.length,

                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,

            )
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "",
                    ResourcesCompat.getFont(context, R.font.highlight_font)!!,
                ),
                searchFrom,
                searchFrom + link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    movementMethod = LinkMovementMethod.getInstance()
    // The text is set in a posted runnable, after the current message. Text changed before then is
    // overwritten by the spans built from the text read here.
    post { setSpannedText(spannableString) }
}

// below method is use to set the span text
private fun TextView.setSpannedText(spannableString: SpannableString) {
    this.let {
        it.setText(
            spannableString,
            TextView.BufferType.SPANNABLE,
        )
    }
}
