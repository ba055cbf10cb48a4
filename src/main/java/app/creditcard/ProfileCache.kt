package app.creditcard

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.dalvitra.finanzas.data.remote.dto.ProfileResponseDto
import kotlinx.coroutines.flow.first

/**
 * Reads the cached profile response stored as a JSON string.
 */
class ProfileCache(private val context: Context) {
    private val gson = Gson()
    private val profileKey = stringPreferencesKey("profile_response")

    suspend fun loadProfile(): ProfileResponseDto? {
        val json = context.profileStore.data.first()[profileKey] ?: return null
        // Corrupt or incompatible JSON yields null, just like an empty cache.
        return runCatching {
            gson.fromJson(json, ProfileResponseDto::class.java)
        }.getOrNull()
    }

    /** Keeps the server's [profile] for the screens and schedulers that read it offline. */
    suspend fun saveProfile(profile: ProfileResponseDto) {
        context.profileStore.edit { it[profileKey] = gson.toJson(profile) }
    }

    /** Forgets the cached profile (logout and account deletion). */
    suspend fun clear() {
        context.profileStore.edit { it.remove(profileKey) }
    }
}
