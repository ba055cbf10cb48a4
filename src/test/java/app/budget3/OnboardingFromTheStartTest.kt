/*
 * Walks a new user through the real onboarding UI and checks both the amount it shows and the
 * profile the server saves. onboardTo launches unonboarded, accepts the legal toggle, and checks
 * that Continuar stays disabled until a name is typed. It then enters an income, adds one fixed
 * expense called Renta, picks a savings chip, and stops on the confirmation step. The first test
 * confirms and reads the saved profile back from the server, then relaunches. The second test runs
 * onboardTo twice, since each call relaunches, to show the zero-margin warning and the over-budget
 * block.
 */
package app.budget3

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dalvitra.finanzas.FromTheStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new user goes from the welcome step through legal acceptance and onboarding to home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingFromTheStartTest : FromTheStart() {
    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    /**
     * Targets the one editable field on the current step, so it is used only on steps that have a
     * single text field.
     */
    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextInput(text)

    /** From the welcome step to the confirmation step with [income], rent [rent] and the savings chip [savings]. */
    private fun onboardTo(income: String, rent: String, savings: String) {
        launch(onboarded = false)
        click("Empezar gratis")
        rule.onNode(isToggleable()).performClick()
        click("Continuar")
        // Continuar must be disabled while the name field is empty.
        rule.onNodeWithText("Continuar").assertIsNotEnabled()
        rule.onNodeWithText("Tu nombre").performTextInput("Ana")
        click("Continuar")
        type(income)
        click("Continuar")
        // Renta opens the fixed-expense entry; its amount uses the same single-field type helper,
        // and Guardar adds it before Siguiente moves on.
        click("Renta")
        type(rent)
        click("Guardar")
        click("Siguiente")
        click(savings)
        click("Siguiente")
    }

    @Test
    fun aNewUserOnboardsAndTheNextStartLandsOnHome() {
        onboardTo("12000", "5000", "15%")
        // ShowConfirmationStep: income less fixed expenses less savings (15% of 12000) is left.
        waitForText("Disponible: $5200")
        click("Ver mi disponible")
        waitForText("Inicio")

        val profile = runBlocking { appApi.getProfile() }
        assertTrue(profile.onboardingCompleted)
        assertEquals("Ana", profile.name)
        assertEquals(12000.0, profile.monthlyIncome!!, 0.0)
        // The 15% chip is stored as an amount: 12000 × 0.15 = 1800.
        assertEquals(1800.0, profile.monthlySavings!!, 0.0)
        assertEquals(listOf("Renta" to 5000.0), profile.fixedExpenses.map { it.name to it.amount })
        // This launch again passes onboarded = false, yet home is expected, so the completed
        // profile on the server decides the start screen.
        launch(onboarded = false)
        waitForText("Inicio")
    }

    @Test
    fun nothingLeftWarnsAndOverBudgetCannotBeConfirmed() {
        // 9000 less 8100 less 10% of 9000 leaves nothing.
        onboardTo("9000", "8100", "10%")
        // 9000 − 8100 − 900 = 0 gives the warning, but confirming stays possible; only the
        // over-budget case below is checked as disabled.
        waitForText("Tus gastos fijos cubren todo tu ingreso. No te quedará margen para gastos del día.")
        // 9000 less 9100 is over budget.
        onboardTo("9000", "9100", "5%")
        // 9000 − 9100 = −100 before savings are even taken, so the text says the fixed expenses
        // exceed the income.
        waitForText("Tus gastos fijos superan tu ingreso. Revisa los montos antes de continuar.")
        rule.onNodeWithText("Ver mi disponible").assertIsNotEnabled()
    }
}
