/*
 * Runs the deletion loop of ForEachIdSuspendLambda under NonCancellable, passing kind 0 or 1
 * through, and only after that loop returns resets the matching pending id set and feedback for
 * expenses or incomes.
 */
package app.entries.summary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Deletes the pending ids without being cancelled, then clears the pending state.
class CollectJobsSuspendLambda(
    private val kind: Int,
    private val ids: Set<Long>,
    private val owner: EntriesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                withContext(NonCancellable, ForEachIdSuspendLambda(0, ids, owner))
                // Reached only if every delete returned normally; a thrown error skips both
                // resets.
                owner.pendingDeleteIdState.value = emptySet()
                owner.feedbackState.value = null
            }
            else -> {
                withContext(NonCancellable, ForEachIdSuspendLambda(1, ids, owner))
                owner.pendingIncomeDeleteIdState.value = emptySet()
                owner.incomeFeedbackState.value = null
            }
        }
    }
}
