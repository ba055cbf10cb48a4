/*
 * Holds the products screen's state as one immutable value. It adds a store list narrowed by the
 * search text, and a mask-driven copy that lets Java callers replace any subset of the twelve
 * fields in one call.
 */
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
    @JvmField
    val selectionMode: Boolean,
    @JvmField
    val selectedIds: Set<Long>,
    val editingProduct: Product?,
    val showBulkCategorySheet: Boolean,
    val favoriteLimitMessage: String?
) {
    val filteredStores: List<Store>
        get() {
            // Trimming first keeps surrounding spaces out of the match. A blank query keeps every
            // store; otherwise the match is a case-insensitive substring, so "mart" keeps
            // "SuperMart".
            val q = searchQuery.trim()
            if (q.isBlank()) return stores
            return stores.filter { it.name.contains(q, ignoreCase = true) }
        }

    companion object {
        /**
         * copy for the Java callers: bit i of [mask] keeps field i (tab = 0 .. favoriteLimitMessage
         * = 11) as it is in [state]; a clear bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: MyProductsUiState, tab: ProductsTab?, filter: ProductFilter?, searchQuery: String?,
            products: List<Product>?, stores: List<Store>?, withoutStoreRemoteIds: Set<String>?,
            isLoadingWithoutStore: Boolean, selectionMode: Boolean, selectedIds: Set<Long>?,
            editingProduct: Product?, showBulkCategorySheet: Boolean, favoriteLimitMessage: String?, mask: Int
        ): MyProductsUiState {
            // Example: mask 4091 has bits 0 to 11 set except bit 2, so only searchQuery is
            // replaced.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // For a non-null field whose bit is clear, the argument must be non-null or the !!
            // throws NullPointerException. Nullable fields take their argument as given, null
            // included.
            return MyProductsUiState(
                if (keep(0)) state.tab else tab!!,
                if (keep(1)) state.filter else filter!!,
                if (keep(2)) state.searchQuery else searchQuery!!,
                if (keep(3)) state.products else products!!,
                if (keep(4)) state.stores else stores!!,
                if (keep(5)) state.withoutStoreRemoteIds else withoutStoreRemoteIds,
                if (keep(6)) state.isLoadingWithoutStore else isLoadingWithoutStore,
                if (keep(7)) state.selectionMode else selectionMode,
                if (keep(8)) state.selectedIds else selectedIds!!,
                if (keep(9)) state.editingProduct else editingProduct,
                if (keep(10)) state.showBulkCategorySheet else showBulkCategorySheet,
                if (keep(11)) state.favoriteLimitMessage else favoriteLimitMessage
            )
        }
    }
}
