/*
 * Keeps products in a local Room store and mirrors changes to a remote API, so the app works
 * offline. Each write lands in the local database first; the server call comes after it, and if
 * that call throws, the local change stays. The local row's remoteId links it to its server copy,
 * and rows without one are never sent for bulk, favorite or rename updates. refreshProducts pulls
 * server data into local rows matched by remoteId, and observeProducts streams the table as domain
 * objects.
 */
package app.decision

import app.budget.Product
import app.data.room.ProductDao
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.BulkUpdateProductCategoryRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateProductRequestDto
import app.expenses.FavoriteAdd
import domain.ProductDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import text.TextNormalizer

class ProductRepository(private val database: ProductDao, private val api: ApiService) : ProductDataSource {
	/**
	 * Only id, remoteId, name, category, isGlobal and isFavorite reach the domain model;
	 * normalizedName, isPopular and pendingSync stay in the entity.
	 */
	private fun ProductEntity.toDomain(): Product = Product(id, remoteId, name, category, isGlobal, isFavorite)

	override fun observeProducts(): Flow<List<Product>> = database.observeProducts().map { list -> list.map { it.toDomain() } }

	override suspend fun resolveProduct(name: String, category: String?): Product {
		val normalized = TextNormalizer.normalize(name)
		// Matching uses the normalized name, so two spellings that normalize to the same text
		// resolve to one existing row and nothing is inserted.
		database.getByNormalizedName(normalized)?.let { return it.toDomain() }
		// A blank or null category is stored as "Otro", but the request below still sends the
		// caller's original category.
		val local = ProductEntity(
			name = name.trim(),
			normalizedName = normalized,
			category = category?.takeIf { it.isNotBlank() } ?: "Otro",
			isPopular = false,
			pendingSync = true,
		)
		val localId = database.insertProduct(local)
		return try {
			val remote = api.createProduct(CreateProductRequestDto(name.trim(), category))
			database.updateProductName(localId, remote.productId)
			// The category and flags are written only when they differ from the insert: a reply of
			// "Otro" with isGlobal false skips this write.
			if (remote.category != local.category || remote.isGlobal) {
				database.updateProductCategoryAndFlags(localId, remote.category, remote.isGlobal)
			}
			local.copy(id = localId, remoteId = remote.productId, category = remote.category, isGlobal = remote.isGlobal, pendingSync = false).toDomain()
		} catch (e: Exception) {
			// On any failure the inserted row is returned as is, with remoteId still null.
			local.copy(id = localId, pendingSync = true).toDomain()
		}
	}

	suspend fun pushPendingProducts() {
		val pending = database.getPendingProducts()
		// Each product is tried on its own, so one failed request does not stop the rest.
		for (product in pending) {
			try {
				val created = api.createProduct(CreateProductRequestDto(product.name, product.category))
				database.updateProductName(product.id, created.productId)
			} catch (e: Exception) {
				// Skip this product
			}
		}
	}

	suspend fun getAllProducts(): List<Product> = database.getAllProducts().map { it.toDomain() }

	override suspend fun updateProductsCategory(category: String, productIds: List<Long>) {
		database.updateProductsCategory(category, productIds)
		// Also update remote for synced products
		val products = productIds.mapNotNull { database.getProductById(it) }
		val remoteIds = products.mapNotNull { it.remoteId }
		if (remoteIds.isNotEmpty()) {
			try {
				api.updateProductsBulk(BulkUpdateProductCategoryRequestDto(remoteIds, category))
			} catch (e: Exception) {
				// Local update already applied
			}
		}
	}

	override suspend fun searchProducts(query: String): List<Product> {
		val normalizedQuery = TextNormalizer.normalize(query)
		// A query that normalizes to blank text returns nothing without touching the database.
		if (normalizedQuery.isBlank()) return emptyList()
		return database.searchProducts(normalizedQuery).map { it.toDomain() }
	}

	override suspend fun refreshProducts() {
		try {
			val response = api.getProducts()
			for (dto in response.items) {
				// Server items are matched by remoteId. An existing row is rewritten only when
				// category, popular, global or favorite differ; a name change alone is not
				// applied.
				val existing = database.getByRemoteId(dto.productId)
				if (existing == null) {
					database.insertProduct(
						ProductEntity(
							remoteId = dto.productId,
							name = dto.name,
							normalizedName = TextNormalizer.normalize(dto.name),
							category = dto.category,
							isPopular = dto.popular,
							pendingSync = false,
							isGlobal = dto.isGlobal,
							isFavorite = dto.favorite,
						)
					)
				} else if (existing.category != dto.category || existing.isPopular != dto.popular ||
					existing.isGlobal != dto.isGlobal || existing.isFavorite != dto.favorite) {
					database.insertProduct(existing.copy(category = dto.category, isPopular = dto.popular,
						isGlobal = dto.isGlobal, isFavorite = dto.favorite))
				}
			}
		} catch (e: Exception) { /* keep local data */ }
	}

	/**
	 * A failed request gives the same empty set as a server with no products.
	 */
	suspend fun fetchProductIds(): Set<String> = try {
		api.getProducts().items.map { it.productId }.toSet()
	} catch (e: Exception) { emptySet() }

	override suspend fun fetchProductsWithoutStore(): Set<String> = try {
		// Expenses with a storeId, or with a null productId, are left out, and repeated ids
		// collapse in the set.
		api.getExpenses().items.filter { it.storeId == null }.mapNotNull { it.productId }.toSet()
	} catch (e: Exception) { emptySet() }

	override suspend fun setFavoriteRemote(productId: Long, favorite: Boolean) {
		database.setProductFavorite(productId, favorite)
		// The local flag is set even when the row lacks a remoteId, in which case no request is
		// sent.
		val localProduct = database.getProductById(productId) ?: return
		val remoteId = localProduct.remoteId ?: return
		try {
			if (favorite) api.markProductFavorite(remoteId) else api.unmarkProductFavorite(remoteId)
		} catch (e: Exception) {
			// Favorite persisted locally
		}
	}

	override suspend fun renameProduct(productId: Long, name: String) {
		database.renameProduct(productId, name)
		val localProduct = database.getProductById(productId) ?: return
		val remoteId = localProduct.remoteId ?: return
		try {
			api.updateProduct(remoteId, UpdateProductRequestDto(null, null, name))
		} catch (e: Exception) {
			// Name persisted locally; remote will be out of sync
		}
	}

	/**
	 * Marks the product with [remoteId] as a favorite, locally first. When the server call fails
	 * the local mark stays and the result is [FavoriteAdd.Queued].
	 */
	override suspend fun addToFavorites(remoteId: String): FavoriteAdd {
		// An unknown remoteId returns before any local write.
		val local = database.getByRemoteId(remoteId) ?: return FavoriteAdd.ProductNotFound
		database.setProductFavorite(local.id, true)
		return try {
			api.markProductFavorite(remoteId)
			FavoriteAdd.Added(local.copy(isFavorite = true).toDomain())
		} catch (e: Exception) {
			FavoriteAdd.Queued
		}
	}
}
