package com.velvera.focusapp.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import backend.Backend
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.home.HomeBackend
import com.velvera.focusapp.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backend stand-in the screen tests share, a device of their own, and the waits for the app's calls. */
object Stand {
    val backend: Backend by lazy { Backend.shared().also { System.setProperty("backend.url", it.baseUrl()) } }

    /** A device with its own ANDROID_ID, which the stand-in takes for a new user. */
    fun newDevice(id: String) {
        backend
        // The platform installs the Facebook SDK's init provider (declared in the manifest) before the app runs.
        if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /** Runs the main looper until [check] gives a value: the app's calls answer on background threads. */
    fun <T> until(ms: Long = 8000, check: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The Activity [a] starts next, by class name. */
    fun next(a: Activity, ms: Long = 8000): String? = until(ms) { shadowOf(a).nextStartedActivity }?.component?.className

    /** Starts the app on a new device and returns the Activity the splash routes to (social login). */
    fun loggedInDevice(id: String): Activity {
        newDevice(id)
        return follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
    }

    /** Opens the Activity that [a] starts next, as the system would. */
    fun follow(a: Activity, ms: Long = 8000): Activity {
        val intent = until(ms) { shadowOf(a).nextStartedActivity }!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** A user who signed in and saved a profile before starts the app again: the splash routes to Home. */
    fun returningUser(id: String): HomeActivity {
        loggedInDevice(id)
        val userId = AppSettings.getUser()!!.id!!
        HomeBackend.post("hideLogin", mapOf("userId" to userId, "packageName" to "com.velvera.focusapp"))
        HomeBackend.post("populateUser", mapOf("userId" to userId, "name" to "Ada", "country" to "India"))
        return follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get()) as HomeActivity
    }

    /** The toolbar of Home's focus tab (profile picture to Settings, balance to Withdraw). */
    fun toolbar(home: HomeActivity): LayoutToolbarBinding = until {
        home.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<FocusFragment>()?.firstOrNull()
    }!!.binding.layoutToolbar

    /** The rows [list] has laid out, once it shows any. */
    fun rows(list: RecyclerView): List<View> =
        until { list.takeIf { it.childCount > 0 } }?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()

    /** The texts shown under [v]. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
