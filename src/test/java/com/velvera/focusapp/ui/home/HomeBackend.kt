package com.velvera.focusapp.ui.home

import android.os.Looper
import app.focus.FocusRepository
import app.prefs.AppSettings
import backend.Backend
import com.google.gson.Gson
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** The backend stand-in (one per JVM: the app's clients read the base-URL setting once) and a signed-in user. */
object HomeBackend {
    val url: String by lazy {
        System.getProperty("backend.url") ?: Backend.shared().baseUrl().also { System.setProperty("backend.url", it) }
    }

    /** A new device logs in at the stand-in; its user is stored the way the app stores it. */
    fun signIn(): User {
        val answer = post("loginEstablished", mapOf("deviceId" to UUID.randomUUID().toString()))
        val gson = Gson()
        val user = gson.fromJson(gson.toJson((answer["data"] as Map<*, *>)["user"]), User::class.java)
        AppSettings.saveUser(user)
        AppSettings.saveTask(null)
        AppSettings.saveSleepCycle(null)
        return user
    }

    /** A custom goal created and started through the app's repository. */
    fun startedTask(seconds: Long): TaskModel = runBlocking {
        val userId = AppSettings.getUser()!!.id!!
        val created = FocusRepository.createUserTask(
            mapOf("taskTitle" to "Read", "taskDurationInSec" to seconds, "saveAsTemplate" to false, "userId" to userId)
        ).first().data!!
        FocusRepository.startSession(mapOf("userTaskId" to created.id!!, "userId" to userId)).first().data!!
            .also { AppSettings.saveTask(it) }
    }

    /** Runs the main looper (and lets background calls answer) until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(condition()) { "timed out" }
    }

    fun post(path: String, body: Map<String, Any>): Map<*, *> {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return Gson().fromJson(c.inputStream.reader().readText(), Map::class.java)
    }
}
