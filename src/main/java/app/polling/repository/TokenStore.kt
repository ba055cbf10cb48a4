/*
 * Keeps the access and refresh tokens, a registration flag and a trial start day in the auth_prefs
 * DataStore. Reads take the current snapshot with first(), and each write is one edit transaction,
 * so keys written together change together. clearTokens drops only the two tokens, while clearAll
 * also drops the flag and the trial day.
 */
package app.polling.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TokenStore(private val context: Context) {

    @JvmField
    internal val accessTokenKey = stringPreferencesKey("access_token")
    @JvmField
    internal val refreshTokenKey = stringPreferencesKey("refresh_token")
    @JvmField
    internal val isRegisteredKey = booleanPreferencesKey("is_registered")
    @JvmField
    internal val trialStartEpochDayKey = longPreferencesKey("trial_start_epoch_day")

    /**
     * Emits a new (access, refresh) pair on every store change; either side is null when that key
     * is absent.
     */
    val tokensFlow: Flow<Pair<String?, String?>> = context.dataStore.data.map {
        Pair(it[accessTokenKey], it[refreshTokenKey])
    }

    suspend fun getAccessToken(): String? {
        return context.dataStore.data.first()[accessTokenKey]
    }

    /** The access token, under the name the widget's token refresher reads it. */
    suspend fun getToken(): String? = getAccessToken()

    suspend fun getRefreshToken(): String? {
        return context.dataStore.data.first()[refreshTokenKey]
    }

    /**
     * Writes only the access token; a stored refresh token is left as it was.
     */
    suspend fun saveAccessToken(token: String) {
        context.dataStore.edit { prefs ->
            prefs[accessTokenKey] = token
        }
    }

    suspend fun saveTokens(access: String, refresh: String) {
        context.dataStore.edit { prefs ->
            prefs[accessTokenKey] = access
            prefs[refreshTokenKey] = refresh
        }
    }

    suspend fun clearTokens() {
        context.dataStore.edit { prefs ->
            prefs.remove(accessTokenKey)
            prefs.remove(refreshTokenKey)
        }
    }

    suspend fun clearAll() {
        context.dataStore.edit { prefs ->
            prefs.remove(accessTokenKey)
            prefs.remove(refreshTokenKey)
            prefs.remove(isRegisteredKey)
            prefs.remove(trialStartEpochDayKey)
        }
    }

    /**
     * Stores the start day only when none is stored, so repeated calls keep the first value, e.g.
     * a stored 19000 stays 19000.
     */
    suspend fun startTrialIfNeeded() {
        val prefs = context.dataStore.data.first()
        val trialStartEpochDay = prefs[trialStartEpochDayKey]
        if (trialStartEpochDay == null) {
            // LocalDate.now() uses the system default time zone, and toEpochDay gives the day
            // count as a Long.
            val startDate = java.time.LocalDate.now().toEpochDay()
            context.dataStore.edit { prefs ->
                prefs[trialStartEpochDayKey] = startDate
            }
        }
    }
}
