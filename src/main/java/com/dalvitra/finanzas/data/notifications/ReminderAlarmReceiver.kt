/*
 * Posts a fixed reminder at once, then reschedules from the stored preferences on a background
 * coroutine.
 */
package com.dalvitra.finanzas.data.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.NotificationHelper
import app.reminder.DailyReminderScheduler
import app.reminder.NotificationPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Alarma del aviso diario: publica el recordatorio y, si sigue activado, la vuelve a programar
 * para el día siguiente a la hora guardada (la alarma exacta sólo suena una vez).
 */
class ReminderAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationHelper(context).show(
            NotificationHelper.DAILY_REMINDER_ID,
            "¿Registraste tus gastos de hoy?",
            "Anota lo que gastaste para mantener tu presupuesto al día."
        )
        // goAsync keeps the broadcast alive after onReceive returns, while the preferences are
        // read on the IO dispatcher.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val prefs = NotificationPreferences(context).getNotificationStore().getHomePage()
                // With the reminder off no new alarm is set, so the daily chain ends here.
                if (prefs.dailyEnabled) {
                    DailyReminderScheduler(context).scheduleDailyAt(prefs.dailyHour, prefs.dailyMinute)
                }
            } finally {
                // In finally so the broadcast is released even when reading or scheduling throws.
                pending.finish()
            }
        }
    }
}
