package app.data.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity

class SavingsRecordDao_Impl(private val __db: RoomDatabase) : SavingsRecordDao {
    private val __insertAdapter = LocalEntityInsertAdapter(3)

    override suspend fun upsert(record: SavingsRecordEntity) =
        performSuspending(__db, false, true) { __insertAdapter.insert(it, record) }

    override suspend fun getSavingsForYear(year: String): List<SavingsRecordEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM savings_records WHERE substr(periodStart, 1, 4) = ? ORDER BY periodStart ASC", year) { s -> s.toSavingsRecord() }
    }

    override suspend fun getSavingsForMonth(month: String): List<SavingsRecordEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM savings_records WHERE substr(periodStart, 1, 7) = ? ORDER BY periodStart ASC", month) { s -> s.toSavingsRecord() }
    }
}
