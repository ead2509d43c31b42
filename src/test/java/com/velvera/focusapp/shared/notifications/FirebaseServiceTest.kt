/*
 * Checks FirebaseService in two cases: a data message becomes one notification that opens
 * HomeActivity, and a new token reaches the backend for the signed-in user.
 */
package com.velvera.focusapp.shared.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.prefs.AppSettings
import com.google.firebase.messaging.RemoteMessage
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {

    @Test
    fun dataMessageBecomesANotificationThatOpensHome() {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The title carries HTML tags, and the shown title "Goal done" has them removed.
            putString("title", "<b>Goal done</b>")
            putString("body", "You earned 40 coins")
            // Expected back unchanged as an extra on the intent that opens HomeActivity.
            putString("notificationType", "5")
        }))
        val app = RuntimeEnvironment.getApplication()
        // single() also fails the test if more or fewer than one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Goal done", shadowOf(shown).bigContentTitle)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component?.className)
        assertEquals("5", opens.getStringExtra("notificationType"))
    }

    @Test
    fun aNewTokenGoesToTheBackend() {
        Stand.loggedInDevice("push-token")
        // The !! fail the test if Stand.loggedInDevice left no user with an id in AppSettings.
        val userId = AppSettings.getUser()!!.id!!
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", Stand.until { Stand.backend.notificationTokenOf(userId) })
    }
}
