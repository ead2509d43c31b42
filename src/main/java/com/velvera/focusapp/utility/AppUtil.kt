/*
 * Static helpers that schedule callbacks on the main thread or in a coroutine, turn HTML into
 * styled text and derive a device identifier. The identifier path runs from getDeviceUuid to
 * computeDeviceId, which hashes the Android ID read through the context from Controller. When that
 * yields an empty string, getDeviceUuid builds a UUID instead. The helpers share no state, so
 * calls need no ordering.
 */
package com.velvera.focusapp.utility

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Log
import com.velvera.focusapp.controller.Controller
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppUtil {
    companion object AppUtilCompanion {

        /**
         * Posts to a new Handler bound to the main looper, so callback runs on the main thread
         * after at least delayMillis; an exception while posting is printed, not thrown.
         */
        fun runAfterDelay(delayMillis: Long, callback: () -> Unit) {
            try {
                Handler(Looper.getMainLooper()).postDelayed({ callback() }, delayMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Runs the callback on the main thread once it is free. */
        fun runWhenReady(callback: () -> Unit) {
            Handler(Looper.getMainLooper()).post { callback() }
        }

        /**
         * Same as runAfterDelay but with a fixed 300 ms delay.
         */
        fun runAfterShortDelay(callback: () -> Unit) {
            try {
                Handler(Looper.getMainLooper()).postDelayed({ callback() }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The callback runs inside the given scope after the delay, so cancelling the scope first
         * skips it; the thread comes from the scope's dispatcher.
         */
        fun launchDelayed(
            callback: () -> Unit,
            coroutineScope: CoroutineScope,
            delayMillis: Long
        ) {
            coroutineScope.launch {
                delay(delayMillis)
                callback()
            }
        }

        /**
         * A null input is treated as empty text, giving an empty Spanned.
         */
        fun htmlToSpanned(raw: String?): Spanned {
            return Html.fromHtml(raw.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        }
        /**
         * Returns the MD5 hex string when one was computed, otherwise a UUID string whose high
         * bits are the hash code of "35".
         */
        fun getDeviceUuid(): String {
            val deviceId = computeDeviceId()
            if (deviceId.isNotEmpty()) {
                return deviceId
            }

            val m_szDevIDShort = "35"
            // Falls back to a UUID built from the hardware serial, or a fixed seed if unavailable
            try {
                // Reads Build.SERIAL by reflection; if that fails, the catch hashes the literal
                // "serial" instead, so a result is still returned.
                val serial = Build::class.java.getField("SERIAL")[null]!!.toString()
                return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (e: Exception) {
                return UUID(m_szDevIDShort.hashCode().toLong(), "serial".hashCode().toLong()).toString()
            }
        }
        @SuppressLint("HardwareIds")
        private fun computeDeviceId(context: Context = Controller.appContext()): String {
            val m_szDevIDShort = "35"
            val m_szAndroidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val m_szLongID = m_szDevIDShort + m_szAndroidID
            try {
                // Upper-case hex MD5 of the prefixed Android ID
                val mdEnc: MessageDigest = MessageDigest.getInstance("MD5")
                mdEnc.update(m_szLongID.toByteArray(), 0, m_szLongID.length)
                var md5 = ""
                val bytes: ByteArray = mdEnc.digest()
                for (i in bytes.indices) {
                    // Bytes at or below 0x0F get a leading zero so each byte becomes exactly two
                    // hex digits; for example 0x0A becomes "0a", not "a", keeping the digest 32
                    // characters long.
                    if ((bytes[i].toInt() and 0xFF) <= 0x0F) {
                        md5 += "0"
                    }
                    md5 += Integer.toHexString(bytes[i].toInt() and 0xFF)
                }
                // Locale.ENGLISH keeps upper-casing independent of the device locale.
                return md5.uppercase(Locale.ENGLISH)
            } catch (e: Exception) {
                val error = e.toString()
                Log.e("TAG", error)
            }
            // An empty result tells getDeviceUuid to fall back.
            return ""
        }
    }
}
