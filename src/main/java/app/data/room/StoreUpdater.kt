/*
 * Suspend reads and writes on locally kept variable incomes, plus a Flow of the visible list. Rows
 * carry a remote id and pending flags. The sync reads use them to pick rows to create remotely,
 * rows to delete remotely and rows already known remotely.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import kotlinx.coroutines.flow.Flow

/** DAO of the variable_incomes table (FinanzasDatabase.variableIncomeDao()). */
interface StoreUpdater {
    suspend fun insertVariableIncome(income: VariableIncomeEntity): Long
    suspend fun getVariableIncomeById(id: Long): VariableIncomeEntity?
    suspend fun updateVariableIncomeRemoteId(id: Long, remoteId: String)
    suspend fun markVariableIncomePendingDelete(id: Long)
    suspend fun deleteVariableIncomeById(id: Long)
    suspend fun getAllVariableIncomesForSync(): List<VariableIncomeEntity>
    suspend fun getPendingVariableIncomeCreates(): List<VariableIncomeEntity>
    suspend fun getPendingVariableIncomeDeletes(): List<VariableIncomeEntity>
    fun observeVariableIncomes(): Flow<List<VariableIncomeEntity>>
}
