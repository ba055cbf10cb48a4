/*
 * Store data access: insertStore and updateStoreName each wrap their arguments in a block object
 * and run it through u2_2.O with false, true as the last two arguments.
 */
package app.data.room;

import com.dalvitra.finanzas.data.local.entity.StoreEntity;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import blocks.EntityBlock;

import app.functions.u2_2;

public final class StoreDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper = new EntityInsertAdapter(4);

    public StoreDao(RoomDatabase db) {
        this.database = db;
    }

    public final Object insertStore(StoreEntity storeEntity, on.c_2 continuation) {
        EntityBlock block = new EntityBlock(15, this, storeEntity);
        // Returns the u2_2.O result as is, unlike updateStoreName, which maps any completed result
        // to Unit.
        return u2_2.O(this.database, block, continuation, false, true);
    }

    public final Object updateStoreName(long j, String str, on.c_2 continuation) {
        RemoteIdUpdateTransaction block = new RemoteIdUpdateTransaction(3, j, str);
        Object result = u2_2.O(this.database, block, continuation, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
