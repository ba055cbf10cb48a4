package app.entries.summary

import app.budget.Expense
import app.budget.DateProvider
import app.budget.ExpenseEntry
import app.budget.Income
import java.time.LocalDate

/**
 * Combines expense and income sources with the active filters, then
 * merges and sorts them. Incomes are only included for [PaymentFilter.ALL].
 */
internal class EntryFilterLambda(
    private val entries: List<Expense>,
    private val excludedEntryIds: Set<Long>,
    private val transfers: List<Income>,
    private val excludedTransferIds: Set<Long>,
    private val filter: PaymentFilter,
    private val range: Pair<LocalDate?, LocalDate?>?,
) {
    operator fun invoke(): List<Any> {
        // A null range, or a null start, disables date filtering entirely; with a start set, a
        // null end throws on the non-null assertion.
        val rangeStart = range?.first
        val rangeEnd = range?.second

        val filtered = entries
            .filter { it.id !in excludedEntryIds }
            .filter { rangeStart == null || (!it.date.isBefore(rangeStart) && !it.date.isAfter(rangeEnd!!)) }
            .filter {
                when (filter) {
                    PaymentFilter.ALL -> true
                    PaymentFilter.CARD -> it.paymentMethod == "CARD"
                    // CASH keeps every method other than "CARD", including a null or unknown
                    // payment method.
                    PaymentFilter.CASH -> it.paymentMethod != "CARD"
                }
            }
            .map { ExpenseEntry(expense = it) }

        // Incomes carry no payment method, so any card or cash filter drops them all.
        val filteredTransfers = if (filter == PaymentFilter.ALL) {
            transfers.filter { it.id !in excludedTransferIds }
                .filter { rangeStart == null || (!it.date.isBefore(rangeStart) && !it.date.isAfter(rangeEnd!!)) }
        } else emptyList()

        // Expenses and incomes end up in one mixed list, so the result is typed List<Any> and
        // ordering is newest first.
        return (filtered + filteredTransfers).sortedWith(compareByDescending<Any> { (it as DateProvider).date })
    }
}
