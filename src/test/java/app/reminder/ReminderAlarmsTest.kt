/*
 * Robolectric tests that drive ReminderScheduler through its setters, then check the alarms left
 * in the shadow AlarmManager and the notifications posted when an alarm fires. Each case builds a
 * fresh scheduler from the real preference, alarm and cache classes on the application context. It
 * then polls with settle, because results appear only after main-looper work and DataStore writes
 * finish. The card and fixed-expense cases first write a profile into profileStore, so the
 * scheduler has expenses to load. The last case calls computeNextDueDate directly, with no
 * scheduler.
 */
package app.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.creditcard.ProfileCache
import app.creditcard.profileStore
import app.home2.ReminderScheduler
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.ProfileResponseDto
import com.google.gson.Gson
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules: cancelling the daily alarm, card and fixed-expense alarms and what their receivers post. */
@RunWith(RobolectricTestRunner::class)
class ReminderAlarmsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Shadows let the tests read what was scheduled and posted without a device.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * One FixedExpenseReminderPrefs instance goes to both the alarm scheduler and
     * ReminderScheduler, so settings written through one are read by the other.
     */
    private fun viewModel(): ReminderScheduler {
        val prefs = FixedExpenseReminderPrefs(context)
        return ReminderScheduler(
            NotificationPreferences(context), DailyReminderScheduler(context),
            FixedExpenseAlarmScheduler(context, prefs), prefs, ProfileCache(context)
        )
    }

    /** Runs main-looper work (viewModelScope) and waits for DataStore until [done]. */
    private fun settle(done: () -> Boolean) {
        // 400 rounds of 50 ms allow about 20 seconds before the test fails with "timed out".
        repeat(400) {
            // Idling before each check lets continuations queued on the main thread run, so done()
            // sees their effects.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * single() fails unless exactly one alarm is scheduled, so every caller also asserts there is
     * just one.
     */
    private fun alarmTime() = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(alarms.scheduledAlarms.single().triggerAtMs), ZoneId.systemDefault()
    )

    /**
     * Firing the only alarm runs its receiver, which posts the notification the caller then reads.
     */
    private fun fireAlarm() = alarms.fireAlarm(alarms.scheduledAlarms.single())

    @Test
    fun turningTheDailyReminderOffCancelsItsAlarmAndANewTimeArmsNothing() {
        val vm = viewModel()
        vm.setDailyEnabled(true)
        settle { alarms.scheduledAlarms.isNotEmpty() }
        vm.setDailyEnabled(false)
        settle { alarms.scheduledAlarms.isEmpty() }
        // A new time is kept while the reminder is off, but arms nothing.
        vm.setDailyTime(9, 0)
        // This waits on the UI state because no alarm is expected to appear; the extra idle drains
        // work queued after that update before asserting.
        settle { vm.uiState.value.dailyHour == 9 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /**
     * Stores the profile as Gson JSON under "profile_response" before the scheduler is built, so
     * its first load finds these expenses.
     */
    private fun storeProfile(expenses: List<ProfileFixedExpenseDto>, cardPaymentDay: Int? = null) {
        val profile = ProfileResponseDto(
            "MXN", null, null, null, null, expenses, true, null, creditCardPaymentDay = cardPaymentDay
        )
        // runBlocking makes the write finish before the caller constructs the scheduler.
        runBlocking {
            context.profileStore.edit { it[stringPreferencesKey("profile_response")] = Gson().toJson(profile) }
        }
    }

    @Test
    fun cardExpensesShareOneAlarmOnThePaymentDayWithTheirSum() {
        storeProfile(
            listOf(
                ProfileFixedExpenseDto(name = "Netflix", amount = 199.0, dueDay = 3, paymentMethod = "CARD"),
                ProfileFixedExpenseDto(name = "Gimnasio", amount = 650.5, dueDay = 28, paymentMethod = "CARD")
            ),
            cardPaymentDay = 20
        )
        val vm = viewModel()
        settle { vm.uiState.value.cardSetting != null }
        vm.setCardAlarmEnabled(true)
        settle { alarms.scheduledAlarms.isNotEmpty() }
        // Default setting: one day before the payment day.
        assertEquals(19, alarmTime().dayOfMonth)

        fireAlarm()
        settle { notifications.allNotifications.isNotEmpty() }
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("Pago de tarjeta de crédito", posted.contentTitle)
        // 199.0 + 650.5 = 849.5, shown as $849.50 with the card's payment day 20, not either
        // expense's own due day.
        assertEquals("Vence el día 20: $849.50", posted.contentText.toString())
    }

    @Test
    fun fixedExpenseReminderPostsItsExtras() {
        storeProfile(listOf(ProfileFixedExpenseDto(id = "f1", name = "Renta", amount = 5000.0, dueDay = 15)))
        val vm = viewModel()
        settle { vm.uiState.value.cashItems.isNotEmpty() }
        vm.setExpenseEnabled("Renta", true)
        // Each change reschedules on its own; the second waits for the first, as a person's taps do.
        settle { alarms.scheduledAlarms.isNotEmpty() }
        vm.setExpenseDaysBefore("Renta", 2)
        // singleOrNull skips moments with zero or two alarms during rescheduling; 13 is the due
        // day 15 minus 2 days' notice.
        settle { alarms.scheduledAlarms.singleOrNull()?.let { alarmTime().dayOfMonth == 13 } == true }
        // Adding the 2 days back to the alarm date gives the due date in whatever month the alarm
        // falls.
        val due = alarmTime().toLocalDate().plusDays(2)

        fireAlarm()
        settle { notifications.allNotifications.isNotEmpty() }
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("Renta", posted.contentTitle)
        val text = posted.contentText.toString()
        // The text must carry the ISO due date and the amount with a thousands separator, such as
        // 5,000.00.
        assertTrue(text, text.contains(due.toString()) && text.contains("5,000.00"))
    }

    @Test
    fun aReminderIsCountedBackFromTheDueDate() {
        // Due on the 2nd with three days of notice: the reminder falls in the month before, at 9:00.
        val (due, triggerMs) = FixedExpenseAlarmScheduler.computeNextDueDate(2, 3)!!
        assertEquals(2, due.dayOfMonth)
        assertEquals(due.minusDays(3).atTime(9, 0), LocalDateTime.ofInstant(Instant.ofEpochMilli(triggerMs), ZoneId.systemDefault()))
        // The computed trigger must lie ahead of now, so it is not an already-past date.
        assertTrue(triggerMs > System.currentTimeMillis())
        // A due day that a month lacks falls on its last day.
        val lastDay = FixedExpenseAlarmScheduler.computeNextDueDate(31, 0)!!.first
        // For a due day of 31 with no notice, a 30-day month gives the 30th.
        assertEquals(lastDay.lengthOfMonth(), lastDay.dayOfMonth)
    }
}
