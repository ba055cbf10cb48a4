package app.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.budget.OnboardingInput
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8: the home alert chip and the alerts route list what the backend reports for this account. */
@RunWith(RobolectricTestRunner::class)
class AlertsScreenTest : FromTheStart() {
    @Test
    fun homeChipOpensTheAlertsTheBackendReports() {
        runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Luis")
            )
            appApi.createExpense("e1", ExpenseRequestDto(150.0, "FOOD", "Comida", Instant.now().toString(), "CASH", null, null))
        }
        launch()
        waitForText("Alertas: 1 gastos sin producto")
        rule.onNodeWithText("Alertas: 1 gastos sin producto").performClick()
        waitForText("Ajusta tu primer periodo")
        waitForText("1 gasto sin producto")
    }
}
