package home

import alerts.AlertSource
import android.os.Looper
import app.alerts.AccountAlertsCollector
import app.budget.AlertType
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import app.hilt.AppUpdateRepository
import app.library.ContentLayoutHolder
import com.dalvitra.finanzas.FromTheStart
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.ExpenseService
import update.UpdateStore

/** J8: the alerts route's view model lists what the collector finds; a dismissed alert stays hidden until the next refresh. */
@RunWith(RobolectricTestRunner::class)
class CardMonthSummaryTest : FromTheStart() {
    private fun idleUntil(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun alertsAreListedDismissedAndBackOnRefresh() {
        runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Luis")
            )
        }
        val session = CardClosingSession()
        val updates = AppUpdateRepository(appApi, UpdateStore(context), context)
        val vm = CardMonthSummary(AccountAlertsCollector(appApi, updates, session), ContentLayoutHolder(appApi),
            AlertSource(appApi, 0), ExpenseService(session), updates)
        idleUntil { !vm.uiState.value.isLoading }
        val alert = vm.uiState.value.alerts.single()
        assertEquals(AlertType.FIRST_PERIOD_ADJUSTMENT, alert.type)

        vm.dismiss(alert)
        assertEquals(emptyList<Any>(), vm.uiState.value.alerts)
        vm.refresh()
        idleUntil { vm.uiState.value.alerts.isNotEmpty() }
        assertEquals(listOf(alert), vm.uiState.value.alerts)
    }
}
