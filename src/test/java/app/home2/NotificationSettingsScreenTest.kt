package app.home2

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.creditcard.ProfileCache
import app.reminder.DailyReminderScheduler
import app.reminder.FixedExpenseAlarmScheduler
import app.reminder.FixedExpenseReminderPrefs
import app.reminder.NotificationPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15 from the screen: switching "Aviso diario" on arms the daily alarm at the shown time. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsScreenTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs the view model's main-looper work while DataStore answers on its own thread. */
    private fun settle(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun switchingTheDailyReminderOnSchedulesItsAlarm() {
        val context: Context = ApplicationProvider.getApplicationContext()
        runBlocking { NotificationPreferences(context).setDailyEnabled(false) }
        val prefs = FixedExpenseReminderPrefs(context)
        val vm = ReminderScheduler(
            NotificationPreferences(context), DailyReminderScheduler(context),
            FixedExpenseAlarmScheduler(context, prefs), prefs, ProfileCache(context)
        )
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { NotificationSettingsScreen(onBack = {}, viewModel = vm) }
        }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        rule.onNodeWithText("Aviso diario").assertExists()
        settle { !vm.uiState.value.dailyEnabled }
        val daily = rule.onAllNodes(isToggleable()).onFirst()
        daily.assertIsOff().performClick()
        settle { alarms.scheduledAlarms.isNotEmpty() }
        daily.assertIsOn()
    }
}
