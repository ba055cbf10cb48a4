package domain

import app.budget.Product
import kotlinx.coroutines.flow.Flow

/** Products known to the app (ProductRepository). */
interface ProductDataSource {
    fun observeProducts(): Flow<List<Product>>
    suspend fun resolveProduct(name: String, category: String?): Product
}
