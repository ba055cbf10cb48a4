/*
 * Keeps the deleted fixed expenses in state flows and lets the screen revive them one at a time.
 * load fetches the whole list, while revive calls the API and removes the revived row locally
 * without fetching again. Both report through errorMessage, which also carries the success notice,
 * and the screen clears it with clearMessage once it has been shown. revivingIdState works as a
 * lock and also marks the row that shows progress.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The "revivir gastos fijos" screen: the fixed expenses deleted from the profile, each of which can
 * be brought back. Loading starts on creation.
 */
@HiltViewModel
class DeletedExpensesViewModel @Inject constructor(val api: ApiService) : ViewModel() {
    val isLoading = MutableStateFlow(false)
    val deletedItems = MutableStateFlow<List<DeletedFixedExpenseDto>>(emptyList())
    val errorMessage = MutableStateFlow<String?>(null)
    /** The expense being revived; FixedExpenseActions starts no second revive while it is set. */
    val revivingIdState = MutableStateFlow<String?>(null)

    /**
     * These are read-only views of the mutable flows, for collectors that must not write.
     */
    val expenses: StateFlow<List<DeletedFixedExpenseDto>> get() = deletedItems
    val revivingId: StateFlow<String?> get() = revivingIdState
    val message: StateFlow<String?> get() = errorMessage

    init { load() }

    /** The body of SuspendContinuation case 17: a failure keeps the previous list and says so. */
    fun load() {
        viewModelScope.launch {
            isLoading.value = true
            // runCatching turns any failure of the call into a result, so the lines below always
            // run and the loading flag is cleared.
            val items = runCatching { api.getDeletedFixedExpenses().items }
            items.onSuccess { deletedItems.value = it }
            if (items.exceptionOrNull() != null) {
                errorMessage.value = "No se pudo cargar la lista. Intenta de nuevo."
            }
            isLoading.value = false
        }
    }

    /** Brings the deleted expense back into the profile's fixed expenses and drops it from the list. */
    fun revive(expenseId: String) {
        // A second tap while a revive is running is ignored. The check and the set both happen on
        // the caller's thread before the coroutine starts.
        if (revivingIdState.value != null) return
        revivingIdState.value = expenseId
        viewModelScope.launch {
            try {
                api.reviveFixedExpense(expenseId)
                // Only the revived id is dropped: with rows a, b and c, reviving b leaves a and c.
                deletedItems.value = deletedItems.value.filter { it.expenseId != expenseId }
                errorMessage.value = "Gasto fijo reactivado"
            } catch (e: Exception) {
                errorMessage.value = "No se pudo reactivar. Intenta de nuevo."
            } finally {
                // The id is cleared whether the call worked or failed, so another revive can start
                // afterwards.
                revivingIdState.value = null
            }
        }
    }

    fun clearMessage() { errorMessage.value = null }
}
