/*
 * Starts the dashboard's background work at construction: four coroutines in the view model's
 * scope start the trial if needed, pull expenses, pass connectivity values to CardSummaryCollector
 * and reload after each expense event. The launches are independent, so they may finish in any
 * order.
 */
package app.budget2

import androidx.lifecycle.viewModelScope
import app.decision.ExpenseSyncRepository
import kotlinx.coroutines.launch

class CardSummaryLoader(
    private val viewModel: DashboardViewModel,
) {
    init {
        initTrial()
        pullExpenses()
        observeOnline()
        observeExpenseEvents()
    }

    private fun initTrial() {
        viewModel.viewModelScope.launch { viewModel.tokenStore.startTrialIfNeeded() }
    }

    private fun pullExpenses() {
        viewModel.viewModelScope.launch {
            (viewModel.expenseRepository as ExpenseSyncRepository).pullExpenses()
        }
    }

    private fun observeExpenseEvents() {
        viewModel.viewModelScope.launch {
            viewModel.expenseEvents.events.collect {
                // Reset to null before both reloads, so the value reads as absent until a new
                // summary is set.
                viewModel.cardSummary.value = null
                viewModel.load()
                viewModel.loadSecondary()
            }
        }
    }

    private fun observeOnline() {
        viewModel.viewModelScope.launch {
            viewModel.connectivityObserver.isOnline.collect(CardSummaryCollector(viewModel))
        }
    }
}
