/*
 * Implements StoreDao with the same pattern as the product DAO: read-only suspending reads,
 * transactional writes, and a createFlow stream over the stores table that reruns on every change.
 * Rows are mapped by toStore.
 */
package app.data.room

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import kotlinx.coroutines.flow.Flow

class StoreDao_Impl(private val __db: RoomDatabase) : StoreDao {
    private val __insertAdapter = LocalEntityInsertAdapter(4)

    override suspend fun insertStore(store: StoreEntity): Long =
        performSuspending(__db, false, true) { __insertAdapter.insertAndReturnId(it, store) }

    override suspend fun getStoreById(id: Long): StoreEntity? = performSuspending(__db, true, false) {
        // An unknown id yields null.
        it.queryList("SELECT * FROM stores WHERE id = ?", id) { s -> s.toStore() }.firstOrNull()
    }

    override suspend fun getStoreByRemoteId(remoteId: String): StoreEntity? = performSuspending(__db, true, false) {
        // LIMIT 1 keeps the first row when remote ids repeat, and no match gives null.
        it.queryList("SELECT * FROM stores WHERE remoteId = ? LIMIT 1", remoteId) { s -> s.toStore() }.firstOrNull()
    }

    override suspend fun getByNormalizedName(normalizedName: String): StoreEntity? = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM stores WHERE normalizedName = ? LIMIT 1", normalizedName) { s -> s.toStore() }.firstOrNull()
    }

    override suspend fun searchStores(query: String): List<StoreEntity> = performSuspending(__db, true, false) {
        // A contains-match on normalizedName, so the query should already be normalized; LIKE
        // wildcards in it are honored.
        it.queryList("SELECT * FROM stores WHERE normalizedName LIKE '%' || ? || '%' ORDER BY name ASC", query) { s -> s.toStore() }
    }

    override suspend fun getAllStores(): List<StoreEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM stores ORDER BY name ASC") { s -> s.toStore() }
    }

    override fun observeStores(): Flow<List<StoreEntity>> = createFlow(__db, false, arrayOf("stores")) {
        // createFlow is not a suspend call: the query runs when the Flow is collected and again
        // whenever stores changes.
        it.queryList("SELECT * FROM stores ORDER BY name ASC") { s -> s.toStore() }
    }

    override suspend fun getPopularStores(): List<StoreEntity> = performSuspending(__db, true, false) {
        // Stores flagged popular, sorted by name.
        it.queryList("SELECT * FROM stores WHERE isPopular = 1 ORDER BY name ASC") { s -> s.toStore() }
    }

    override suspend fun getPendingStores(): List<StoreEntity> = performSuspending(__db, true, false) {
        // Rows still waiting to be uploaded, in no set order.
        it.queryList("SELECT * FROM stores WHERE pendingSync = 1") { s -> s.toStore() }
    }

    override suspend fun updateStoreName(id: Long, remoteId: String) =
        performSuspending(__db, false, true, RemoteIdUpdateTransaction(3, id, remoteId))

    override suspend fun updateStorePopular(id: Long, popular: Boolean) {
        performSuspending(__db, false, true, FlagUpdate(1, id, popular))
    }
}
