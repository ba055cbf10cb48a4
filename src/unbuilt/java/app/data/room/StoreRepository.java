/*
 * Holds a database and an insert adapter, and runs a single LambdaDispatcher block, built with 13
 * and this repository, through u2_2.O with true, false.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import app.di.MultiFacade;
import app.functions.LambdaDispatcher;

import app.functions.u2_2;

public final class StoreRepository {
    public final MultiFacade mutex = new MultiFacade(21, (byte) 0);
    public final RoomDatabase database;
    public final DecisionCacheInsertAdapter insertAdapter;

    public StoreRepository(RoomDatabase db) {
        this.database = db;
        // database is assigned first, so it is already set when the adapter receives this during
        // construction.
        this.insertAdapter = new DecisionCacheInsertAdapter(this);
    }

    public final Object runInTransaction(on.c_2 continuation) {
        LambdaDispatcher block = new LambdaDispatcher(13, this);
        return u2_2.O(this.database, block, continuation, true, false);
    }
}
