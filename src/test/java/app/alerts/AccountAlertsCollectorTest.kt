/*
 * Checks the home alerts that AccountAlertsCollector builds from the test backend's account state.
 * After onboarding, the first-period adjustment alert is the only alert, and it goes away once an
 * opening balance is set.
 */
package app.alerts

import app.budget.AlertType
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import app.hilt.AppUpdateRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.UpdateOpeningBalanceDto
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import update.UpdateStore

/** The home alerts as AccountAlertsCollector builds them from the backend stand-in's state. */
@RunWith(RobolectricTestRunner::class)
class AccountAlertsCollectorTest : FromTheStart() {
    private lateinit var collector: AccountAlertsCollector

    @Before
    fun setUp() {
        // A new collector with a fresh closing session per test, so no earlier closing marks
        // affect the alerts.
        collector = AccountAlertsCollector(appApi, AppUpdateRepository(appApi, UpdateStore(context), context), CardClosingSession())
    }

    @Test
    fun firstPeriodAlertShowsUntilTheRemainderIsGiven() = runBlocking {
        // The onboarding gives no pay day, unlike the adjustment tests.
        OnboardingRepository(appApi).submitOnboarding(
            OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Luis")
        )
        // Right after onboarding, the first-period adjustment is the only alert.
        assertEquals(listOf(AlertType.FIRST_PERIOD_ADJUSTMENT), collector.collectAlerts().map { it.type })

        // Setting the opening balance counts as giving the remainder.
        appApi.updateOpeningBalance(UpdateOpeningBalanceDto(amount = 1500.0))
        // With the remainder given, no alert is left.
        assertEquals(emptyList<AlertType>(), collector.collectAlerts().map { it.type })
    }
}
