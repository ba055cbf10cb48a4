/*
 * Turns each push message that carries a notification into a local notification.
 */
package com.dalvitra.finanzas.data.notifications

import app.prefs.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Push service: shows each pushed notification on the reminders channel. Its entry point
 * (MessagingServiceEntryPoint) injects nothing; the device token is sent by RemoteSource at each
 * start of the app.
 */
class DalvitraMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification ?: return
        // The id hashes messageId, else the title; with both null, null.hashCode() is 0, and a
        // missing title or body shows as empty text.
        NotificationHelper(this).show(
            (message.messageId ?: notification.title).hashCode(),
            notification.title ?: "",
            notification.body ?: ""
        )
    }
}
