package app.entries.summary

import kotlinx.coroutines.delay

/**
 * Deferred delete: waits 4.5s, deletes the entry, then removes its ID
 * from the pending set and clears the pending ID.
 */
internal class DeferredDeleteLambda(
    private val mode: Int,
    private val viewModel: EntriesViewModel,
    private val entryId: Long,
) {
    suspend operator fun invoke() {
        if (mode == 0) {
            // The 4500 ms wait is the window in which cancelling this job keeps the entry;
            // cancellation during the delay skips the delete and the state updates.
            delay(4500)
            viewModel.repository.deleteExpense(entryId)
            // The ID is removed from the hidden set only after the repository delete, so the entry
            // never reappears in between.
            viewModel.deletedIdsState.value = viewModel.deletedIdsState.value - entryId
            viewModel.pendingDeleteIdState.value = null
        } else {
            delay(4500)
            viewModel.incomeRepository.deleteVariableIncome(entryId)
            viewModel.excludedIdsState.value = viewModel.excludedIdsState.value - entryId
            // The income branch clears loadingState instead of a pending ID.
            viewModel.loadingState.value = null
        }
    }
}
