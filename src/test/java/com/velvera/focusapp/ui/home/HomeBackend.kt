package com.velvera.focusapp.ui.home

import app.focus.FocusRepository
import app.prefs.AppSettings
import backend.Backend
import com.google.gson.Gson
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL

/** The backend stand-in (one per JVM: the app's clients read the base-URL setting once) and the user's goals. */
object HomeBackend {
    val url: String by lazy {
        System.getProperty("backend.url") ?: Backend.shared().baseUrl().also { System.setProperty("backend.url", it) }
    }

    /** A custom goal created through the app's repository. */
    fun createdTask(seconds: Long): TaskModel = runBlocking {
        val userId = AppSettings.getUser()!!.id!!
        FocusRepository.createUserTask(
            mapOf("taskTitle" to "Read", "taskDurationInSec" to seconds, "saveAsTemplate" to false, "userId" to userId)
        ).first().data!!
    }

    /** A custom goal created and started through the app's repository. */
    fun startedTask(seconds: Long): TaskModel = runBlocking {
        val userId = AppSettings.getUser()!!.id!!
        FocusRepository.startSession(mapOf("userTaskId" to createdTask(seconds).id!!, "userId" to userId)).first().data!!
            .also { AppSettings.saveTask(it) }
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
