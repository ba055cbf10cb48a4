/*
 * Drives the expenses tab against real repositories and the test backend: listing, filtering by
 * payment method, swipe-to-delete with undo, and swipe-to-edit. Two expenses and one variable
 * income are saved through the app's own repositories. The Tarjeta filter must keep only the card
 * expense. A delete stays local until the undo window passes, which the test forces by advancing
 * the main looper's clock. Editing the remaining row must refuse a cleared amount, then save the
 * corrected one both on the server and in Room.
 */
package app.entries.summary

import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import app.budget.Expense
import app.decision.ExpenseSyncRepository
import app.decision.VariableIncomeRepository
import com.dalvitra.finanzas.FromTheStart
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The expenses tab lists expenses and variable incomes, filters them, deletes with undo and edits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ExpensesListTest : FromTheStart() {
    /**
     * Server expenses, read through settled so the read does not race the app's background work.
     */
    private fun sent() = settled { appApi.getExpenses().items }

    /**
     * Every test expense costs 50 and is dated today; only its name and payment method change.
     */
    private fun expense(name: String, method: String) = Expense(0, null, BigDecimal("50"), "Alimento", name,
        LocalDate.now(), true, method, null, null, null, null, null, null, "MANUAL", null)

    @Test
    fun theTabListsFiltersAndDeletesAfterTheUndoWindow() {
        onboardOnTheServer()
        launch()
        val expenses = component.expenseSyncRepositoryProvider.get() as ExpenseSyncRepository
        runBlocking {
            expenses.saveExpense(expense("Pan", "CASH"))
            expenses.saveExpense(expense("Taxi", "CARD"))
            (component.variableIncomeRepositoryProvider.get() as VariableIncomeRepository).createVariableIncome(BigDecimal("500"), "Bono")
        }
        rule.onNodeWithText("Gastos").performClick()
        waitForText("Bono")
        rule.onNodeWithText("Pan").assertExists()

        rule.onNodeWithText("Tarjeta").performClick()
        // Waits for the cash expense to leave the list, since the filter applies asynchronously.
        rule.waitUntil { rule.onAllNodesWithTextCount("Pan") == 0 }
        rule.onNodeWithText("Taxi").assertExists()
        rule.onNodeWithText("Bono").assertDoesNotExist()
        rule.onNodeWithText("Todos").performClick()

        // Dragging 900 px left of the row's center opens the delete action.
        rule.onNodeWithText("Pan").performTouchInput { swipeLeft(endX = centerX - 900f) }
        rule.onNodeWithText("Eliminar").performClick()
        // Undo must bring the row back before anything is sent to the server.
        rule.onNodeWithText("Deshacer").performClick()
        waitForText("Pan")
        rule.onNodeWithText("Pan").performTouchInput { swipeLeft(endX = centerX - 900f) }
        rule.onNodeWithText("Eliminar").performClick()
        rule.waitUntil { rule.onAllNodesWithTextCount("Pan") == 0 }
        // Right after the second delete the row is gone from the screen but the server still holds
        // both expenses.
        assertEquals(2, sent().size)
        // Advancing the main looper's clock 5 seconds ends the undo window, so the pending delete
        // is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        rule.waitUntil(10_000) { sent().size == 1 }
        assertEquals("Taxi", sent().single().description)

        // The row that took the deleted one's place edits its own expense: an amount cleared is
        // refused, and once corrected it is saved on the server and in Room.
        rule.onNodeWithText("Taxi").performTouchInput { swipeRight(endX = centerX + 900f) }
        waitForText("Editar gasto")
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNodeWithText("Guardar").performClick()
        // A cleared amount is refused with an error, and nothing is sent.
        waitForText("Monto inválido")
        rule.onNode(hasSetTextAction()).performTextInput("80")
        rule.onNodeWithText("Guardar").performClick()
        rule.waitUntil(10_000) { sent().single { it.description == "Taxi" }.amount == 80.0 }
        // compareTo rather than equals, because BigDecimal equals also compares scale, and 80 may
        // come back as 80.00.
        rule.waitUntil(10_000) { settled { expenses.observeExpenses().first().single { it.description == "Taxi" }.amount.compareTo(BigDecimal("80")) == 0 } }
    }
}

/**
 * Counts matching nodes, so waitUntil can wait for zero, which onNodeWithText cannot express.
 */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
