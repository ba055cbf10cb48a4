/*
 * Builds suspend lambdas that show an undo snackbar for a just-deleted expense or income and roll
 * the deletion back if the user taps the action. Each reads its id from the given state, and shows
 * nothing when the id is null. On undo, the view model's job is cancelled and the id leaves its
 * hidden-id collection, so the entry shows again. The pending marker is cleared in every case once
 * the snackbar closes.
 */
package app.entries.summary

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun DeleteTransactionAction(
    snackbarHostState: SnackbarHostState,
    viewModel: EntriesViewModel,
    transactionState: MutableState<Long?>,
): suspend CoroutineScope.() -> Unit = {
    transactionState.value?.let { expenseId ->
        val result = snackbarHostState.showSnackbar(
            message = "Gasto eliminado",
            actionLabel = "Deshacer",
            duration = SnackbarDuration.Short,
        )
        // showSnackbar suspends until the snackbar closes; only a tap on the action label gives
        // ActionPerformed.
        if (result == SnackbarResult.ActionPerformed) {
            // Undo: stop the pending deletion and show the entry again
            viewModel.deleteJob?.cancel()
            // Minus builds a new value, so the state sees a change; for example, {3, 7} minus 7
            // gives {3}.
            viewModel.deletedIdsState.value = viewModel.deletedIdsState.value - expenseId
            viewModel.pendingDeleteIdState.value = null
        }
        // Runs after both timeout and undo, so the marker never outlives the snackbar.
        viewModel.pendingDeleteIdState.value = null
    }
}

/**
 * Follows the same flow for income, using pendingJob, excludedIdsState and loadingState.
 */
fun DeleteIncomeAction(
    snackbarHostState: SnackbarHostState,
    viewModel: EntriesViewModel,
    transactionState: MutableState<Long?>,
): suspend CoroutineScope.() -> Unit = {
    transactionState.value?.let { incomeId ->
        val result = snackbarHostState.showSnackbar(
            message = "Ingreso eliminado",
            actionLabel = "Deshacer",
            duration = SnackbarDuration.Short,
        )
        if (result == SnackbarResult.ActionPerformed) {
            // Undo: stop the pending deletion and show the entry again
            viewModel.pendingJob?.cancel()
            viewModel.excludedIdsState.value = viewModel.excludedIdsState.value - incomeId
            viewModel.loadingState.value = null
        }
        viewModel.loadingState.value = null
    }
}
