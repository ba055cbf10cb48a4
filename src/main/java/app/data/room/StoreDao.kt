/*
 * Declares the stores table's operations, mirroring the product DAO: inserts, lookups, searches,
 * lists, a live Flow, and updates of sync state and the popular flag.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.StoreEntity
import kotlinx.coroutines.flow.Flow

/** DAO of the stores table (FinanzasDatabase.storeDao()). */
interface StoreDao {
    suspend fun insertStore(store: StoreEntity): Long
    suspend fun getStoreById(id: Long): StoreEntity?
    suspend fun getStoreByIdSuspend(id: Long): StoreEntity? = getStoreById(id)
    suspend fun getStoreByRemoteId(remoteId: String): StoreEntity?
    suspend fun getByNormalizedName(normalizedName: String): StoreEntity?
    suspend fun searchStores(query: String): List<StoreEntity>
    suspend fun getAllStores(): List<StoreEntity>
    fun observeStores(): Flow<List<StoreEntity>>
    /**
     * Returns only stores flagged popular.
     */
    suspend fun getPopularStores(): List<StoreEntity>
    suspend fun getPendingStores(): List<StoreEntity>
    /** Stores the server id and clears pendingSync. */
    suspend fun updateStoreName(id: Long, remoteId: String)
    suspend fun updateStorePopular(id: Long, popular: Boolean)
}
