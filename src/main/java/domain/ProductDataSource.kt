package domain

import app.budget.Product
import app.expenses.FavoriteAdd
import kotlinx.coroutines.flow.Flow

/** Products known to the app (ProductRepository). */
interface ProductDataSource {
    fun observeProducts(): Flow<List<Product>>
    suspend fun resolveProduct(name: String, category: String?): Product
    suspend fun refreshProducts()
    suspend fun searchProducts(query: String): List<Product>
    suspend fun setFavoriteRemote(productId: Long, favorite: Boolean)
    suspend fun renameProduct(productId: Long, name: String)
    suspend fun addToFavorites(remoteId: String): FavoriteAdd
    /** Puts [category] on the products with these local ids (the bulk category sheet). */
    suspend fun updateProductsCategory(category: String, productIds: List<Long>)
    /** Remote ids of the products bought at least once without a store. */
    suspend fun fetchProductsWithoutStore(): Set<String>
}
