package app.expenses

import app.budget.Product
import app.budget.Store

data class MyProductsUiState(
    val tab: ProductsTab,
    val filter: ProductFilter,
    val searchQuery: String,
    val products: List<Product>,
    val stores: List<Store>,
    /** null = aún no cargado. */
    val withoutStoreRemoteIds: Set<String>?,
    val isLoadingWithoutStore: Boolean,
    val selectionMode: Boolean,
    val selectedIds: Set<Long>,
    val editingProduct: Product?,
    val showBulkCategorySheet: Boolean,
    val favoriteLimitMessage: String?
) {
    /**
     * Only stores are filtered by the query; products are returned unfiltered here.
     */
    val filteredStores: List<Store>
        get() {
            val q = searchQuery.trim()
            // Trimming first means a query of only spaces shows every store.
            if (q.isBlank()) return stores
            return stores.filter { it.name.contains(q, ignoreCase = true) }
        }
}
