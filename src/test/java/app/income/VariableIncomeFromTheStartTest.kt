/*
 * Checks that variable income is gated. A free user opening it from the home options gets a dialog
 * with no amount field; after a purchase verified through SubscriptionRepository, the form opens
 * instead. Saving 1500 with a description must reach both the server and Room, and swiping the row
 * away in the expenses tab must empty both.
 */
package app.income

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.decision.VariableIncomeRepository
import app.subscription.SubscriptionRepository
import com.dalvitra.finanzas.FromTheStart
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A variable income needs Plus; a Plus user adds one from the home options, it reaches Room and
 * the server and shows in the expenses tab, and a swipe deletes it.
 * No size qualifier: with one, a dialog holding a text field never lets Robolectric go idle
 * (robolectric/robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
class VariableIncomeFromTheStartTest : FromTheStart() {
    /**
     * A getter, so each read goes back to the component's provider and casts. sent and stored poll
     * the server list and the first Room emission through settled.
     */
    private val incomes get() = component.variableIncomeRepositoryProvider.get() as VariableIncomeRepository
    private fun sent() = settled { appApi.getVariableIncomes() }
    private fun stored() = settled { incomes.getAllIncome().first() }

    @Test
    fun aPlusUserAddsAVariableIncomeFromHomeAndDeletesItFromTheList() {
        onboardOnTheServer()
        launch()
        waitForText("Agregar gasto")
        rule.onNodeWithText("Opciones").performClick()
        rule.onNodeWithText("Ingreso variable").performClick()
        waitForText("Ingresos Variables")
        rule.onNodeWithText("Monto").assertDoesNotExist()
        // The sibling match picks the dismiss button in the gated dialog, the one next to its
        // title.
        rule.onNode(hasText("Ahora no") and hasAnySibling(hasText("Ingresos Variables"))).performClick()

        backend.markPaid("tok-1")
        // The purchase is marked paid on the backend and then verified through the app's own
        // SubscriptionRepository, after which the same menu path shows the amount field.
        runBlocking { (component.subscriptionRepositoryProvider.get() as SubscriptionRepository).verifyGooglePurchase("saldia_plus_monthly", "tok-1") }
        rule.onNodeWithText("Opciones").performClick()
        rule.onNodeWithText("Ingreso variable").performClick()
        waitForText("Monto")
        rule.onNodeWithText("Monto").performTextInput("1500")
        rule.onNodeWithText("Descripción").performTextInput("Bono")
        rule.onNodeWithText("Guardar").performClick()
        // Waits for exactly one server row before reading its amount and description; the amount
        // is compared with zero tolerance.
        rule.waitUntil(10_000) { sent().size == 1 }
        assertEquals(1500.0, sent().single().amount, 0.0)
        assertEquals("Bono", sent().single().description)
        assertEquals("Bono", stored().single().description)

        rule.onNodeWithText("Gastos").performClick()
        waitForText("Bono")
        rule.onNodeWithText("Bono").performTouchInput { swipeLeft(endX = centerX - 900f) }
        rule.waitUntil { rule.onAllNodes(hasText("Bono")).fetchSemanticsNodes().isEmpty() }
        // idleFor advances the main looper's clock by five seconds, running any work the swipe
        // scheduled with a delay before the deletions are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The server row goes first, then the local one.
        rule.waitUntil(10_000) { sent().isEmpty() && stored().isEmpty() }
    }
}
