/*
 * Acts as a two-argument callback whose mode is chosen by the constructor. The viewModel-first
 * constructor selects mode 0, which copies uiState's fixed expenses, swaps in the given item and
 * hands the new list to reloadExpenses. The uiState-first constructor selects mode 1.
 */
package app.ui.finance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.callbacks.Callback
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/** Mode 0 replaces a fixed expense at an index; mode 1 renders the savings switch. */
class ProfileContent private constructor(
    private val mode: Int,
    private val uiState: MutableState<ProfileUiState>,
    private val viewModel: PlannerViewModel,
) : Function2<Any?, Any?, Any?> {

    constructor(viewModel: PlannerViewModel, uiState: MutableState<ProfileUiState>) : this(0, uiState, viewModel)

    constructor(uiState: MutableState<ProfileUiState>, viewModel: PlannerViewModel) : this(1, uiState, viewModel)

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (mode) {
            0 -> {
                val index = p1 as Int
                val item = p2 as ProfileFixedExpenseDto
                // uiState itself is never modified here. An index outside the list makes
                // list[index] throw.
                val list = uiState.value.fixedExpenses.toMutableList()
                list[index] = item
                viewModel.reloadExpenses(list, Callback(21))
                Unit
            }
            // Mode 1's savings switch is in src/unbuilt/java/app/ui/finance/ProfileSavingsSwitch.kt.
            else -> Unit
        }
    }
}
