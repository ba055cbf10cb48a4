/*
 * Room-backed income record access. upsert writes one record through the insert adapter, and
 * getIncomeForYear returns one year's records sorted by period start; each runs as a suspending
 * database call.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StoreDeleter implements IncomeRecordDao {
    public final RoomDatabase database;
    public final LocalEntityInsertAdapter helper = new LocalEntityInsertAdapter(1);

    public StoreDeleter(RoomDatabase db) {
        this.database = db;
    }

    @Override
    public Object upsert(IncomeRecordEntity record, Continuation continuation) {
        // The flags false, true make this a write that runs inside a transaction.
        return DBUtil.performSuspending(database, false, true, connection -> {
            helper.insert(connection, record);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getIncomeForYear(String year, Continuation continuation) {
        // The year argument is compared with the first four characters of periodStart, so it must
        // be written in that same form; rows are mapped with toIncomeRecord.
        return DBUtil.performSuspending(database, true, false, connection -> RoomRowsKt.queryList(connection,
                "SELECT * FROM income_records WHERE substr(periodStart, 1, 4) = ? ORDER BY periodStart ASC",
                new Object[]{year}, RoomRowsKt::toIncomeRecord), continuation);
    }
}
