package app.polling.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.AnonymousAuthRequestDto
import java.util.UUID

/**
 * Obtains an access token by signing in anonymously with a per-install device id that is kept
 * across sign-ins.
 */
class AnonymousSession(
    private val context: Context,
    private val api: ApiService,
    private val tokenStore: TokenStore
) {
    private val deviceIdKey = stringPreferencesKey("device_id")

    /**
     * Signs in only when no access token is stored; a stored token is not checked for expiry here.
     */
    suspend fun ensureAuthenticated() {
        if (tokenStore.getAccessToken() == null) {
            signInAnonymously()
        }
    }

    /** MainActivity's name for [ensureAuthenticated]. */
    suspend fun ensureSession() = ensureAuthenticated()

    /** Forgets the device id, so the next anonymous sign-in starts a new device identity. */
    suspend fun clear() {
        context.deviceStore.edit { it.clear() }
    }

    /** Autenticación anónima con el id del dispositivo; guarda el token recibido. */
    suspend fun signInAnonymously() {
        // Reusing the stored id means repeat sign-ins send the same device id rather than a new
        // one.
        val deviceId = getOrCreateDeviceId()
        val response = api.createAnonymousAuth(AnonymousAuthRequestDto(deviceId = deviceId))
        tokenStore.saveAccessToken(response.token)
    }

    suspend fun getOrCreateDeviceId(): String {
        // Read and created in one edit, so two first-time callers get the same id.
        var id = ""
        context.deviceStore.edit { prefs ->
            id = prefs[deviceIdKey] ?: UUID.randomUUID().toString().also { prefs[deviceIdKey] = it }
        }
        return id
    }
}
