package app.data.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity

class IncomeRecordDao_Impl(private val __db: RoomDatabase) : IncomeRecordDao {
    private val __insertAdapter = LocalEntityInsertAdapter(1)

    override suspend fun upsert(record: IncomeRecordEntity) =
        performSuspending(__db, false, true) { __insertAdapter.insert(it, record) }

    override suspend fun getIncomeForYear(year: String): List<IncomeRecordEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM income_records WHERE substr(periodStart, 1, 4) = ? ORDER BY periodStart ASC", year) { s -> s.toIncomeRecord() }
    }
}
