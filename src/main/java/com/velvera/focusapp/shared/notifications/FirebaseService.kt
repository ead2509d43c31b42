/*
 * Handles Firebase Cloud Messaging callbacks. For a data message, it stores the payload's code in
 * a state flow held in the companion object, shared by every instance of the service. It then
 * posts a high-importance notification whose tap opens HomeActivity with the notification type as
 * an extra. On a token refresh, it sends the device id, language, device type and token to
 * UserRepository from a global coroutine. The channel id "Velvera" is written both in
 * createNotificationChannel and in the builder, so the two must stay equal or the notification has
 * no channel on API 26 and above.
 */
package com.velvera.focusapp.shared.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.prefs.LanguageManager
import app.api.general.UserRepository
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.extension.toJson
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.utility.AppUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FirebaseService : FirebaseMessagingService(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Codes are plain strings matched against the payload's "code" field; "none" stands for a
     * message that carried no code.
     */
    enum class NotificationType(val code: String) {
        UPDATE_BALANCE("5"),
        DEFAULT("none")
    }

    data class NotificationEvent(
        val eventType: String = NotificationType.DEFAULT.code
    )

    /**
     * This runs before every notification. Creating a channel with an id that already exists does
     * not change its importance, so repeating the call is harmless.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val id = "Velvera"
            val description = "NOTIFICATION"
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val mChannel: NotificationChannel
            mChannel = NotificationChannel(id, name, importance)
            mChannel.description = description
            val notificationManager: NotificationManager? = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }


    private fun updateEvent(code: String) {
        // eventType is the only constructor field, so copy(code) replaces just that value.
        eventState.update { it.copy(code) }
    }

    companion object{
        /**
         * Kept in the companion object so the latest event outlives each service instance that the
         * system creates and destroys.
         */
        private val eventState = MutableStateFlow(
            NotificationEvent(NotificationType.DEFAULT.code)
        )
    }


    @SuppressLint("ServiceCast")
    private fun showNotification(
        title: String, message: String,
        context: Context,
        notificationType: String
    ) {
        val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        createNotificationChannel()

        val intent = Intent(context, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("notificationType", notificationType)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so an older notification's tap carries the newest notificationType.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val bigStyle = NotificationCompat.BigTextStyle()
        // The <b> tags are removed only for the expanded title and text; setContentTitle below
        // still receives the raw title.
        val bigTitle = title.replace("<b>", "").replace("</b>", "")
        bigStyle.setBigContentTitle(bigTitle)
        val bigText = message.replace("<b>", "").replace("</b>", "")
        bigStyle.bigText(bigText)

        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.notification_large_icon)

        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            context, "Velvera"
        ).setStyle(bigStyle).setContentTitle(title).setContentText(bigText).setAutoCancel(true)
            .setSmallIcon(R.drawable.notification_small_icon).setLargeIcon(largeIcon).setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * A message with an empty data map shows nothing and leaves eventState unchanged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("OnNotificationReceived", remoteMessage.data.toJson().toString())


        // Check if the message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Update UI or perform actions based on the payload.

            var title = (remoteMessage.data["title"] ?: getString(R.string.app_name))
            var message = (remoteMessage.data["body"] ?: getString(R.string.app_name))
            val notificationType =
                (remoteMessage.data["notificationType"]
                    ?: NotificationType.DEFAULT.code)
            val code = remoteMessage.data["code"]
            // A missing code resets the state to DEFAULT, so a code from an earlier message is not
            // kept.
            code?.let {
                updateEvent(it)
            } ?: updateEvent(NotificationType.DEFAULT.code)



            // The application context builds the intent and notification instead of the service
            // itself.
            showNotification(title, message, Controller.getAppContext(), notificationType)


        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.e("FCM_TOKEN", "new token received")

        // GlobalScope keeps the registration request running even after the service is destroyed.
        GlobalScope.launch {
            val data: MutableMap<String, String> = HashMap()
            data["deviceId"] = AppUtil.getDeviceUuid()
            data["language"] = LanguageManager.getLanguage().name
            data["deviceType"] = "Android"


            data["notificationToken"] = token
            UserRepository.postData(data).collect {
                // Success is a non-null response whose code equals RESPONSE_OK; any other response
                // is collected without logging.
                if (it != null && it.code == ApiEndpoints.RESPONSE_OK) {
                    Log.e("Was success", it.message)
                }
            }
        }


    }

}
