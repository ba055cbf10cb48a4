/*
 * Implements the variable-income operations on a RoomDatabase with raw SQL. Each call runs its
 * statement through Room's suspending helpers: writes run read-write inside a transaction, and
 * reads run read-only outside one. Every result row is mapped with toVariableIncome.
 */
package app.data.room

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import kotlinx.coroutines.flow.Flow

class StoreUpdater_Impl(private val __db: RoomDatabase) : StoreUpdater {
    private val __insertAdapter = LocalEntityInsertAdapter(5)

    /**
     * The insert goes through the shared adapter and returns the new row's id.
     */
    override suspend fun insertVariableIncome(income: VariableIncomeEntity): Long =
        performSuspending(__db, false, true) { __insertAdapter.insertAndReturnId(it, income) }

    /**
     * firstOrNull turns no match into null rather than throwing.
     */
    override suspend fun getVariableIncomeById(id: Long): VariableIncomeEntity? = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM variable_incomes WHERE id = ?", id) { s -> s.toVariableIncome() }.firstOrNull()
    }

    override suspend fun updateVariableIncomeRemoteId(id: Long, remoteId: String) =
        performSuspending(__db, false, true, RemoteIdUpdateTransaction(4, id, remoteId))

    /**
     * This only flags the row, which stays in the table. getPendingVariableIncomeDeletes can still
     * find it, while observeVariableIncomes already leaves it out.
     */
    override suspend fun markVariableIncomePendingDelete(id: Long) = performSuspending(__db, false, true) {
        it.update("UPDATE variable_incomes SET pendingDelete = 1 WHERE id = ?", id)
    }

    override suspend fun deleteVariableIncomeById(id: Long) = performSuspending(__db, false, true) {
        it.update("DELETE FROM variable_incomes WHERE id = ?", id)
    }

    override suspend fun getAllVariableIncomesForSync(): List<VariableIncomeEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM variable_incomes WHERE remoteId IS NOT NULL") { s -> s.toVariableIncome() }
    }

    override suspend fun getPendingVariableIncomeCreates(): List<VariableIncomeEntity> = performSuspending(__db, true, false) {
        // A row flagged for deletion is never offered as a create, even if its pendingSync is
        // still set.
        it.queryList("SELECT * FROM variable_incomes WHERE pendingSync = 1 AND pendingDelete = 0") { s -> s.toVariableIncome() }
    }

    override suspend fun getPendingVariableIncomeDeletes(): List<VariableIncomeEntity> = performSuspending(__db, true, false) {
        // Rows flagged for deletion but without a remote id match neither this query nor the
        // creates query.
        it.queryList("SELECT * FROM variable_incomes WHERE pendingDelete = 1 AND remoteId IS NOT NULL") { s -> s.toVariableIncome() }
    }

    /**
     * The Flow re-runs the query whenever Room reports a change to variable_incomes, and lists the
     * newest occurredAt first.
     */
    override fun observeVariableIncomes(): Flow<List<VariableIncomeEntity>> = createFlow(__db, false, arrayOf("variable_incomes")) {
        it.queryList("SELECT * FROM variable_incomes WHERE pendingDelete = 0 ORDER BY occurredAt DESC") { s -> s.toVariableIncome() }
    }
}
