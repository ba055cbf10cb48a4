/*
 * Declares an upsert of one savings record and reads of the records for a year or a month.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity

/** DAO of the savings_records table (FinanzasDatabase.savingsRecordDao()). */
interface SavingsRecordDao {
    suspend fun upsert(record: SavingsRecordEntity)
    suspend fun getSavingsForYear(year: String): List<SavingsRecordEntity>
    suspend fun getSavingsForMonth(month: String): List<SavingsRecordEntity>
}
