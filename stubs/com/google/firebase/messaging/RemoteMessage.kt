// Stand-in for Firebase Cloud Messaging's message (the push service, not served): its id and its notification's title and body.
package com.google.firebase.messaging

class RemoteMessage(val messageId: String?, val notification: Notification?) {

    class Notification(val title: String?, val body: String?)
}
