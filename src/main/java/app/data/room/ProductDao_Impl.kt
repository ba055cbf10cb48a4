/*
 * Implements ProductDao the same way the expense DAO does: read-only suspending reads, writes
 * inside a transaction, and a createFlow stream that reruns whenever products changes. Lists come
 * back sorted by name, except the pending list used by sync.
 */
package app.data.room

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import kotlinx.coroutines.flow.Flow

class ProductDao_Impl(private val __db: RoomDatabase) : ProductDao {
    private val __insertAdapter = LocalEntityInsertAdapter(2)

    override suspend fun insertProduct(product: ProductEntity): Long =
        performSuspending(__db, false, true) { __insertAdapter.insertAndReturnId(it, product) }

    override suspend fun getProductById(id: Long): ProductEntity? = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM products WHERE id = ?", id) { s -> s.toProduct() }.firstOrNull()
    }

    override suspend fun getByRemoteId(remoteId: String): ProductEntity? = performSuspending(__db, true, false) {
        // LIMIT 1 returns the first match if several rows share a remote id, and no match gives
        // null.
        it.queryList("SELECT * FROM products WHERE remoteId = ? LIMIT 1", remoteId) { s -> s.toProduct() }.firstOrNull()
    }

    override suspend fun getByNormalizedName(normalizedName: String): ProductEntity? = performSuspending(__db, true, false) {
        // An exact match on the normalized name; only the first row is returned.
        it.queryList("SELECT * FROM products WHERE normalizedName = ? LIMIT 1", normalizedName) { s -> s.toProduct() }.firstOrNull()
    }

    override suspend fun searchProducts(query: String): List<ProductEntity> = performSuspending(__db, true, false) {
        // A contains-match on normalizedName, so the caller should pass a normalized query; a % or
        // _ in the query acts as a LIKE wildcard.
        it.queryList("SELECT * FROM products WHERE normalizedName LIKE '%' || ? || '%' ORDER BY name ASC", query) { s -> s.toProduct() }
    }

    override suspend fun getAllProducts(): List<ProductEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM products ORDER BY name ASC") { s -> s.toProduct() }
    }

    override fun observeProducts(): Flow<List<ProductEntity>> = createFlow(__db, false, arrayOf("products")) {
        it.queryList("SELECT * FROM products ORDER BY name ASC") { s -> s.toProduct() }
    }

    override suspend fun getFavoriteProducts(): List<ProductEntity> = performSuspending(__db, true, false) {
        it.queryList("SELECT * FROM products WHERE isFavorite = 1 ORDER BY name ASC") { s -> s.toProduct() }
    }

    override suspend fun getPendingProducts(): List<ProductEntity> = performSuspending(__db, true, false) {
        // Unsorted: the rows still waiting to be uploaded.
        it.queryList("SELECT * FROM products WHERE pendingSync = 1") { s -> s.toProduct() }
    }

    override suspend fun updateProductName(id: Long, remoteId: String) =
        performSuspending(__db, false, true, RemoteIdUpdateTransaction(2, id, remoteId))

    override suspend fun updateProductCategory(id: Long, category: String) =
        performSuspending(__db, false, true, RemoteIdUpdateTransaction(1, id, category))

    override suspend fun updateProductsCategory(category: String, productIds: List<Long>) =
        performSuspending(__db, false, true) { c -> productIds.forEach { RemoteIdUpdateTransaction(1, it, category)(c) } }

    override suspend fun updateProductCategoryAndFlags(id: Long, category: String, isGlobal: Boolean) {
        performSuspending(__db, false, true) {
            // The flag is bound as 1L or 0L because update binds any non-Long argument as text.
            it.update("UPDATE products SET category = ?, isGlobal = ? WHERE id = ?", category, if (isGlobal) 1L else 0L, id)
        }
    }

    override suspend fun setProductFavorite(id: Long, favorite: Boolean) {
        performSuspending(__db, false, true, FlagUpdate(0, id, favorite))
    }

    override suspend fun renameProduct(id: Long, name: String) = performSuspending(__db, false, true) {
        // Changes only the display name; normalizedName keeps its old value.
        it.update("UPDATE products SET name = ? WHERE id = ?", name, id)
    }
}
