/*
 * CategoryDao implementation whose only operation deletes a product by id: it runs a
 * DaoBlockLambda built with 6 and the id through u2_2.O, passing false, true.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import app.compose.DaoBlockLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.u2_2;

public final class ProductDeleter implements CategoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper = new EntityInsertAdapter(0);

    public ProductDeleter(RoomDatabase db) {
        this.database = db;
    }

    @Override
    public final Object deleteProductById(long j, on.c_2 continuation) {
        DaoBlockLambda block = new DaoBlockLambda(6, j);
        Object result = u2_2.O(this.database, block, continuation, false, true);
        // The suspension marker is passed through, and a finished call yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
