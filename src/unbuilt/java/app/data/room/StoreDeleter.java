package app.data.room;

import androidx.room.RoomDatabase;

/**
 * Holds the database and an adapter built with kind 1.
 */
public final class StoreDeleter implements StoreDeleteDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper = new EntityInsertAdapter(1);

    public StoreDeleter(RoomDatabase db) {
        this.database = db;
    }
}
