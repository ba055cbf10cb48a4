/*
 * On each true connectivity value, pushes pending expenses and, once that call returns, reloads
 * the dashboard only when the profile state is a stale Success or an ErrorState; false is ignored.
 */
package app.budget2

import app.decision.ExpenseSyncRepository
import kotlinx.coroutines.flow.FlowCollector

class CardSummaryCollector(
    private val viewModel: DashboardViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) return
        (viewModel.expenseRepository as ExpenseSyncRepository).pushPendingExpenses()
        refreshIfNeeded()
    }

    private fun refreshIfNeeded() {
        val current = viewModel.profileState.value
        if ((current is Success && current.result.isStale) || current is ErrorState) {
            viewModel.load()
        }
    }
}
