/*
 * Room-backed savings record access. upsert writes a record through its insert adapter inside a
 * write transaction. Two read-only queries return the records whose periodStart begins with a
 * given year or month, oldest first.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StoreInserter implements SavingsRecordDao {
    public final RoomDatabase database;
    public final LocalEntityInsertAdapter helper = new LocalEntityInsertAdapter(3);

    public StoreInserter(RoomDatabase db) {
        this.database = db;
    }

    @Override
    public Object upsert(SavingsRecordEntity record, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            helper.insert(connection, record);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getSavingsForYear(String year, Continuation continuation) {
        // Read-only and outside a transaction; the year is compared with the first four characters
        // of periodStart.
        return DBUtil.performSuspending(database, true, false, connection -> RoomRowsKt.queryList(connection,
                "SELECT * FROM savings_records WHERE substr(periodStart, 1, 4) = ? ORDER BY periodStart ASC",
                new Object[]{year}, RoomRowsKt::toSavingsRecord), continuation);
    }

    @Override
    public Object getSavingsForMonth(String month, Continuation continuation) {
        // The month argument must equal the first seven characters of periodStart, so it has to be
        // written exactly as those characters appear in the stored value.
        return DBUtil.performSuspending(database, true, false, connection -> RoomRowsKt.queryList(connection,
                "SELECT * FROM savings_records WHERE substr(periodStart, 1, 7) = ? ORDER BY periodStart ASC",
                new Object[]{month}, RoomRowsKt::toSavingsRecord), continuation);
    }
}
