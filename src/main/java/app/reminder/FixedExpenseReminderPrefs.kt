package app.reminder

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Persistencia de las preferencias de recordatorio para gastos fijos.
 *
 * Los datos se serializan como JSON bajo la clave "settings_map" en un
 * DataStore dedicado ("fixed_expense_reminders"), con una entrada por nombre
 * de gasto y la clave "__card_payment__" para el pago de tarjeta.
 *
 * @param context Contexto; se usa su fixedExpenseReminderStore.
 */
class FixedExpenseReminderPrefs(private val context: Context) {
    private val gson = Gson()
    private val settingsKey = stringPreferencesKey("settings_map")
    private val expenseListType: Type =
        object : TypeToken<MutableMap<String, ReminderSetting>>() {}.type

    /** Lee el mapa de configuraciones desde DataStore. Retorna mapa vacío si no existe. */
    val settings: Flow<Map<String, ReminderSetting>> =
        context.fixedExpenseReminderStore.data.map { prefs ->
            val json = prefs[settingsKey] ?: return@map emptyMap()
            // fromJson returns null for a JSON value of null, and that case also falls back to an
            // empty map.
            gson.fromJson<Map<String, ReminderSetting>>(json, expenseListType) ?: emptyMap()
        }

    val store: Flow<Map<String, ReminderSetting>> get() = settings

    /** Guarda la configuración de [name] dentro del mapa persistido. */
    suspend fun saveSetting(name: String, setting: ReminderSetting) {
        context.fixedExpenseReminderStore.edit { prefs ->
            val current: MutableMap<String, ReminderSetting> = prefs[settingsKey]?.let {
                // The map is read again inside edit, so the write is made against the latest
                // stored value and not against a cached Flow value.
                gson.fromJson<MutableMap<String, ReminderSetting>>(it, expenseListType)
            } ?: mutableMapOf()
            current[name] = setting
            // The whole map is rewritten each time. The other entries are kept because they were
            // read into current.
            prefs[settingsKey] = gson.toJson(current)
        }
    }
}

/** copy de la data class original, sobre el copy$default que conserva ReminderSetting. */
fun ReminderSetting.copy(enabled: Boolean = this.enabled, daysBefore: Int = this.daysBefore) =
    ReminderSetting.`copy$default`(this, enabled, daysBefore, 0)
