/*
 * Dispatches one screen event to PlannerViewModel, chosen by kind, and casts the argument to the
 * type that kind expects, so a wrong argument type throws ClassCastException. Expense edits copy
 * the list held in state, change the copy and send it whole through reloadExpenses. Other kinds
 * launch coroutines on the view model's scope or save income and savings.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.budget.BudgetPlan
import app.expenses.ProfileActionCoroutine
import app.legal.MutableStateAction
import app.theme3.CallbackAction
import app.ui.ProfileSyncSuspendLambda
import app.ui.SuspendTask2
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import kotlinx.coroutines.launch

class PlannerEventHandler(
    private val viewModel: PlannerViewModel,
    private val state: MutableState<ProfileUiState>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The two-argument form fixes kind to 3, the pause toggle.
     */
    constructor(state: MutableState<ProfileUiState>, viewModel: PlannerViewModel) : this(viewModel, state, 3)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { val s = arg as String; viewModel.viewModelScope.launch(block = ProfileActionCoroutine(viewModel, s, StateResetAction(state,            17),        null,  3)) }
            1 -> { val dto = arg as ProfileFixedExpenseDto; val next = ArrayList(state.value.fixedExpenses).apply { add(dto) }; viewModel.reloadExpenses(next, CallbackAction(21)) }
            2 -> { val idx = arg as Int; val next = ArrayList(state.value.fixedExpenses); next.removeAt(idx); viewModel.reloadExpenses(next, CallbackAction(21)) }
            // Expenses without an id are skipped, and the coroutine gets the flipped paused flag.
            3 -> { val idx = arg as Int; val e = state.value.fixedExpenses[idx]; val id = e.id; if (id != null) { val to = !e.paused; viewModel.viewModelScope.launch(block = ProfileSyncSuspendLambda(viewModel, id, to,   CallbackAction(21),          null,  5)) } }
            // Ignored while a save is in progress.
            4 -> { val enabled = arg as Boolean; if (!state.value.isSaving) viewModel.viewModelScope.launch(block = SuspendTask2(viewModel, enabled, null)) }
            5 -> { val s = arg as String; viewModel.viewModelScope.launch(block = ProfileActionCoroutine(viewModel, s, MutableStateAction(state, 25),        null,  4)) }
            6 -> { val s = arg as String; viewModel.refreshFixedExpenses(monthlyIncome = s.toDouble(), action = StateResetAction(state,            16)) }
            7 -> { val sa = arg as Double; viewModel.refreshFixedExpenses(monthlySavings = sa, action = StateResetAction(state,            23)) }
            else -> { val plan = arg as BudgetPlan; viewModel.viewModelScope.launch(block = ProfileActionCoroutine(viewModel, plan, StateResetAction(state,            18),     null,  2)) }
        }
    }
}
