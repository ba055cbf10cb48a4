/*
 * Deletes a store by id: a DaoBlockLambda built with 11 and the id is run through u2_2.O with
 * false, true.
 */
package app.data.room;

import app.compose.DaoBlockLambda;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.u2_2;

public final class StoreUpdater {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper = new EntityInsertAdapter(5);

    public StoreUpdater(RoomDatabase db) {
        this.database = db;
    }

    public final Object deleteStoreById(long j, on.c_2 continuation) {
        DaoBlockLambda block = new DaoBlockLambda(11, j);
        Object result = u2_2.O(this.database, block, continuation, false, true);
        // The suspension marker is returned unchanged; otherwise the result is dropped and Unit is
        // returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
