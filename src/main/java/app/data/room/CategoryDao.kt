/*
 * Declares the expense table's operations: suspend reads and writes for one-shot work, and one
 * Flow for screens that follow changes. Sync code pairs the pending queries with the remote-id and
 * deletion updates.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import kotlinx.coroutines.flow.Flow

/** DAO of the expenses table (FinanzasDatabase.expenseDao()). */
interface CategoryDao {
    suspend fun insertExpense(expense: ExpenseEntity): Long
    suspend fun updateRemoteId(id: Long, remoteId: String)
    suspend fun updateExpenseFieldsAtomic(
        amount: Double, category: String, paymentMethod: String, date: String,
        productId: Long?, productRemoteId: String?, productName: String?, productCategory: String?,
        storeId: Long?, storeRemoteId: String?, storeName: String?, remoteId: String
    )
    fun observeExpenses(): Flow<List<ExpenseEntity>>
    suspend fun getAll(): List<ExpenseEntity>
    suspend fun getExpenseByIdSuspend(id: Long): ExpenseEntity?
    suspend fun getSyncedExpensesWithRemoteId(): List<ExpenseEntity>
    suspend fun getPendingCreations(): List<ExpenseEntity>
    suspend fun getPendingDeletions(): List<ExpenseEntity>
    suspend fun deletePermanentlyFailed()
    /**
     * Only flags the row; it stays in the table, hidden from the filtered reads, until
     * deleteProductById removes it.
     */
    suspend fun markForDeletion(id: Long)
    suspend fun deleteProductById(id: Long)
    /**
     * month and year are text prefixes matched against the date column.
     */
    suspend fun getExpensesByMonth(month: String): List<ExpenseEntity>
    suspend fun getExpensesByYear(year: String): List<ExpenseEntity>
    suspend fun getExpensesByPeriod(startDate: String, endDate: String): List<ExpenseEntity>
}
