/*
 * Renders the expense sheet body as a Box holding a fading transition and a close button pinned to
 * the top end corner. The transition is keyed on whether expenseState holds a non-blank category,
 * and its content is always AnimatedReserveContent. The states, bounds and flags given to the
 * constructor are passed straight through to that content. The sheet itself only reads the
 * category and hands onDismiss to the button.
 */
package app.expense.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.time.LocalDate

internal class ExpenseSheetContent(
    private val viewModel: ExpenseEditDeps,
    private val expenseState: MutableState<RegisterExpenseState>,
    private val amountState: MutableState<String>,
    private val dateState: MutableState<LocalDate>,
    private val minAmount: BigDecimal?,
    private val maxAmount: BigDecimal?,
    private val isEditing: Boolean,
    private val showStores: Boolean,
    private val onDismiss: () -> Unit,
    private val onSave: FocusRequester,
) : ComposableContent {
    @Composable
    override fun ColumnScope.Content() {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Because expenseState is a MutableState, reading its value here makes a later change
            // recompose this block and re-evaluate the transition's target.
            val state = expenseState.value

            // Switches to the next step once a category has been chosen
            AnimatedContent(
                targetState = state.category.isNotBlank(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "expense_step",
            ) {
                // Every constructor value except onDismiss is forwarded here, and the same call is
                // made for both target states, so the fade replays the same composable.
                AnimatedReserveContent(
                    viewModel = viewModel,
                    expenseState = expenseState,
                    amountState = amountState,
                    dateState = dateState,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                    isEditing = isEditing,
                    showStores = showStores,
                    onSave = onSave,
                )
            }

            // Placed after the transition inside the Box, so it draws above the content and stays
            // aligned to the top end whatever the content's size.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 12.dp),
            ) {
                // With a null contentDescription, accessibility services get no spoken label for
                // this close button.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
