package app.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderAlarmsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    private fun fireNextAlarm() {
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun localTime(ms: Long) =
        LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZoneId.systemDefault())

    @Test
    fun dailyReminderFiresPostsAndReArms() = runBlocking {
        val prefs = NotificationPreferences(context)
        prefs.setDailyEnabled(true)
        prefs.setDailyTime(7, 45)
        DailyReminderScheduler(context).scheduleDailyAt(7, 45)
        val first = localTime(alarms.scheduledAlarms.single().triggerAtMs)
        assertEquals(7 to 45, first.hour to first.minute)

        fireNextAlarm()
        val posted = notifications.allNotifications.single()
        assertEquals("recordatorios", posted.channelId)
        // The receiver re-arms off the main thread; wait for the next alarm.
        repeat(50) { if (alarms.scheduledAlarms.isEmpty()) Thread.sleep(100) }
        val next = localTime(alarms.scheduledAlarms.single().triggerAtMs)
        assertEquals(7 to 45, next.hour to next.minute)
        assertTrue(next.isAfter(LocalDateTime.now()) && next.isBefore(LocalDateTime.now().plusDays(1)))
    }

    @Test
    fun fixedExpenseAlarmPostsItsExtras() = runBlocking {
        val reminderPrefs = FixedExpenseReminderPrefs(context)
        reminderPrefs.saveSetting("Renta", ReminderSetting(2, true))
        FixedExpenseAlarmScheduler(context, reminderPrefs).scheduleAll(
            listOf(ProfileFixedExpenseDto(id = "f1", name = "Renta", amount = 5000.0, dueDay = 15)),
            null
        )
        val trigger = localTime(alarms.scheduledAlarms.single().triggerAtMs)
        assertEquals(13, trigger.dayOfMonth)

        fireNextAlarm()
        val posted = notifications.allNotifications.single()
        val text = shadowOf(posted).contentText.toString()
        assertEquals("Renta", shadowOf(posted).contentTitle)
        assertNotNull(text)
        assertTrue(text, text.contains(trigger.toLocalDate().plusDays(2).toString()) && text.contains("5,000.00"))
    }
}
