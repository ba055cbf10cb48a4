/*
 * Builds a server state that raises six alerts at once, then checks in the app that the alerts
 * route lists each one and that tapping each opens its own screen. Setup goes straight through
 * appApi: onboarding with one fixed expense, a paid purchase followed by an unpaid one, the
 * profile saved without that expense, a card turned on and then off, and an expense with no
 * product, plus a release on the fake backend. After launch, the update prompt and the
 * first-period offer are both put off before the list is examined.
 */
package app.home

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.budget.FixedExpenseInput
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.AppUpdateDto
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.GooglePurchaseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import com.dalvitra.finanzas.data.remote.dto.UpdateProfileRequestDto
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The alerts route lists every alert the backend and the update check report, and each tap opens the screen that settles it. */
@RunWith(RobolectricTestRunner::class)
class AlertsScreenTest : FromTheStart() {

    /** Scrolls the alerts list to [alert]. */
    private fun show(alert: String) {
        // The list is lazy, so an alert off screen has no node yet. Waiting for the scrollable
        // node and then scrolling to the text composes it.
        rule.waitUntil(10_000) { rule.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(alert))
    }

    /** From home, opens the alerts and taps [alert]. */
    private fun tap(alert: String) {
        // Starting from home each time gives every tap the same path into the alerts, whatever
        // screen the previous tap opened.
        rule.onNodeWithText("Inicio").performClick()
        rule.onNodeWithText("Alertas", substring = true).performClick()
        show(alert)
        rule.onNodeWithText(alert).performClick()
    }

    @Test
    fun everyAlertIsListedAndOpensItsScreen() {
        val today = LocalDate.now().dayOfMonth
        runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = listOf(FixedExpenseInput("Luz", BigDecimal("300"), "CASH", null)),
                    monthlySavings = BigDecimal.ZERO, name = "Luis")
            )
            // Plus, then a renewal whose payment is rejected.
            backend.markPaid("tok-1")
            appApi.verifyGooglePurchase(GooglePurchaseRequestDto("premium_monthly", "tok-1"))
            // Only tok-1 was marked paid on the backend, so this second verification is the one
            // that gets rejected.
            appApi.verifyGooglePurchase(GooglePurchaseRequestDto("premium_monthly", "tok-2"))
            // The fixed expense is deleted, the card turned off (its closing starts), an expense has no product.
            val p = appApi.getProfile()
            // Resending the profile with an empty list deletes the fixed expense. The !! operators
            // require onboarding to have set frequency, income and savings.
            appApi.updateProfile(UpdateProfileRequestDto(p.name, p.payDay, p.currency, p.frequency!!, p.monthlyIncome!!, p.monthlySavings!!,
                emptyList(), null, p.periodIncome, p.incomeSchedule, null, null, p.savingsEnabled))
            // The closing day is yesterday, or 28 on the first of the month, so it never equals
            // today; on the 15th it is 14.
            appApi.updateCreditCard(UpdateCreditCardDto(true, if (today > 1) today - 1 else 28, 5))
            appApi.updateCreditCard(UpdateCreditCardDto(false, null, null))
            appApi.createExpense("e1", ExpenseRequestDto(150.0, "FOOD", "Comida", Instant.now().toString(), "CASH", null, null))
        }
        backend.releaseApk = "cuentia 1.9.0".toByteArray()
        backend.latestRelease = AppUpdateDto(10900, "1.9.0", "Mejoras", "cuentia-1.9.0.apk", "", null)
        launch()
        // The daily check finds the release and prompts once.
        waitForText("Preguntar despu\u00e9s", timeoutMillis = 20_000)
        rule.onNodeWithText("Preguntar despu\u00e9s").performClick()
        // The first-period adjustment offers itself at the start; later.
        waitForText("M\u00e1s tarde")
        rule.onNodeWithText("M\u00e1s tarde").performClick()

        rule.onNodeWithText("Alertas", substring = true).performClick()
        // Scrolling to each of the six texts in turn fails if any one of them is missing.
        for (alert in listOf("Tu pago fue rechazado", "Ajusta tu primer periodo", "Est\u00e1s cerrando tu tarjeta", "1 gasto fijo eliminado",
            "1 gasto sin producto", "Hay una versi\u00f3n nueva de Cuentia")) show(alert)

        tap("Tu pago fue rechazado")
        waitForText("Saldia Plus", substring = true)
        tap("1 gasto sin producto")
        waitForText("Historial")
        tap("1 gasto fijo eliminado")
        waitForText("Reactivar")
        tap("Est\u00e1s cerrando tu tarjeta")
        waitForText("Ya la pagu\u00e9")
        // Opening the closing's alert marks its guidance seen.
        val since = runBlocking { appApi.getCardClosing().since }
        // The server's closing start must equal the session's lastSince once it settles.
        assertEquals(since, settled { (component.cardClosingSessionProvider.get() as CardClosingSession).lastSince })
        tap("Hay una versi\u00f3n nueva de Cuentia")
        waitForText("Descargar ahora")
        rule.onNodeWithText("Preguntar despu\u00e9s").performClick()
        tap("Ajusta tu primer periodo")
        waitForText("Ajustar mi primer periodo")
    }
}
