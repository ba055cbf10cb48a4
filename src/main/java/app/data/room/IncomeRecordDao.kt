/*
 * Declares an upsert of one income record and a read of the records for a year.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity

/** DAO of the income_records table (FinanzasDatabase.incomeRecordDao()). */
interface IncomeRecordDao {
    suspend fun upsert(record: IncomeRecordEntity)
    suspend fun getIncomeForYear(year: String): List<IncomeRecordEntity>
}
