/*
 * Declares the store operations: a Flow of all stores, sync and push steps, lookup-or-create by
 * name, full listing, prefix search and setting the popular flag by id.
 */
package app.domain

import app.budget.Store
import kotlinx.coroutines.flow.Flow

/** Stores known to the app (StoreRepository). */
interface AccountResolver {
    fun observeStores(): Flow<List<Store>>
    suspend fun syncStores()
    suspend fun getOrCreateStore(name: String): Store
    suspend fun getAllStores(): List<Store>
    suspend fun searchStores(prefix: String): List<Store>
    suspend fun pushPendingStores()
    suspend fun updatePopular(id: Long, popular: Boolean)
}
