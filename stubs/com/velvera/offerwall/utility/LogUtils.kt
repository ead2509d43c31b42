// Stand-in for the offerwall library's logger (the maker's separate library; not served).
package com.velvera.offerwall.utility

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
