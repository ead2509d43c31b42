package com.velvera.focusapp.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import backend.Backend
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.velvera.focusapp.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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

    /** The device is online: its active network answers that it reaches the internet. */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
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
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = until { shadowOf(splash).nextStartedActivity }!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The texts shown under [v]. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
