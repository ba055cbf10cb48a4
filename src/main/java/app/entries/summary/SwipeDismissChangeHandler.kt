package app.entries.summary

import app.budget.Expense
import androidx.compose.material3.SwipeToDismissBoxValue
import j1.MutableState

class SwipeDismissChangeHandler(
    private val canDeleteExpense: Boolean,
    private val expense: Expense,
    private val viewModel: EntriesViewModel,
    private val swipeEnabledState: MutableState<Boolean>,
    private val pendingDeleteExpense: MutableState<Expense?>,
) : (SwipeToDismissBoxValue) -> Boolean {
    /**
     * Returns true only when the expense is deleted right away. Every branch needs swipes to be
     * enabled.
     */
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        var consumed = false
        when {
            // When canDeleteExpense is true, an end-to-start swipe only marks the expense as
            // pending.
            swipeEnabledState.value && value == SwipeToDismissBoxValue.EndToStart && canDeleteExpense -> {
                pendingDeleteExpense.value = expense
            }
            // Reached only when canDeleteExpense is false, and this branch deletes at once.
            swipeEnabledState.value && value == SwipeToDismissBoxValue.EndToStart -> {
                viewModel.deleteEntry(expense.id)
                consumed = true
            }
            // A start-to-end swipe places the expense in editingExpense and returns false.
            swipeEnabledState.value && value == SwipeToDismissBoxValue.StartToEnd -> {
                viewModel.editingExpense.value = expense
            }
        }
        return consumed
    }
}
