package app.budget3

import androidx.compose.runtime.MutableState
import app.budget.FixedExpenseInput
import app.checkout3.DiscountViewModel
import kotlinx.coroutines.flow.update

/**
 * Replaces the fixed expense at [index] with the submitted values when the amount parses
 * and the name is not blank, then clears [activeExpense].
 */
internal class ExpenseSubmitAction(
    val uiState: DiscountViewModel,
    val index: Int,
    val activeExpense: MutableState<Any?>,
) : (String, String, String, String?) -> Unit {
    override fun invoke(
        name: String,
        amount: String,
        paymentMethod: String,
        category: String?,
    ) {
        // An unparsable amount such as "12,5" or "" yields null and the list is left unchanged.
        val parsedAmount = amount.toBigDecimalOrNull()
        if (parsedAmount != null && !name.isBlank()) {
            uiState.uiState.update { state ->
                val list = state.fixedExpenses.toMutableList()
                // index must be within fixedExpenses, else set throws; the entry is replaced,
                // never inserted.
                list[index] =
                    FixedExpenseInput(
                        name.trim(),
                        parsedAmount,
                        paymentMethod,
                        category,
                    )
                state.copy(fixedExpenses = list)
            }
        }
        // Runs even when validation fails, so the editor closes either way.
        activeExpense.value = null
    }
}
