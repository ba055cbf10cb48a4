/*
 * Declares the products table's operations: inserts; lookups by local id, remote id and normalized
 * name; searches and lists; a Flow for live lists; and updates of sync state, category, favorite
 * flag and name.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.ProductEntity
import kotlinx.coroutines.flow.Flow

/** DAO of the products table (FinanzasDatabase.productDao()). */
interface ProductDao {
    suspend fun insertProduct(product: ProductEntity): Long
    suspend fun getProductById(id: Long): ProductEntity?
    suspend fun getByRemoteId(remoteId: String): ProductEntity?
    suspend fun getProductByRemoteId(remoteId: String): ProductEntity? = getByRemoteId(remoteId)
    suspend fun getByNormalizedName(normalizedName: String): ProductEntity?
    suspend fun searchProducts(query: String): List<ProductEntity>
    suspend fun getAllProducts(): List<ProductEntity>
    fun observeProducts(): Flow<List<ProductEntity>>
    suspend fun getFavoriteProducts(): List<ProductEntity>
    suspend fun getPendingProducts(): List<ProductEntity>
    /** Stores the server id and clears pendingSync. */
    suspend fun updateProductName(id: Long, remoteId: String)
    suspend fun updateProductCategory(id: Long, category: String)
    /**
     * Applies one category to every listed id in a single call.
     */
    suspend fun updateProductsCategory(category: String, productIds: List<Long>)
    suspend fun updateProductCategoryAndFlags(id: Long, category: String, isGlobal: Boolean)
    suspend fun setProductFavorite(id: Long, favorite: Boolean)
    suspend fun renameProduct(id: Long, name: String)
}
