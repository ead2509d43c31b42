package com.velvera.focusapp.ui.home

import app.focus.FocusRepository
import app.focus.event.FocusTaskEvent
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8: a custom goal sent as NewGoalFragment sends it is stored at the backend. */
@RunWith(RobolectricTestRunner::class)
class NewGoalTest {
    @Test
    fun aCustomGoalIsStoredAtTheBackend() {
        val user = HomeBackend.signIn()
        val vm = FocusViewModel()
        vm.focusState.send(FocusTaskEvent.CreateTaskRequest(
            mapOf("taskTitle" to "Read", "taskDurationInSec" to 600, "saveAsTemplate" to false)))
        HomeBackend.idleUntil { vm.focusState.value.createTask != null }
        val tasks = runBlocking { FocusRepository.getUserTaskList(mapOf("userId" to user.id)).first().data }
        assertEquals(vm.focusState.value.createTask!!.id, tasks!!.single().id)
        assertEquals("Read", tasks.single().taskName)
    }
}
