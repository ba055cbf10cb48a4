/*
 * Picks one suspend action by kind: 0 collects allEntriesState with a3.y2_2(25, owner), 1 syncs
 * expenses, and any other value pushes pending income changes.
 */
package app.entries.summary

import kotlinx.coroutines.CoroutineScope

class ReloadSuspendLambda(
    private val owner: EntriesViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.entryStore.allEntriesState.collect(a3.y2_2(25, owner))
            1 -> owner.repository.syncExpenses()
            else -> owner.incomeRepository.pushPendingChanges()
        }
    }
}
