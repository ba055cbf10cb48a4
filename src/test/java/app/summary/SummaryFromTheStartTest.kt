/*
 * Seeds the backend through the app's API before launch with onboarding plus either two cash
 * expenses or a fixed expense due on the 30th. It then launches the app and reads the Resumen
 * tab's figures and categories as the app syncs them into Room.
 */
package app.summary

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.budget.OnboardingInput
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.FixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Resumen tab sums what the app synced into Room, by category, for the year and the month. */
@RunWith(RobolectricTestRunner::class)
class SummaryFromTheStartTest : FromTheStart() {
    @Test
    fun theSummaryTabShowsTheSyncedExpensesByCategory() {
        runBlocking {
            // Income of 20,000 with no fixed expenses and no savings.
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("20000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Ana")
            )
            // Both are cash Alimento expenses dated now: 120.00 and 30.55.
            appApi.createExpense("s1", ExpenseRequestDto(120.0, "Alimento", "Leche", Instant.now().toString(), "CASH", null, null))
            appApi.createExpense("s2", ExpenseRequestDto(30.55, "Alimento", "Pan", Instant.now().toString(), "CASH", null, null))
        }
        launch()
        waitForText("Resumen")
        rule.onNodeWithText("Resumen").performClick()
        waitForText("Alimento")
        // The year's total and the month's row round the cents alike: 150.55 is $151 in both.
        waitForText("$151", substring = true)
        assertTrue(rule.onAllNodesWithText("$150").fetchSemanticsNodes().isEmpty())
        // The period's income is registered once: the year's income is the 20,000 entered, not twice it.
        waitForText("Ingresos")
        waitForText("$20,000")
        assertTrue(rule.onAllNodesWithText("$40,000").fetchSemanticsNodes().isEmpty())
        // The monthly view lists the month's highest expenses, led here by Leche at 120.
        rule.onNodeWithText("Mensual").performClick()
        waitForText("Gastos más altos")
        waitForText("Leche")
        // The category opens its card with the month's expenses of it.
        rule.onAllNodesWithText("Alimento").onFirst().performClick()
        waitForText("Cerrar")
        // The CASH expenses are labelled efectivo.
        waitForText("· efectivo", substring = true)
    }

    @Test
    fun aFixedExpenseDueOnThe30thCountsInThePreviousMonth() {
        runBlocking {
            appApi.submitOnboarding(OnboardingRequestDto(20000.0, 1, "MXN",
                listOf(FixedExpenseDto(name = "Renta", amount = 5000.0, category = "Hogar", dueDay = 30)), 0.0, name = "Ana"))
        }
        launch()
        waitForText("Resumen")
        rule.onNodeWithText("Resumen").performClick()
        waitForText("Mensual")
        rule.onNodeWithText("Mensual").performClick()
        // ‹ steps back one month, where the rent's category Hogar is expected.
        waitForText("‹")
        rule.onNodeWithText("‹").performClick()
        waitForText("Hogar")
    }
}
