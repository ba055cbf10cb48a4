/*
 * Declares the variable-income operations. Creating from an amount and description returns the new
 * Income, and deleting works by local id. Syncing and pushing are separate suspend steps, and
 * getAllIncome streams the list.
 */
package app.decision

import app.budget.Income
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/** Variable incomes, stored locally first and synced with the backend (VariableIncomeRepository). */
interface VariableIncomeSource {
    suspend fun createVariableIncome(amount: BigDecimal, description: String): Income
    suspend fun deleteVariableIncome(id: Long)
    suspend fun syncVariableIncomes()
    suspend fun pushPendingChanges()
    fun getAllIncome(): Flow<List<Income>>
}
