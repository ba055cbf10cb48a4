/*
 * Turns the list-wide selection and edit states into per-row MutableState adapters, so the shared
 * menu content can treat them as if they belonged to one row. The adapters keep no value of their
 * own: every read and write goes straight to the shared state, translated through the row's index.
 */
package app.ui.finance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/**
 * The row menu of FixedExpensesSheet: draws FixedExpenseMenuContent for the row at index. The list
 * keeps one shared open-row index and the profile's edit state, the menu an open flag and an edit
 * target, so both are seen through the row's index here.
 */
@Composable
fun ColumnScope.FixedExpenseMenuItems(
    index: Int,
    expense: ProfileFixedExpenseDto,
    onTogglePause: (ProfileFixedExpenseDto) -> Unit,
    onDelete: (ProfileFixedExpenseDto) -> Unit,
    selectedIndex: MutableState<Int?>,
    editing: MutableState<FixedExpenseEdit?>,
) {
    // Keyed on the holder and the index, so a row that moves to a new index gets a fresh adapter
    // instead of one still bound to its old index.
    val menuExpanded = remember(selectedIndex, index) { RowMenuOpen(selectedIndex, index) }
    val editTarget = remember(editing, index) { RowEditTarget(editing, index) }
    FixedExpenseMenuContent(index, expense, { onTogglePause(expense) }, { onDelete(expense) }, menuExpanded, editTarget)(this)
}

/** Open while the shared selection is this row; closing clears the selection. */
private class RowMenuOpen(private val selectedIndex: MutableState<Int?>, private val index: Int) : MutableState<Boolean> {
    /**
     * With selectedIndex 4, row 4 reads open and row 2 reads closed. Writing false from any row
     * sets the selection to null.
     */
    override var value: Boolean
        get() = selectedIndex.value == index
        set(open) { selectedIndex.value = if (open) index else null }
    override fun component1() = value
    override fun component2(): (Boolean) -> Unit = { value = it }
}

/** The expense being edited, stored with this row's index. */
private class RowEditTarget(private val editing: MutableState<FixedExpenseEdit?>, private val index: Int) :
    MutableState<ProfileFixedExpenseDto?> {
    /**
     * Writing an expense from row 3 stores FixedExpenseEdit(3, expense); writing null clears the
     * edit.
     */
    override var value: ProfileFixedExpenseDto?
        get() = editing.value?.expense
        set(expense) { editing.value = expense?.let { FixedExpenseEdit(index, it) } }
    override fun component1() = value
    override fun component2(): (ProfileFixedExpenseDto?) -> Unit = { value = it }
}
