package com.velvera.focusapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start: Robolectric's sandbox is entered only through its JUnit runner, so this runner class
 * (not matched by surefire's test patterns) starts the backend stand-in, points the app at it, launches
 * the launcher Activity with the Application the manifest names, follows the Activities it starts,
 * prints the Activity reached and the texts on screen, and saves a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = Backend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        // Robolectric creates no content providers by itself; the Facebook SDK starts from its provider.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        val splash = try {
            Class.forName("com.velvera.focusapp.ui.splash.SplashActivity")
        } catch (e: ClassNotFoundException) {
            throw AssertionError("SplashActivity is not in the build yet (see left-out.txt)")
        }
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(splash as Class<Activity>).setup().get()
        println("started: ${activity.javaClass.name}")
        var next = follow(activity)
        while (next != null) {
            activity = next
            println("routed to: ${activity.javaClass.name}")
            next = follow(activity)
        }
        println("Activity reached: ${activity.javaClass.name}")
        dump(activity.window.decorView, 1)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
        backend.stop()
    }

    /** Lets the main looper and the app's background calls run; returns the next Activity it starts, if any. */
    private fun follow(activity: Activity): Activity? {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent: Intent? = shadowOf(activity).nextStartedActivity
            if (intent?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(cls, intent).setup().get()
            }
            Thread.sleep(50)
        }
        return null
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }
        if (text != null) println("  ".repeat(depth) + v.javaClass.simpleName + " \"" + text + "\"")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
