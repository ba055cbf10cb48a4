/*
 * Keeps the app-lock settings and a salted PIN hash in the Preferences DataStore and exposes each
 * setting as a Flow with its default applied. The settings are the enabled flag, the timeout in
 * minutes and the fingerprint-shortcut flag. Each setter makes one edit. setPin draws a random
 * 16-byte salt, hashes the PIN with hashPin and stores hash and salt together. checkPin reads one
 * snapshot, hashes the input again with the stored salt and compares the Base64 strings, so it
 * returns false until setPin has run.
 */
package app.lock2

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppLockManager(private val context: Context) {

    companion object {

        @JvmField val lockEnabledKey = booleanPreferencesKey("lock_enabled")
        private val lockTimeoutMinutesKey = intPreferencesKey("lock_timeout_minutes")
        private val lockPinHashKey = stringPreferencesKey("lock_pin_hash")
        private val lockPinSaltKey = stringPreferencesKey("lock_pin_salt")
        @JvmField val lockBiometricShortcutKey = booleanPreferencesKey("lock_biometric_shortcut")

        /** PBKDF2-HMAC-SHA256 of [pin] with [salt], Base64 encoded. */
        fun hashPin(pin: String, salt: ByteArray): String {
            // This uses 12000 iterations and a 256-bit derived key. Changing either value means no
            // hash stored earlier can match again.
            val spec = PBEKeySpec(pin.toCharArray(), salt, 12000, 256)
            val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
            return Base64.getEncoder().encodeToString(encoded)
        }

    }

    val enabledFlow: Flow<Boolean> =
        context.appLockDataStore.data.map { it[lockEnabledKey] ?: false }

    /**
     * With no stored value this reads 10. setTimeoutMinutes stores any Int without checking it.
     */
    val timeoutFlow: Flow<Int> =
        context.appLockDataStore.data.map { it[lockTimeoutMinutesKey] ?: 10 }

    val pinHashFlow: Flow<String?> =
        context.appLockDataStore.data.map { it[lockPinHashKey] }

    val pinSaltFlow: Flow<String?> =
        context.appLockDataStore.data.map { it[lockPinSaltKey] }

    /** With no stored value, the fingerprint shortcut reads as on. */
    val biometricShortcutFlow: Flow<Boolean> =
        context.appLockDataStore.data.map { it[lockBiometricShortcutKey] ?: true }

    suspend fun setBiometricShortcut(enabled: Boolean) {
        context.appLockDataStore.edit { prefs ->
            prefs[lockBiometricShortcutKey] = enabled
        }
    }

    suspend fun setTimeoutMinutes(minutes: Int) {
        context.appLockDataStore.edit { prefs ->
            prefs[lockTimeoutMinutesKey] = minutes
        }
    }

    suspend fun setLockEnabled(enabled: Boolean) {
        context.appLockDataStore.edit { prefs ->
            prefs[lockEnabledKey] = enabled
        }
    }

    suspend fun setPin(pin: String) {
        // Each call makes a new salt, so setting the same PIN twice stores two different hashes.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val hash = hashPin(pin, salt)
        // Hash and salt are written in one edit, so a reader never sees a new hash paired with an
        // old salt.
        context.appLockDataStore.edit { prefs ->
            prefs[lockPinHashKey] = hash
            prefs[lockPinSaltKey] = Base64.getEncoder().encodeToString(salt)
        }
    }

    suspend fun checkPin(pin: String): Boolean {
        // first() takes a single snapshot, so the hash and salt come from the same state.
        val prefs = context.appLockDataStore.data.first()
        // A missing hash or salt means no PIN is set, and every input is rejected.
        val hashB64 = prefs[lockPinHashKey] ?: return false
        val saltB64 = prefs[lockPinSaltKey] ?: return false
        val salt = Base64.getDecoder().decode(saltB64)
        val computed = hashPin(pin, salt)
        // The strings match only when the same PIN and salt produce the same Base64 text.
        return computed == hashB64
    }

}
