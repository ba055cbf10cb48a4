/*
 * Adapts the expense sheet to recording expenses on days already gone in a period. It clamps the
 * sheet's date into the allowed range and pushes that range and the card setting into the sheet's
 * shared uiState before showing the sheet. The type extension gives the payment method under
 * another name.
 */
package period

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.expense.ui.ExpenseEditDeps
import app.expense.ui.RegisterExpenseState
import app.expense.ui.expenseSheet
import java.time.LocalDate
import kotlinx.coroutines.flow.update

/** The view model of an expense registered for a day of the period: the expense sheet's. */
typealias PeriodViewModel = ExpenseEditDeps

/** The payment type of the expense being registered ("CASH" or "CARD"). */
val RegisterExpenseState.type: String get() = paymentMethod

/**
 * The expense sheet for a day already gone in the period: the date is kept within
 * [minDate]..[maxDate], and the card is offered when [creditCardEnabled].
 */
@Composable
fun selectionItem(
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    creditCardEnabled: Boolean,
    minDate: LocalDate,
    maxDate: LocalDate,
    viewModel: PeriodViewModel,
) {
    // Clamped here too because the effect below runs only after the first composition, so the
    // first frame already gets a date in range; for example, a stored 20th with the range
    // 1st..10th opens on the 10th.
    val date = viewModel.uiState.value.date.coerceIn(minDate, maxDate)
    // Keyed on the range and the card flag, so it runs again only when one of them changes, not on
    // every recomposition.
    LaunchedEffect(minDate, maxDate, creditCardEnabled) {
        viewModel.uiState.update {
            // Later reads of uiState see the same limits and a date inside them, even if the
            // stored date was outside.
            it.copy(minDate = minDate, maxDate = maxDate, date = it.date.coerceIn(minDate, maxDate), creditCardEnabled = creditCardEnabled)
        }
    }
    expenseSheet(onDismiss = onDismiss, onConfirm = onDone, startDate = date, category = viewModel)
}
