// Stand-in for the withdraw-funds library's Application base class (the maker's separate library;
// not served). The app's Application (Controller) extends it; the library's screens take their
// Application from here.
package com.velvera.withdrawfunds.controller

import android.app.Application

open class LibController : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        private var application: Application? = null

        @JvmStatic
        fun getApplication(): Application =
            application ?: throw IllegalStateException("LibController has not been created")
    }
}
