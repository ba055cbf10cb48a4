/*
 * Deletes every id in `ids` one call at a time: kind 0 removes expenses through `repository`, any
 * other kind removes variable incomes through `incomeRepository`; an empty set deletes nothing.
 */
package app.entries.summary

import kotlinx.coroutines.CoroutineScope

class ForEachIdSuspendLambda(
    private val kind: Int,
    private val ids: Set<Long>,
    private val owner: EntriesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> for (id in ids) {
                owner.repository.deleteExpense(id)
            }
            else -> for (id in ids) {
                owner.incomeRepository.deleteVariableIncome(id)
            }
        }
    }
}
