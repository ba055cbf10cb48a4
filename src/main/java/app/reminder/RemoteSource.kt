/*
 * Sends the messaging token to the backend through ApiService.
 */
package app.reminder

import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.RegisterDeviceTokenRequestDto
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Registers this device's push token with the backend so it can send notifications.
 */
class RemoteSource(
    private val api: ApiService
) {
    /** Sends the messaging token; a failed request is retried at the next start. */
    suspend fun register() {
        // runCatching catches every exception from building or sending the request, so register
        // never throws to its caller.
        runCatching { api.registerDeviceToken(RegisterDeviceTokenRequestDto(FirebaseMessaging.getInstance().token)) }
    }
}
