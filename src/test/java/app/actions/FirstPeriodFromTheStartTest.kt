package app.actions

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.budget.OnboardingInput
import app.creditcard.FirstPeriodPromptRepository
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6: the first-period adjustment opened from its home alert saves the remainder and resolves the prompt. */
@RunWith(RobolectricTestRunner::class)
class FirstPeriodFromTheStartTest : FromTheStart() {
    @Test
    fun theAlertOpensTheAdjustmentWhichSavesTheRemainder() {
        val today = LocalDate.now()
        val prompt = FirstPeriodPromptRepository(context)
        runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("12000"), payDay = today.dayOfMonth, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
            )
            // Postponed once, so only the alert opens it.
            prompt.scheduleNextPrompt(today)
        }
        launch()
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Ajusta tu primer periodo")
        rule.onNodeWithText("Ajusta tu primer periodo").performClick()
        waitForText("¿Cuánto dinero te queda hoy", substring = true)
        rule.onNodeWithText("Continuar").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("2500.50")
        rule.onNodeWithText("Continuar").performClick()
        // The dialog closes once the remainder is saved and the prompt resolved.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Remanente").fetchSemanticsNodes().isEmpty() }

        assertEquals(2500.5, runBlocking { appApi.getProfile() }.lastClosedCicloRemainder!!, 0.0)
        assertFalse(runBlocking { prompt.shouldShowPrompt(today.plusYears(1)) })
    }
}
