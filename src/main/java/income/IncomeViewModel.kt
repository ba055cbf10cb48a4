/*
 * Exposes the stored variable incomes as a state flow and adds new ones through the repository,
 * reporting a failed add as a one-shot error message. On creation it starts a server sync whose
 * failures are dropped; since the list reads the local store, it updates by itself once the sync
 * writes. The screen shows errorMessage and then calls consumeError so the same error is not shown
 * twice.
 */
package income

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.Income
import app.decision.VariableIncomeSource as IncomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Variable incomes (bonuses, freelance): the stored list and adding (the expenses list deletes them).
 * Every write goes through the repository, which keeps the local rows first and syncs them with the server.
 */
@HiltViewModel
class IncomeViewModel @Inject constructor(
    private val incomeRepository: IncomeRepository
) : ViewModel() {

    /**
     * Starts as an empty list until the store emits; WhileSubscribed(5_000) keeps the upstream
     * alive for five seconds after the last collector leaves, so a quick resubscribe does not
     * restart it.
     */
    val incomes: StateFlow<List<Income>> = incomeRepository.getAllIncome()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Null means no error to show; only a failed addIncome sets it.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * runCatching drops a failed sync, and the list then shows whatever the store already holds.
     */
    init {
        // Pulls the server's incomes into the local store; the list above follows the store.
        viewModelScope.launch { runCatching { incomeRepository.syncVariableIncomes() } }
    }

    fun addIncome(amount: BigDecimal, description: String) {
        viewModelScope.launch {
            // The description is trimmed before saving, so "  Bono " is stored as "Bono".
            runCatching { incomeRepository.createVariableIncome(amount, description.trim()) }
                .onFailure { _errorMessage.value = it.message ?: "No se pudo guardar el ingreso" }
        }
    }

    /**
     * Call after the message is shown, or it stays set until the next failure replaces it.
     */
    fun consumeError() {
        _errorMessage.value = null
    }
}
