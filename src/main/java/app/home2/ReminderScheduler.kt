/*
 * Holds the notification settings screen state and turns user actions into stored preferences and
 * scheduled alarms. Each action launches a coroutine in viewModelScope that saves the change,
 * updates or rebuilds _uiState, and reschedules alarms where the change affects them.
 * Fixed-expense changes end with syncFixedExpenseAlarms and then refresh, which rebuilds the state
 * through NotificationsStateBuilder from the stored settings. The daily reminder fields are the
 * only part of the state kept across refresh, so refresh always reads them from the current state.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.notifications.ReminderAlarmReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.creditcard.ProfileCache
import app.reminder.DailyReminderScheduler
import app.reminder.FixedExpenseAlarmScheduler
import app.reminder.FixedExpenseReminderPrefs
import app.reminder.NotificationPreferences
import app.reminder.ReminderSetting
import app.reminder.copy

/**
 * ViewModel de recordatorios diarios y alarmas de gastos fijos.
 */
@HiltViewModel
class ReminderScheduler @Inject constructor(
    private val notificationPreferences: NotificationPreferences,
    private val reminderScheduler: DailyReminderScheduler,
    private val fixedExpenseAlarmScheduler: FixedExpenseAlarmScheduler,
    private val fixedExpenseReminderPrefs: FixedExpenseReminderPrefs,
    private val profileStore: ProfileCache,
    ) : ViewModel() {


    /**
     * Defaults shown until init replaces them: daily reminder on at 20:00, fixed alarms on, an
     * empty list and two nulls.
     */
    private val _uiState = MutableStateFlow(
        NotificationsUiState(
            dailyEnabled = true,
            dailyHour    = 20,
            dailyMinute  = 0,
            fixedAlarmsEnabled = true,
            emptyList(),
            null,
            null
        )
    )
    val uiState = _uiState.asStateFlow()

    /** Lo lee NotificationsStateBuilder. */
    val profileCache: ProfileCache get() = profileStore

    init {
        viewModelScope.launch {
            // Only the three daily fields are copied from the stored preferences; the other fields
            // keep their defaults until refresh rebuilds them.
            val p = notificationPreferences.getNotificationStore().getHomePage()
            _uiState.update {
                it.copy(
                    dailyEnabled = p.dailyEnabled,
                    dailyHour    = p.dailyHour,
                    dailyMinute  = p.dailyMinute,
                )
            }
            // Runs after the daily fields are set, because refresh passes dailyEnabled, dailyHour
            // and dailyMinute from _uiState.value to the builder; calling it earlier would pass
            // the 20:00 defaults.
            refresh()
        }
    }

    // ── Recordatorios ─────────────────────────────────────────────────────────

    fun toggleDailyReminder(enabled: Boolean) {
        viewModelScope.launch {
            notificationPreferences.setDailyEnabled(enabled)
            _uiState.update { it.copy(dailyEnabled = enabled) }
            if (enabled) {
                // Schedules at the time already in state, so turning the reminder back on uses the
                // last time chosen in updateDailyTime.
                reminderScheduler.scheduleDailyAt(_uiState.value.dailyHour, _uiState.value.dailyMinute)
            } else {
                // AlarmManager.cancel only removes an alarm whose PendingIntent matches this one:
                // request code 0 and an Intent for ReminderAlarmReceiver.
                val intent = android.app.PendingIntent.getBroadcast(
                    reminderScheduler.context,
                    0,
                    android.content.Intent(
                        reminderScheduler.context,
                        ReminderAlarmReceiver::class.java
                    ),
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT or
                            android.app.PendingIntent.FLAG_IMMUTABLE
                )
                reminderScheduler.alarmManager.cancel(intent)
            }
        }
    }

    fun updateDailyTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            notificationPreferences.setDailyTime(hour, minute)
            _uiState.update { it.copy(dailyHour = hour, dailyMinute = minute) }
            if (_uiState.value.dailyEnabled) {
                reminderScheduler.scheduleDailyAt(hour, minute)
            }
        }
    }

    /**
     * Returns without scheduling anything when no profile is stored.
     */
    suspend fun syncFixedExpenseAlarms() {
        // Leer perfil DTO desde el store
        val dto = profileStore.loadProfile() ?: return

        val cardDay = dto.creditCardPaymentDay

        val allExpenses = dto.fixedExpenses


        fixedExpenseAlarmScheduler.scheduleAll(allExpenses, cardDay)
    }
    fun toggleCardPayment(enabled: Boolean) {
        viewModelScope.launch {
            val allSettings = fixedExpenseReminderPrefs.store.first()
            // Falls back to ReminderSetting(3, 0, false) when nothing is stored under the card
            // key, then changes only the enabled flag.
            val current = allSettings["__card_payment__"] ?: ReminderSetting(3, 0, false)
            fixedExpenseReminderPrefs.saveSetting(
                "__card_payment__",
                current.copy(enabled = enabled)
            )
            // Alarms are resynced before refresh so the rebuilt state follows the saved setting.
            syncFixedExpenseAlarms()
            refresh()
        }
    }

    // ── Acciones de NotificationSettingsScreen ────────────────────────────────

    fun setDailyEnabled(enabled: Boolean) = toggleDailyReminder(enabled)

    fun setDailyTime(hour: Int, minute: Int) = updateDailyTime(hour, minute)

    fun setCardAlarmEnabled(enabled: Boolean) = toggleCardPayment(enabled)

    /** Dispara ya el aviso diario, por el mismo receptor que la alarma. */
    fun testDailyNotification() {
        val context = reminderScheduler.context
        // Sends the broadcast straight to the receiver, so the notification appears now instead of
        // at the scheduled time.
        context.sendBroadcast(android.content.Intent(context, ReminderAlarmReceiver::class.java))
    }

    fun setExpenseEnabled(name: String, enabled: Boolean) =
        saveSettings(listOf(name)) { it.copy(enabled = enabled) }

    fun setExpenseDaysBefore(name: String, days: Int) =
        saveSettings(listOf(name)) { it.copy(daysBefore = days) }

    fun setCardDaysBefore(days: Int) =
        saveSettings(listOf("__card_payment__")) { it.copy(daysBefore = days) }

    /** Interruptor general: todos los gastos visibles y, si se muestra, el pago de tarjeta. */
    fun setExpensesEnabled(enabled: Boolean) {
        val state = _uiState.value
        // For example, visible items "Rent" and "Gym" plus a shown card setting give ["Rent",
        // "Gym", "__card_payment__"]. Without a card setting, only the expense names are included.
        val keys = state.cashItems.map { it.expense.name } +
            listOfNotNull(state.cardSetting?.let { "__card_payment__" })
        saveSettings(keys) { it.copy(enabled = enabled) }
    }

    /**
     * Reads the stored settings once and applies change to each key's value, or to
     * ReminderSetting() if none is stored. It then runs a single sync and refresh for the whole
     * batch.
     */
    private fun saveSettings(keys: List<String>, change: (ReminderSetting) -> ReminderSetting) {
        viewModelScope.launch {
            val allSettings = fixedExpenseReminderPrefs.store.first()
            keys.forEach { key ->
                fixedExpenseReminderPrefs.saveSetting(key, change(allSettings[key] ?: ReminderSetting()))
            }
            syncFixedExpenseAlarms()
            refresh()
        }
    }

    /** Vuelve a cruzar el perfil con los settings guardados (gastos y tarjeta). */
    @JvmName("refresh")
    internal suspend fun refresh() {
        val s = _uiState.value
        // Passes this so the builder can read profileCache. The result replaces the whole state,
        // and only the daily fields are carried over from s.
        _uiState.value = NotificationsStateBuilder(this)
            .build(s.dailyEnabled, s.dailyHour, s.dailyMinute, fixedExpenseReminderPrefs.store.first())
    }
}
