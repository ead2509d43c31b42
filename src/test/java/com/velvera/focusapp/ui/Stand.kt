package com.velvera.focusapp.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import app.prefs.AppSettings
import app.prefs.PrefsStore
import backend.Backend
import com.android.billingclient.api.PlayStoreStandIn
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.home.HomeBackend
import com.velvera.focusapp.ui.subscription.BillingClientExtension
import com.velvera.focusapp.ui.splash.SplashActivity
import com.velvera.focusapp.ui.useronboarding.IntroActivity
import com.velvera.focusapp.ui.useronboarding.SocialLoginActivity
import com.velvera.focusapp.ui.useronboarding.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The backend stand-in the screen tests share, a device of their own, and the waits for the app's calls. */
object Stand {
    val backend: Backend by lazy { Backend.shared().also { System.setProperty("backend.url", it.baseUrl()) } }

    /** A device with its own ANDROID_ID, which the stand-in takes for a new user, and an unpaid store. */
    fun newDevice(id: String) {
        backend
        PlayStoreStandIn.reset()
        newProcess()
        // The platform installs the Facebook SDK's init provider (declared in the manifest) before the app runs.
        if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /** The screens opened through [open]. */
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** The app's next start runs in a new process: the screens opened here close, and what the app keeps in memory (billing client, settings, once-a-run flags) starts over. */
    fun newProcess() {
        closeScreens()
        // What the closed screens asked to start is gone with them.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        for ((type, field) in listOf(BillingClientExtension::class.java to "instance", PrefsStore::class.java to "instance", AppSettings::class.java to "currentUser")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Controller.isFeedbackShown = false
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

    /** Starts the app on a new device (through [link], a deep link, if given) and returns the Activity the splash routes to (social login). */
    fun loggedInDevice(id: String, link: Intent? = null): Activity {
        newDevice(id)
        return follow(open(SplashActivity::class.java, link))
    }

    /** Opens the Activity [type] (with [intent]) as the system would. */
    fun open(type: Class<out Activity>, intent: Intent? = null): Activity =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Closes the screens opened through [open], so that they no longer answer the app's libraries in later tests. */
    fun closeScreens() {
        opened.forEach { runCatching { it.close() } }
        opened.clear()
    }

    /** Opens the Activity that [a] starts next, as the system would. */
    fun follow(a: Activity, ms: Long = 8000): Activity {
        val intent = until(ms) { shadowOf(a).nextStartedActivity }!!
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The resumed fragment (a tab, a sheet) of type [T] on [a], at any depth. */
    inline fun <reified T : Fragment> shown(a: FragmentActivity, ms: Long = 8000): T? =
        until(ms) { fragments(a.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed } }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps row [index] of the first list under [v], once the list shows it. */
    fun tapRow(v: View, index: Int = 0) {
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) }
        }
        until { list(v)?.takeIf { it.childCount > index } }!!.getChildAt(index).performClick()
    }

    /** A new user's way from the app's start (through [link], if given) to Home: hidden login, the welcome form (a name, the first country), the tutorial; notifications allowed. */
    fun home(id: String, link: Intent? = null): HomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = loggedInDevice(id, link) as SocialLoginActivity
        repeat(3) { login.binding.btnSkip.performClick() }
        val welcome = follow(login) as WelcomeActivity
        welcome.binding.edtUserName.setText("Ann")
        welcome.binding.edtCountry.performClick()
        tapRow(shown<DialogFragment>(welcome)!!.requireView())
        until { welcome.binding.country }
        welcome.binding.btnSend.performClick()
        val intro = follow(welcome) as IntroActivity
        repeat(intro.viewPagerAdapter!!.itemCount) { intro.binding.btnNext.performClick() }
        return follow(intro) as HomeActivity
    }

    /** The app started again on this device (a new process): the splash routes the user to Home. */
    fun nextStart(): HomeActivity {
        newProcess()
        return follow(open(SplashActivity::class.java)) as HomeActivity
    }

    /** A user who signed in and saved a profile before (and did [before]) starts the app again: the splash routes to Home. */
    fun returningUser(id: String, before: () -> Unit = {}): HomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        loggedInDevice(id)
        val userId = AppSettings.getUser()!!.id!!
        HomeBackend.post("hideLogin", mapOf("userId" to userId, "packageName" to "com.velvera.focusapp"))
        HomeBackend.post("populateUser", mapOf("userId" to userId, "name" to "Ada", "country" to "India"))
        before()
        return follow(open(SplashActivity::class.java)) as HomeActivity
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
