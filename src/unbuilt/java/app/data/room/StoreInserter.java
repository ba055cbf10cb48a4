package app.data.room;

import androidx.room.RoomDatabase;

/**
 * Holds the database and an adapter built with kind 3.
 */
public final class StoreInserter implements StoreInsertDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper = new EntityInsertAdapter(3);

    public StoreInserter(RoomDatabase db) {
        this.database = db;
    }
}
