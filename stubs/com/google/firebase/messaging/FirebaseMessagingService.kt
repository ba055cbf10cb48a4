// Stand-in for Firebase Cloud Messaging's service base class (the push service, not served): a plain Service with the
// two callbacks the app's push service overrides (onMessageReceived, onNewToken). Nothing delivers messages here: with
// no push service, they run only when a caller invokes them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
