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
     * Defaults shown until init reads the stored preferences. Init replaces only the daily fields.
     */
    private val _uiState = MutableStateFlow(
        NotificationsUiState(
            dailyEnabled = true,
            dailyHour    = 20,
            dailyMinute  = 0,
            permissionGranted = true,
            emptyList(),
            null,
            null
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val p = notificationPreferences.getNotificationStore().getHomePage()
            _uiState.update {
                it.copy(
                    dailyEnabled = p.dailyEnabled,
                    dailyHour    = p.dailyHour,
                    dailyMinute  = p.dailyMinute,
                )
            }
        }
    }

    // ── Recordatorios ─────────────────────────────────────────────────────────

    fun toggleDailyReminder(enabled: Boolean) {
        viewModelScope.launch {
            notificationPreferences.setDailyEnabled(enabled)
            if (enabled) {
                // The time comes from uiState, so it matches the stored values only once the load
                // in init has finished.
                reminderScheduler.scheduleDailyAt(_uiState.value.dailyHour, _uiState.value.dailyMinute)
            } else {
                // AlarmManager cancels alarms whose PendingIntent matches this one: request code 0
                // and the same receiver component. Extras are not compared.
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
            // A new time is always saved, but an alarm is scheduled only while the reminder is on.
            if (_uiState.value.dailyEnabled) {
                reminderScheduler.scheduleDailyAt(hour, minute)
            }
        }
    }

    /**
     * With no stored profile this returns before scheduling, leaving existing alarms as they are.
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
            // A missing card-payment setting falls back to a disabled default, so only the enabled
            // flag changes.
            val current = allSettings["__card_payment__"] ?: ReminderSetting(3, 0, false)
            fixedExpenseReminderPrefs.saveSetting(
                "__card_payment__",
                current.copy(enabled = enabled)
            )
            // Runs after the save so the rescheduled alarms use the new setting.
            syncFixedExpenseAlarms()
        }
    }
}
