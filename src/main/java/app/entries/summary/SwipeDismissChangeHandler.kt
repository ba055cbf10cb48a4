package app.entries.summary

import app.budget.Expense
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState

class SwipeDismissChangeHandler(
    private val canDeleteExpense: Boolean,
    private val expense: Expense,
    private val viewModel: EntriesViewModel,
    private val swipeEnabledState: MutableState<Boolean>,
    private val pendingDeleteExpense: MutableState<Expense?>,
) : (SwipeToDismissBoxValue) -> Boolean {
    /**
     * Always returns false, so the row snaps back. Every branch needs swipes to be enabled.
     */
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        var consumed = false
        when {
            // When canDeleteExpense is true, an end-to-start swipe only marks the expense as
            // pending.
            swipeEnabledState.value && value == SwipeToDismissBoxValue.EndToStart && canDeleteExpense -> {
                pendingDeleteExpense.value = expense
            }
            // Reached only when canDeleteExpense is false; deletion is blocked, so nothing is deleted.
            swipeEnabledState.value && value == SwipeToDismissBoxValue.EndToStart -> {
                consumed = false
            }
            // A start-to-end swipe starts editing the expense (one not yet synced is refused) and
            // returns false.
            swipeEnabledState.value && value == SwipeToDismissBoxValue.StartToEnd -> {
                viewModel.startEditing(expense)
            }
        }
        return consumed
    }
}
