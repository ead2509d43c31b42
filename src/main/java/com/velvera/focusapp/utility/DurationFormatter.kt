package com.velvera.focusapp.utility

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and duration texts of the focus and sleep screens. Month labels are "MMMM yyyy"
 * (inputFormat), the month sent to the backend is "yyyy-MM" (outputFormat), dates sent to the
 * backend are "yyyy-MM-dd HH:mm:ss" (dateFormat), and durations read "HH:mm:ss".
 */
object DurationFormatter {
    const val inputFormat = "MMMM yyyy"
    const val outputFormat = "yyyy-MM"
    const val dateFormat = "yyyy-MM-dd HH:mm:ss"
    const val pattern = "HH:mm:ss"
    private const val serverFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    fun dateFormat(): SimpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    fun getTimeFormat(): String = "hh:mm:ss a"
    fun getDefaultFormat(): String = "yyyy-MM-dd"
    fun getDateTimeFormat(): String = "yyyy-MM-dd"
    fun sourceTimeFormat(): String = pattern

    /** The device clock corrected by the server's time. */
    fun getCorrectedTime(): Long = AppUtils.getCorrectedTime()

    /** Tomorrow (by the corrected clock) in the default date format. */
    val nextDate: String
        get() = formatDate(getCorrectedTime() + TimeUnit.DAYS.toMillis(1), getDefaultFormat())

    fun formatDate(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.ENGLISH).format(Date(time))

    /** A backend date (its ISO form or dateFormat) in [format]; "" when it can't be read. */
    fun formatDate(date: String?, format: String): String = formatDate(date, SimpleDateFormat(format, Locale.ENGLISH))

    fun formatDate(date: String?, format: SimpleDateFormat): String {
        val parsed = parse(date, serverFormat, utc = true) ?: parse(date, dateFormat) ?: return ""
        return format.format(parsed)
    }

    /** "yyyy-MM-dd hh:mm:ss a" or "yyyy-MM-dd HH:mm:ss" text re-written in [format]. */
    fun convertDateFormat(dateTime: String?, format: String): String =
        parseDateTime(dateTime)?.let { SimpleDateFormat(format, Locale.ENGLISH).format(it) } ?: (dateTime ?: "")

    fun convertDate(date: String?, from: String, to: String): String =
        parse(date, from)?.let { SimpleDateFormat(to, Locale.ENGLISH).format(it) } ?: ""

    fun convertTimeFormat(from: String, to: String, value: String?): String = convertDate(value, from, to)

    /** Whether [second] (a date, or a date and time as convertDateFormat reads it) falls on the day of [first], not before now. */
    fun isSameDay(first: String, second: String, format: String): Boolean {
        val a = parse(first, format) ?: return false
        val b = parseDateTime(second) ?: parse(second, format) ?: return false
        return formatDate(a.time, getDefaultFormat()) == formatDate(b.time, getDefaultFormat()) && b.time >= getCorrectedTime()
    }

    /** A duration in milliseconds as "HH:mm:ss", e.g. 5400000 gives "01:30:00"; null gives "00:00:00". */
    fun formatDuration(millis: Long?): String = formatTime(TimeUnit.MILLISECONDS.toSeconds(millis ?: 0))

    /** A duration in seconds as "HH:mm:ss". */
    fun formatTime(seconds: Long?): String {
        val total = seconds ?: 0
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    /** The clock time that the time picker hands back (epoch milliseconds, device zone) in [pattern]. */
    fun format(seconds: Long, pattern: String): String = formatDate(seconds, pattern)

    /** "HH:mm:ss" text as seconds, e.g. "01:30:00" gives 5400; unreadable text gives 0. */
    fun parseToSeconds(timeStamp: String?): Long {
        val parts = timeStamp?.split(":")?.map { it.trim().toLongOrNull() ?: return 0 } ?: return 0
        return parts.fold(0L) { acc, part -> acc * 60 + part }
    }

    fun timeToSeconds(time: String?): Long = parseToSeconds(time)

    fun getCurrentDate(): String = formatDate(getCorrectedTime(), inputFormat)

    fun getNextMonth(date: String?): String? = shiftMonth(date, 1)
    fun getPreviousMonth(date: String?): String? = shiftMonth(date, -1)

    /** The year of a month label, e.g. "March 2026" gives 2026. */
    fun getYear(date: String?): Int = calendarOf(date)?.get(Calendar.YEAR) ?: 0

    /** The month (1-12) of a month label, e.g. "March 2026" gives 3. */
    fun getMonth(date: String?): Int = (calendarOf(date)?.get(Calendar.MONTH) ?: -1) + 1

    private fun shiftMonth(date: String?, by: Int): String? {
        val calendar = calendarOf(date) ?: return null
        calendar.add(Calendar.MONTH, by)
        return formatDate(calendar.timeInMillis, inputFormat)
    }

    private fun calendarOf(date: String?): Calendar? =
        parse(date, inputFormat)?.let { Calendar.getInstance().apply { time = it } }

    private fun parseDateTime(text: String?): Date? = parse(text, "yyyy-MM-dd hh:mm:ss a") ?: parse(text, dateFormat)

    private fun parse(text: String?, format: String, utc: Boolean = false): Date? {
        if (text.isNullOrEmpty()) return null
        val f = SimpleDateFormat(format, Locale.ENGLISH)
        if (utc) f.timeZone = TimeZone.getTimeZone("UTC")
        f.isLenient = false
        return runCatching { f.parse(text) }.getOrNull()
    }
}
