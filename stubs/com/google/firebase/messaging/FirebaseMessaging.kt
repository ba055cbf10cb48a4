// Stand-in for Firebase Cloud Messaging (the push service, not served): hands out this app instance's registration token.
package com.google.firebase.messaging

import java.security.SecureRandom

class FirebaseMessaging private constructor() {

    /** The registration token of this app instance: made on first use, the same afterwards. */
    val token: String by lazy {
        // Random local hex, unlike Firebase's server-issued token delivered as a Task.
        ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
