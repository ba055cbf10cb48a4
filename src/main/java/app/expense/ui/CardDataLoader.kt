/*
 * Loads whether card payment is enabled into the shared UI state and, only when it is, checks the
 * card closing, which can force the form back to cash.
 */
package app.expense.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardDataLoader(private val viewModel: ExpenseEditDeps) {

    suspend fun loadCreditCardSummary() {
        // Any failure from the api is swallowed here, so the state keeps its previous
        // creditCardEnabled value.
        runCatching { viewModel.api.getCreditCardSummary() }
            .onSuccess { summary ->
                viewModel.mutableUiState.update { it.copy(creditCardEnabled = summary.enabled) }
                // The closing check runs in its own coroutine on the view model scope, so this
                // function returns without waiting for it.
                if (summary.enabled) viewModel.viewModelScope.launch { loadCardClosing() }
            }
    }

    private suspend fun loadCardClosing() {
        val closing = runCatching { viewModel.api.getCardClosing() }.getOrNull()
        // An active card closing falls back to cash payment
        if (closing?.active == true) {
            viewModel.mutableUiState.update {
                it.copy(paymentMethod = "CASH", creditCardEnabled = false, isMsi = false)
            }
        }
    }
}
