/*
 * Adds an expense through home's add-expense sheet and checks what the server stores, then edits
 * it from the expenses list. The product is created inline from the search text and given a
 * category. The test waits until the server has the expense and Room's copy has a remote id, so
 * the edit changes that server row. After the edit the server must still hold exactly one expense,
 * with the new amount.
 */
package app.expense.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.decision.ExpenseSyncRepository
import com.dalvitra.finanzas.FromTheStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An expense added from home reaches the backend; its edit from the list reaches it too. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class AddExpenseTest : FromTheStart() {
    private fun sent() = settled { appApi.getExpenses().items }

    @Test
    fun anExpenseAddedFromHomeIsSavedOnTheServerAndSoIsItsEdit() {
        onboardOnTheServer()
        launch()
        waitForText("Agregar gasto")
        rule.onNodeWithText("Agregar gasto").performClick()
        rule.onNodeWithText("\u00bfQu\u00e9 compraste?").performTextInput("Leche")
        rule.onNodeWithText("Alimento").performClick()
        // Typing an unknown product offers to create it under the chosen category.
        rule.onNodeWithText("Crear \"Leche\"").performClick()
        waitForText("Monto")
        rule.onNodeWithText("Monto").performTextInput("120")
        // Guardar may sit below the fold, so it is scrolled to first.
        rule.onNodeWithText("Guardar").performScrollTo().performClick()
        rule.waitUntil(10_000) { sent().size == 1 }
        val local = component.expenseSyncRepositoryProvider.get() as ExpenseSyncRepository
        // The local row gets its remote id only after the server saves it, and editing before that
        // could send a second create.
        rule.waitUntil(10_000) { settled { local.observeExpenses().first() }.singleOrNull()?.remoteId != null }
        val expense = sent().single()
        assertEquals(120.0, expense.amount, 0.0)
        assertEquals("Leche", expense.description)
        // No payment method was picked in the sheet, so the saved expense carries the default,
        // CASH.
        assertEquals("CASH", expense.paymentMethod)

        rule.onNodeWithText("Gastos").performClick()
        waitForText("Leche")
        rule.onNodeWithText("Leche").performTouchInput { swipeRight(endX = centerX + 900f) }
        waitForText("Editar gasto")
        rule.onNodeWithText("Monto").performTextReplacement("95.5")
        rule.onNodeWithText("Guardar").performClick()
        // single also proves the edit updated the existing server expense instead of creating
        // another.
        rule.waitUntil(10_000) { sent().single().amount == 95.5 }
    }
}
