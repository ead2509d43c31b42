package com.velvera.focusapp.ui.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.LayoutTimerOverlayBinding
import com.velvera.focusapp.timer.service.FloatingViewService
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.views.spinnertimer.SpinnerTimeAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import kotlin.math.abs
import kotlin.math.sign

/** Home's focus tab as a user reaches it from the app's start, and the floating widget as the device runs it. */
object FocusScreens {
    /** How long a step may take to show: the app's calls go to the stand-in and back. */
    const val WAIT = 20_000L

    private var widgetService: ServiceController<FloatingViewService>? = null

    /** The app starts for a returning user (who did [before]) on a device that lets it draw over other apps: Home. */
    fun home(device: String, before: () -> Unit = {}): HomeActivity {
        ShadowSettings.setCanDrawOverlays(true)
        return Stand.returningUser(device, before)
    }

    /** The screens and the widget close, so that they no longer answer the app in later tests. */
    fun close() {
        widgetService?.destroy()
        widgetService = null
        Stand.closeScreens()
    }

    /** The resumed fragment of type [T] on [home] that is [ready]. */
    inline fun <reified T : Fragment> shown(home: HomeActivity, crossinline ready: (T) -> Boolean = { true }): T =
        Stand.until(WAIT) { all(home).filterIsInstance<T>().lastOrNull { it.isResumed && ready(it) } }
            ?: error("no ${T::class.simpleName} ready: ${all(home).map { "${it.javaClass.simpleName} ${it.isResumed}" }}")

    fun all(home: HomeActivity): List<Fragment> = Stand.fragments(home.supportFragmentManager)

    fun <T : ViewDataBinding> binding(f: Fragment): T = DataBindingUtil.getBinding(f.requireView())!!

    /** The message dialog that [tap] shows. */
    fun alert(tap: () -> Unit): AlertDialog {
        val before = ShadowDialog.getShownDialogs().size
        tap()
        return Stand.until(WAIT) { ShadowDialog.getShownDialogs().drop(before).filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }!!
    }

    /** The widget's service as the device runs it: each intent the app sends it is delivered (the first creates it). */
    class Widget {
        val actions = mutableListOf<String>()

        /** Delivers what the app sent (a service that stopped itself drops the rest); true once [action] was among it. */
        fun got(action: String): Boolean {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val sent = generateSequence { app.nextStartedService }.toList()
            for (intent in sent.filter { it.component?.className == FloatingViewService::class.java.name }) {
                if (widgetService != null && stopped()) break
                (widgetService ?: Robolectric.buildService(FloatingViewService::class.java, intent).create().also { widgetService = it })
                    .withIntent(intent).startCommand(0, actions.size)
                actions += intent.action!!
            }
            return action in actions
        }

        /** The widget's view over other apps, or null when none shows. */
        fun view(): LayoutTimerOverlayBinding? {
            val manager = widgetService?.get()?.getSystemService(WindowManager::class.java) ?: return null
            val root: View = Shadow.extract<ShadowWindowManagerImpl>(manager).views.lastOrNull() ?: return null
            return DataBindingUtil.getBinding(root)
        }

        /** Whether the service stopped itself; the device then ends it. */
        fun stopped(): Boolean {
            val service = widgetService ?: return true
            if (!shadowOf(service.get()).isStoppedBySelf) return false
            service.destroy()
            widgetService = null
            return true
        }
    }

    /** Drags [wheel] as a finger does until [value] stands in its middle, and lets it settle there. */
    fun spin(wheel: RecyclerView, value: Int) {
        Stand.until { wheel.takeIf { it.childCount > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Stand.until { wheel.takeIf { it.scrollState == RecyclerView.SCROLL_STATE_IDLE } }
        val middle = wheel.height / 2f
        val shown = (0 until wheel.childCount).map { wheel.getChildAt(it) }.minBy { abs((it.top + it.bottom) / 2f - middle) }
        val rows = (wheel.adapter as SpinnerTimeAdapter).currentList.indexOf(value) - wheel.getChildAdapterPosition(shown)
        val dy = rows * shown.height + sign(rows.toFloat()) * ViewConfiguration.get(wheel.context).scaledTouchSlop
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Long, y: Float) = wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0, middle)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step * 20L, middle - dy * step / 10)
        touch(MotionEvent.ACTION_MOVE, 1000, middle - dy)
        touch(MotionEvent.ACTION_UP, 1000, middle - dy)
        Stand.until { wheel.takeIf { it.scrollState == RecyclerView.SCROLL_STATE_IDLE } }
    }
}
