/*
 * Persists the daily reminder's enabled flag, hour and minute in the notification_prefs DataStore.
 * The three flows emit the raw stored values, with null for anything never written. getHomePage
 * reads one snapshot and fills in defaults, so callers see the reminder enabled at 20:00 when
 * nothing is stored. Writes go through DataStore edit transactions, so each call is applied
 * atomically.
 */
package app.reminder

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// DataStore de las preferencias del recordatorio diario
private val Context.notificationDataStore: DataStore<Preferences> by preferencesDataStore(
    "notification_prefs"
)

/**
 * Preferencias relacionadas con el recordatorio diario de gastos.
 *
 * Usa DataStore para persistir el estado del recordatorio (activado, hora, minuto).
 */
class NotificationPreferences(private val context: Context) {

    companion object {
        /**
         * These key names link the written values to the flows and to getHomePage, and renaming
         * one orphans what is already stored.
         */
        val REMINDER_ENABLED = booleanPreferencesKey("reminder_enabled")
        val REMINDER_HOUR = intPreferencesKey("reminder_hour")
        val REMINDER_MINUTE = intPreferencesKey("reminder_minute")
    }

    val reminderEnabled: Flow<Boolean?> =
        context.notificationDataStore.data.map { it[REMINDER_ENABLED] }

    val reminderHour: Flow<Int?> =
        context.notificationDataStore.data.map { it[REMINDER_HOUR] }

    val reminderMinute: Flow<Int?> =
        context.notificationDataStore.data.map { it[REMINDER_MINUTE] }

    suspend fun setDailyEnabled(enabled: Boolean) {
        // The transform is a SettingLambda built from enabled, cast to the suspend function type
        // that edit expects.
        context.notificationDataStore.edit(SettingLambda(enabled, null, 0) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setDailyTime(hour: Int, minute: Int) {
        // Hour and minute are set in one transaction, so no reader sees a new hour paired with the
        // old minute.
        context.notificationDataStore.edit {
            it[REMINDER_HOUR] = hour
            it[REMINDER_MINUTE] = minute
        }
    }

    fun getNotificationStore() = this

    /** Lo guardado, con los valores por defecto del recordatorio: activado a las 20:00. */
    suspend fun getHomePage(): DailyReminderPrefs {
        val prefs = context.notificationDataStore.data.first()
        return DailyReminderPrefs(
            prefs[REMINDER_ENABLED] ?: true,
            prefs[REMINDER_HOUR] ?: 20,
            prefs[REMINDER_MINUTE] ?: 0,
        )
    }
}

data class DailyReminderPrefs(val dailyEnabled: Boolean, val dailyHour: Int, val dailyMinute: Int)
