/*
 * Turns every list the expense table emits into a list of domain Expense values, one per row, in
 * the same order. The flow is cold: nothing runs until collect is called, and each collector
 * starts its own collection of the upstream flow.
 */
package app.flow2

import app.budget.Expense
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The map step of ExpenseSyncRepository.observeExpenses (kind 17): every list the table emits is
 * handed on with each stored row as an Expense.
 */
class FlowWrapper(
    private val kind: Int,
    private val upstream: Flow<List<ExpenseEntity>>,
    private val owner: Any,
) : Flow<List<Expense>> {
    override suspend fun collect(collector: FlowCollector<List<Expense>>) =
        upstream.collect { rows -> collector.emit(rows.map { it.toExpense() }) }

    /**
     * amount becomes a BigDecimal through valueOf. The date and the card charge date must be ISO
     * yyyy-MM-dd strings or LocalDate.parse throws, and a null card charge date stays null.
     */
    private fun ExpenseEntity.toExpense() = Expense(
        id, remoteId, BigDecimal.valueOf(amount), category, description, LocalDate.parse(date),
        pendingSync, paymentMethod, productId, productRemoteId, productName, storeId, storeRemoteId,
        storeName, sourceType, cardChargeDate?.let { LocalDate.parse(it) }
    )
}
