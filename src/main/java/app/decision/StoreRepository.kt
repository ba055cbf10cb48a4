package app.decision

import app.budget.Store
import app.data.room.StoreDao
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateStoreRequestDto
import app.domain.AccountResolver
import text.TextNormalizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StoreRepository(
    private val database: StoreDao,
    private val api: ApiService,
) : AccountResolver {

    /**
     * Unseen remote stores are inserted, and known ones only get isPopular refreshed, so local
     * names are left as they are. The try wraps the whole forEach, so one failing item stops the
     * rest of the pass.
     */
    override suspend fun syncStores() {
        try {
            api.searchStores().items.forEach { dto ->
                val existing = database.getStoreByRemoteId(dto.storeId)
                if (existing == null) {
                    database.insertStore(
                        StoreEntity(
                            remoteId = dto.storeId,
                            name = dto.name,
                            normalizedName = TextNormalizer.normalize(dto.name),
                            isPopular = dto.popular,
                            pendingSync = false,
                        )
                    )
                } else if (existing.isPopular != dto.popular) {
                    // Passes the existing row, id included, with only isPopular changed.
                    database.insertStore(
                        existing.copy(
                            isPopular = dto.popular,
                        )
                    )
                }
            }
        } catch (_: Exception) {
            // sync errors are ignored
        }
    }

    override suspend fun getOrCreateStore(name: String): Store {
        val normalized = TextNormalizer.normalize(name)
        // Inputs that normalize to the same text resolve to one store; only a miss creates a new
        // row.
        val existing = database.getByNormalizedName(normalized)
        if (existing != null) return existing.toDomain()

        val entity = StoreEntity(
            name = name.trim(),
            normalizedName = normalized,
            isPopular = false,
            pendingSync = true,
        )
        // The row is written before the remote call, so the store exists locally even when the
        // server is unreachable.
        val localId = database.insertStore(entity)

        return try {
            val response = api.createStore(CreateStoreRequestDto(name.trim()))
            // Called with the local row id and the storeId returned by the server.
            database.updateStoreName(localId, response.storeId)
            entity.copy(id = localId, remoteId = response.storeId, pendingSync = false).toDomain()
        } catch (_: Exception) {
            // The returned store keeps pendingSync true, matching the saved row, so
            // pushPendingStores can retry it later.
            entity.copy(id = localId, pendingSync = true).toDomain()
        }
    }

    override fun observeStores(): Flow<List<Store>> = database.observeStores().map { list -> list.map { it.toDomain() } }

    override suspend fun getAllStores(): List<Store> =
        database.getAllStores().map { it.toDomain() }

    override suspend fun searchStores(prefix: String): List<Store> {
        val normalized = TextNormalizer.normalize(prefix)
        // A prefix that is blank after normalizing yields no results instead of querying with an
        // empty pattern.
        if (normalized.isBlank()) return emptyList()
        return database.searchStores(normalized).map { it.toDomain() }
    }

    override suspend fun pushPendingStores() {
        val pending = database.getPendingStores()
        // Each pending store is tried on its own, and a failure leaves only that row pending.
        pending.forEach { entity ->
            try {
                val response = api.createStore(CreateStoreRequestDto(entity.name))
                database.updateStoreName(entity.id, response.storeId)
            } catch (_: Exception) {
                // the store stays pending
            }
        }
    }

    override suspend fun updatePopular(id: Long, popular: Boolean) {
        // The local flag changes even if the row has no remoteId or the server call fails.
        database.updateStorePopular(id, popular)
        val entity = database.getStoreById(id) ?: return
        // Stores never created remotely have no remoteId, so their flag stays local only.
        val remoteId = entity.remoteId ?: return
        try {
            api.updateStore(remoteId, UpdateStoreRequestDto(isPopular = popular))
        } catch (_: Exception) {
            // remote update errors are ignored
        }
    }

    private fun StoreEntity.toDomain(): Store = Store(
        id = id,
        remoteId = remoteId,
        name = name,
        isPopular = isPopular,
    )
}
