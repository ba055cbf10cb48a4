package app.entries.summary

/**
 * Deletes all given IDs immediately (used to flush any previous
 * pending delete before starting a new one).
 */
internal class BulkDeleteLambda(
    private val mode: Int,
    private val viewModelArg: EntriesViewModel,
    private val ids: Set<Long>,
) {
    suspend operator fun invoke() {
        // Mode 0 deletes expenses; any other value deletes variable incomes. Deletes run one by
        // one, so a failure stops the remaining IDs.
        if (mode == 0) {
            for (id in ids) viewModelArg.repository.deleteExpense(id)
        } else {
            for (id in ids) viewModelArg.incomeRepository.deleteVariableIncome(id)
        }
    }
}
