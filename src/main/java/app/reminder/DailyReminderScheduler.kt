/*
 * Sets one wake-up alarm that broadcasts to ReminderAlarmReceiver at the next occurrence of a
 * given hour and minute in the device's time zone. The alarm does not repeat, and each
 * scheduleDailyAt call computes a fresh trigger that replaces the pending one.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.dalvitra.finanzas.data.notifications.ReminderAlarmReceiver
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Programa un recordatorio diario exacto.
 *
 * Android 12+: si no hay permiso, usa setAndAllowWhileIdle (inexacta).
 * En otro caso: setExactAndAllowWhileIdle (exacta).
 */
class DailyReminderScheduler(val context: Context) {

    val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Programa el recordatorio diario a la hora indicada.
     */
    fun scheduleDailyAt(hour: Int, minute: Int) {

        val now = LocalDateTime.now()
        // LocalTime.of throws for an hour outside 0..23 or a minute outside 0..59.
        var nextTrigger =
            now.toLocalDate().atTime(LocalTime.of(hour, minute))

        // A time already reached, including exactly now, moves to tomorrow: at 20:00, asking for
        // 20:00 yields tomorrow at 20:00.
        if (!now.isBefore(nextTrigger)) {
            nextTrigger = nextTrigger.plusDays(1)
        }

        val triggerTime =
            nextTrigger.atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

        val intent = Intent(context, ReminderAlarmReceiver::class.java)

        // The fixed request code 0 and the same intent give the same PendingIntent on every call,
        // so AlarmManager replaces the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !alarmManager.canScheduleExactAlarms()
        ) {
            // No hay permiso para exactas → alarma inexacta
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                pendingIntent
            )
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                pendingIntent
            )
        }
    }
}
