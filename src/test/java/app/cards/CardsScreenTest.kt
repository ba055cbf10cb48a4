/*
 * Sets up a paid account with a credit card on the server, then checks the card's cycle, its
 * filtered movements, home's card sheet, and the closing flow in the UI. The cut day is set to
 * yesterday so both test purchases, made today, fall in the current cycle. The card purchase must
 * count toward the cycle while the cash one must not. Turning the card off on the server starts a
 * closing. The app must then show it, record the server's since value in the shared
 * CardClosingSession, and finish it through the alert's paid-and-confirm steps.
 */
package app.cards

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.GooglePurchaseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card set in the profile shows its cycle on the cards tab and its movements on the Gastos tab; its closing is liquidated on close_card. */
@RunWith(RobolectricTestRunner::class)
class CardsScreenTest : FromTheStart() {
    @Test
    fun cardCycleIsShownAndItsClosingLiquidated() {
        val today = LocalDate.now().dayOfMonth
        // Yesterday's day of month, e.g. 14 on the 15th; on the 1st there is no earlier day this
        // month, so 28 is used.
        val cut = if (today > 1) today - 1 else 28
        runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Eva")
            )
            // The purchase token is marked paid before verification, so verifyGooglePurchase
            // succeeds and the card features are unlocked.
            backend.markPaid("tok-1")
            appApi.verifyGooglePurchase(GooglePurchaseRequestDto("premium_monthly", "tok-1"))
            // Enables the card with cut day cut and payment day 5, which the cards tab shows back.
            appApi.updateCreditCard(UpdateCreditCardDto(true, cut, 5))
            appApi.createExpense("c1", ExpenseRequestDto(320.0, "FOOD", "Súper", Instant.now().toString(), "CARD", null, null))
            // A cash purchase is added so the filters below have something that must be left out.
            appApi.createExpense("c2", ExpenseRequestDto(45.0, "FOOD", "Panadería", Instant.now().toString(), "CASH", null, null))
        }
        launch()
        rule.onNodeWithText("Tarjetas").performClick()
        waitForText("Corte: día $cut · Pago: día 5")
        // Only the 320 card purchase counts; the 45 cash one is excluded.
        waitForText("Este ciclo: \$320.00")
        // The card's movements open on the Gastos tab, filtered to the card.
        rule.onNodeWithText("Ver movimientos").performClick()
        waitForText("Súper")
        rule.onNode(hasText("Tarjeta") and isSelected()).assertExists()
        // The Tarjeta chip is selected, so the cash purchase is filtered out.
        rule.onNodeWithText("Panadería").assertDoesNotExist()
        // Home's card sheet lists this cycle's card purchases.
        rule.onNodeWithText("Inicio").performClick()
        waitForText("Tarjeta de cr\u00e9dito")
        rule.onNodeWithText("Tarjeta de cr\u00e9dito").performScrollTo().performClick()
        // The single card purchase gives "1 movimientos"; opening it must list that purchase.
        waitForText("1 movimientos \u00b7 se paga el d\u00eda 5")
        rule.onNodeWithText("1 movimientos \u00b7 se paga el d\u00eda 5").performClick()
        waitForText("S\u00faper")
        // Back out of the movements list and dismiss the sheet, then scroll home's alerts into
        // view before returning to the cards tab.
        rule.onNodeWithText("\u2039").performClick()
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithText("Alertas", substring = true).performScrollTo()
        rule.onNodeWithText("Tarjetas").performClick()

        // Turning the card off on the server while it has a cycle makes the server report an
        // active closing.
        runBlocking { appApi.updateCreditCard(UpdateCreditCardDto(false, null, null)) }
        rule.onNodeWithText("Inicio").performClick()
        // Leaving and reopening the tab makes it load again and see the new closing.
        rule.onNodeWithText("Tarjetas").performClick()
        waitForText("Cierre de tarjeta en curso", substring = true)
        val since = runBlocking { appApi.getCardClosing().since }
        // settled repeats the check until it holds, so the session may be updated after the UI
        // shows the closing.
        settled { assertEquals(since, (component.cardClosingSessionProvider.get() as CardClosingSession).lastSince) }
        rule.onNodeWithText("Inicio").performClick()
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Estás cerrando tu tarjeta")
        rule.onNodeWithText("Estás cerrando tu tarjeta").performClick()
        waitForText("Ya la pagué")
        rule.onNodeWithText("Ya la pagué").performClick()
        waitForText("Confirmar")
        rule.onNodeWithText("Confirmar").performClick()
        // The flow is done only when the server no longer reports the closing as active; this
        // waits up to 10 seconds.
        rule.waitUntil(10_000) { runBlocking { !appApi.getCardClosing().active } }
    }
}
