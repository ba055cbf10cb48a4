package app.ui.finance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.ui.finance.FixedExpenseMenuSlots as ComposableSingletons
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import expenses.EditExpenseAction

// Dropdown menu entries for the fixed expense at the given index.
fun FixedExpenseMenuContent(
    index: Int,
    expense: ProfileFixedExpenseDto,
    onTogglePause: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    menuExpanded: MutableState<Boolean>,
    editTarget: MutableState<ProfileFixedExpenseDto?>
): @Composable ColumnScope.() -> Unit = {
    val editAction = remember(index, expense) { EditExpenseAction(index, expense, menuExpanded, editTarget) }
    DropdownMenuItem(
        text = ComposableSingletons.editMenuText,
        onClick = editAction,
        leadingIcon = ComposableSingletons.editMenuIcon
    )
    DropdownMenuItem(
        text = { PauseToggleContent(0, expense).invoke(currentComposer, 0) },
        onClick = {
            menuExpanded.value = false
            onTogglePause(index)
        },
        leadingIcon = { PauseToggleContent(1, expense).invoke(currentComposer, 0) }
    )
    DropdownMenuItem(
        text = ComposableSingletons.deleteMenuText,
        onClick = {
            menuExpanded.value = false
            onDelete(index)
        },
        leadingIcon = ComposableSingletons.deleteMenuIcon
    )
}
