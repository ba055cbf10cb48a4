/*
 * Product data access that builds one block object per operation and passes it, with the database
 * and the continuation, to u2_2.O. The lookup passes true, false as the last two arguments, while
 * the insert and the name update pass false, true.
 */
package app.data.room;

import app.compose.DaoBlockLambda;

import blocks.EntityBlock;

import com.dalvitra.finanzas.data.local.entity.ProductEntity;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.u2_2;

public final class ProductDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper = new EntityInsertAdapter(2);

    public ProductDao(RoomDatabase db) {
        this.database = db;
    }

    public final Object getProductById(long j, on.c_2 continuation) {
        DaoBlockLambda block = new DaoBlockLambda(7, j);
        return u2_2.O(this.database, block, continuation, true, false);
    }

    public final Object insertProduct(ProductEntity productEntity, on.c_2 continuation) {
        EntityBlock block = new EntityBlock(13, this, productEntity);
        return u2_2.O(this.database, block, continuation, false, true);
    }

    public final Object updateProductName(long j, String str, on.c_2 continuation) {
        RemoteIdUpdateTransaction block = new RemoteIdUpdateTransaction(2, j, str);
        // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends; any completed
        // result is replaced by Unit.
        Object result = u2_2.O(this.database, block, continuation, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
