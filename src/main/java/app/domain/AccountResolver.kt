package app.domain

import app.budget.Store

/** Stores known to the app (StoreRepository). */
interface AccountResolver {
    suspend fun syncStores()
    suspend fun getOrCreateStore(name: String): Store
    suspend fun getAllStores(): List<Store>
    suspend fun searchStores(prefix: String): List<Store>
    suspend fun pushPendingStores()
    suspend fun updatePopular(id: Long, popular: Boolean)
}
