/*
 * Turns on the daily reminder from home's notifications screen and follows it through. The toggle
 * schedules one alarm for 20:00 local time, firing that alarm posts the reminder notification, and
 * afterwards exactly one alarm at 20:00 is set again.
 */
package app.home2

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.reminder.NotificationPreferences
import com.dalvitra.finanzas.FromTheStart
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the start: Home → Notificaciones → daily reminder on → alarm fires → notification, re-armed. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobTest : FromTheStart() {

    /** Runs the view model's and the receiver's main-looper work while DataStore answers. */
    private fun until(done: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    @Test
    fun dailyReminderTurnedOnIsArmedPostedAndArmedAgain() {
        // Writing the preference as off first guarantees the toggle starts off, so assertIsOff
        // holds and one click turns it on.
        runBlocking { NotificationPreferences(context).setDailyEnabled(false) }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Converts the single scheduled alarm's trigger time to local time; single() fails if no
        // alarm or several alarms are set.
        fun alarmTime() = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(alarms.scheduledAlarms.single().triggerAtMs), ZoneId.systemDefault()
        )
        onboardOnTheServer()
        launch()
        rule.onNodeWithText("Notificaciones").performClick()
        waitForText("Aviso diario")
        rule.onNode(isToggleable() and hasParent(hasText("Aviso diario"))).assertIsOff().performClick()
        until { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(20 to 0, alarmTime().let { it.hour to it.minute })

        // Firing runs the alarm's pending intent. The wait needs both a notification and a
        // scheduled alarm, since the receiver must post and also re-arm.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        until { notifications.allNotifications.isNotEmpty() && alarms.scheduledAlarms.isNotEmpty() }
        assertEquals("¿Registraste tus gastos de hoy?", shadowOf(notifications.allNotifications.single()).contentTitle)
        // The alarm is still at 20:00 and still single, so re-arming replaces it rather than
        // adding another.
        assertEquals(20 to 0, alarmTime().let { it.hour to it.minute })
    }
}
