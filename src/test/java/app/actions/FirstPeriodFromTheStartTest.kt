/*
 * Drives the first-period adjustment through the UI after onboarding. The first test adds a fixed
 * expense, records an expense for a day already gone, and enters the remainder, then checks what
 * reached the server and that the prompt is done for good. The second test defers the prompt with
 * the later button, checks the next date it is due, and then reopens the prompt from its alert
 * after a restart.
 */
package app.actions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.budget.OnboardingInput
import androidx.datastore.preferences.core.edit
import app.creditcard.FirstPeriodPromptRepository
import app.creditcard.firstPeriodPromptStore
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first-period adjustment offered at the start. No screen-size qualifier: with one, a dialog
 * holding a text field never lets Robolectric go idle (robolectric/robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
class FirstPeriodFromTheStartTest : FromTheStart() {
    /**
     * Read once, so the pay day and date checks agree.
     */
    private val today = LocalDate.now()
    /**
     * Reads the same prompt DataStore the app writes.
     */
    private val prompt = FirstPeriodPromptRepository(context)

    /** The prompt's DataStore outlives a test in the same process: each test starts unprompted. */
    @Before
    fun clearPrompt() = runBlocking<Unit> { context.firstPeriodPromptStore.edit { it.clear() } }

    /** Onboards with a period that began three days ago. */
    private fun onboard() = runBlocking {
        // The pay day three days back makes the period start then, so yesterday is among the days
        // already gone.
        OnboardingRepository(appApi).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = today.minusDays(3).dayOfMonth, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
    }

    /**
     * Waits up to 10 seconds for every node with the text to leave the tree; waitUntil throws on
     * timeout.
     */
    private fun gone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun theAdjustmentSavesTheFixedExpensesTheDaysAlreadyGoneAndTheRemainder() {
        // Onboarding happens before launch, so the app starts already onboarded and shows the
        // adjustment prompt.
        onboard()
        launch()
        waitForText("Ajustar mi primer periodo")
        rule.onNodeWithText("Ajustar mi primer periodo").performClick()
        waitForText("Agregar gasto fijo")
        rule.onNodeWithText("Agregar gasto fijo").performClick()
        // The fields are found by their labels, and Nombre must be typed before Monto as in the
        // form.
        rule.onNodeWithText("Nombre").performTextInput("Renta")
        rule.onNodeWithText("Monto").performTextInput("5000")
        rule.onNodeWithText("Guardar").performClick()
        // The saved fixed expense shows with this label because no pay day was given.
        waitForText("Sin día de pago")
        rule.onNodeWithText("Continuar").performClick()
        // Ensures the fixed-expense step has closed before the next Continuar is clicked, or the
        // click could hit the old step's button.
        gone("Agregar gasto fijo")
        // The review, then the days of the period already gone.
        rule.onNodeWithText("Continuar").performClick()
        waitForText("Inicio del periodo")
        // Opens the expense sheet for the days already gone.
        rule.onNodeWithText("Registrar gastos del periodo").performClick()
        waitForText("\u00bfQu\u00e9 compraste?")
        rule.onNodeWithText("\u00bfQu\u00e9 compraste?").performTextInput("Leche")
        // Picks the category before creating the product, which the create option uses.
        rule.onNodeWithText("Alimento").performClick()
        rule.onNodeWithText("Crear \"Leche\"").performClick()
        waitForText("Monto")
        rule.onNodeWithText("Monto").performTextInput("120")
        // The save button can sit below the visible area, so it is scrolled into view first.
        rule.onNodeWithText("Guardar").performScrollTo().performClick()
        // Waits until the server holds exactly one expense.
        rule.waitUntil(10_000) { settled { appApi.getExpenses().items }.size == 1 }
        // occurredAt is an ISO instant; it is turned into a local date in the system zone before
        // comparing.
        val sentAt = java.time.Instant.parse(settled { appApi.getExpenses().items }.single().occurredAt)
        // No date was picked, and the expense still lands on yesterday, the last day already gone.
        assertEquals(today.minusDays(1), sentAt.atZone(java.time.ZoneId.systemDefault()).toLocalDate())
        gone("\u00bfQu\u00e9 compraste?")
        rule.onNodeWithText("Continuar").performClick()
        // The remainder step lists the expense registered for a day already gone.
        waitForText("REMANENTE DISPONIBLE")
        waitForText("Leche")
        // The row shows the amount and yesterday's date, formatted by the test base's
        // dateFormatter.
        waitForText("\$120.00 · " + today.minusDays(1).format(dateFormatter))
        // This step has a single text field, which onNode requires; a second match would make it
        // throw.
        rule.onNode(hasSetTextAction()).performTextInput("2500.50")
        // The step's buttons sit below the edge of the default 470dp screen (the sheet does not
        // scroll), so the click goes through the button's own action.
        rule.onNodeWithText("Continuar").performSemanticsAction(SemanticsActions.OnClick)
        // Waits until the typed remainder reaches the server's profile.
        rule.waitUntil(10_000) { settled { appApi.getProfile() }.lastClosedCicloRemainder != null }
        gone("REMANENTE DISPONIBLE")

        val profile = settled { appApi.getProfile() }
        // "2500.50" is read as 2500.5, compared with zero tolerance.
        assertEquals(2500.5, profile.lastClosedCicloRemainder!!, 0.0)
        // Only the fixed expense added in this test exists on the profile.
        assertEquals(listOf("Renta"), profile.fixedExpenses.map { it.name })
        // A year later the prompt is still not due, so finishing the adjustment ends it for good.
        assertFalse(settled { prompt.shouldShowPrompt(today.plusYears(1)) })
    }

    @Test
    fun laterHoldsThePromptUntilItsNextDateWhileTheAlertStillOpensIt() {
        onboard()
        launch()
        waitForText("Más tarde")
        rule.onNodeWithText("Más tarde").performClick()
        gone("Ajustar mi primer periodo")
        // Right after deferring, the prompt is not due today.
        rule.waitUntil(10_000) { !settled { prompt.shouldShowPrompt(today) } }
        // Two days later it is due again.
        assertTrue(settled { prompt.shouldShowPrompt(today.plusDays(2)) })

        // Started again the same day, the prompt stays closed; its alert opens it.
        launch()
        waitForText("Alertas", substring = true)
        // About one second of settling, so a late prompt would have appeared before its absence is
        // checked.
        repeat(20) { settled { }; Thread.sleep(50) }
        assertTrue(rule.onAllNodesWithText("Ajustar mi primer periodo").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Ajusta tu primer periodo")
        rule.onNodeWithText("Ajusta tu primer periodo").performClick()
        // The alert leads to the same prompt the start showed.
        waitForText("Ajustar mi primer periodo")
    }
}
