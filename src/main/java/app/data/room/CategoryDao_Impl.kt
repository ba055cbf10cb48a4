/*
 * Implements CategoryDao over Room's connection API. Reads run through performSuspending as
 * read-only without a transaction, and writes run read-write inside one. observeExpenses comes
 * from createFlow, which reruns its query whenever the expenses table changes. Rows are built by
 * toExpense and statements are bound by queryList and update. Deletion is soft: a flag that most
 * reads filter out.
 */
package app.data.room

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import kotlinx.coroutines.flow.Flow

class CategoryDao_Impl(private val __db: RoomDatabase) : CategoryDao {
    private val __insertAdapter = LocalEntityInsertAdapter(0)

    /**
     * Returns the row id of the inserted expense.
     */
    override suspend fun insertExpense(expense: ExpenseEntity): Long =
        performSuspending(__db, false, true) { __insertAdapter.insertAndReturnId(it, expense) }

    override suspend fun updateRemoteId(id: Long, remoteId: String) =
        performSuspending(__db, false, true, RemoteIdUpdateTransaction(0, id, remoteId))

    override suspend fun updateExpenseFieldsAtomic(
        amount: Double, category: String, paymentMethod: String, date: String,
        productId: Long?, productRemoteId: String?, productName: String?, productCategory: String?,
        storeId: Long?, storeRemoteId: String?, storeName: String?, remoteId: String
    ) = performSuspending(__db, false, true, ExpenseUpdateTransaction(
        amount, category, paymentMethod, date, productId, productRemoteId, productName,
        productCategory, storeId, storeRemoteId, storeName, remoteId
    ))

    override fun observeExpenses(): Flow<List<ExpenseEntity>> = createFlow(__db, false, arrayOf("expenses")) {
        // Rows marked pendingDelete drop out of the stream as soon as they are flagged; the rest
        // come newest date first.
        it.queryList("SELECT * FROM expenses WHERE pendingDelete = 0 ORDER BY date DESC") { s -> s.toExpense() }
    }

    override suspend fun getAll(): List<ExpenseEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM expenses WHERE pendingDelete = 0") { s -> s.toExpense() }
    }

    override suspend fun getExpenseByIdSuspend(id: Long): ExpenseEntity? = performSuspending(__db, true, false) {
        // firstOrNull turns an unknown id into null.
        it.queryList("SELECT * FROM expenses WHERE id = ?", id) { s -> s.toExpense() }.firstOrNull()
    }

    override suspend fun getSyncedExpensesWithRemoteId(): List<ExpenseEntity> = performSuspending(__db, true, false) {
        // There is no pendingDelete filter here, so rows already marked for deletion are included.
        it.queryList("SELECT * FROM expenses WHERE remoteId IS NOT NULL") { s -> s.toExpense() }
    }

    override suspend fun getPendingCreations(): List<ExpenseEntity> = performSuspending(__db, true, false) {
        // Excludes rows marked for deletion, even ones that were never uploaded.
        it.queryList("SELECT * FROM expenses WHERE pendingSync = 1 AND pendingDelete = 0") { s -> s.toExpense() }
    }

    override suspend fun getPendingDeletions(): List<ExpenseEntity> = performSuspending(__db, true, false) {
        // Only rows with a remoteId are returned, so a flagged row without one appears in neither
        // pending query.
        it.queryList("SELECT * FROM expenses WHERE pendingDelete = 1 AND remoteId IS NOT NULL") { s -> s.toExpense() }
    }

    // Rows never uploaded and no longer flagged are flagged again, so the push that follows retries them.
    override suspend fun deletePermanentlyFailed() = performSuspending(__db, false, true) {
        it.update("UPDATE expenses SET pendingSync = 1 WHERE remoteId IS NULL AND pendingDelete = 0 AND pendingSync = 0")
    }

    override suspend fun markForDeletion(id: Long) = performSuspending(__db, false, true) {
        it.update("UPDATE expenses SET pendingDelete = 1 WHERE id = ?", id)
    }

    override suspend fun deleteProductById(id: Long) = performSuspending(__db, false, true) {
        // Removes the expense row itself, whatever its flags.
        it.update("DELETE FROM expenses WHERE id = ?", id)
    }

    override suspend fun getExpensesByMonth(month: String): List<ExpenseEntity> = performSuspending(__db, true, false) {
        // The bound value followed by '%' forms a prefix pattern, so a month string matches every
        // date that starts with it; newest first.
        it.queryList("SELECT * FROM expenses WHERE pendingDelete = 0 AND date LIKE ? || '%' ORDER BY date DESC", month) { s -> s.toExpense() }
    }

    override suspend fun getExpensesByYear(year: String): List<ExpenseEntity> = performSuspending(__db, true, false) {
        // The same prefix match, for a year, but ordered by amount with the largest first.
        it.queryList("SELECT * FROM expenses WHERE pendingDelete = 0 AND date LIKE ? || '%' ORDER BY amount DESC", year) { s -> s.toExpense() }
    }

    override suspend fun getExpensesByPeriod(startDate: String, endDate: String): List<ExpenseEntity> = performSuspending(__db, true, false) {
        // BETWEEN compares the date text and includes both ends, so both bounds must share the
        // stored date format.
        it.queryList("SELECT * FROM expenses WHERE pendingDelete = 0 AND date BETWEEN ? AND ? ORDER BY amount DESC", startDate, endDate) { s -> s.toExpense() }
    }
}
