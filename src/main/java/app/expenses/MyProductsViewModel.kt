/*
 * Holds the whole products-and-stores screen state in one MutableStateFlow that the screen
 * collects. Each user action either copies a new state at once or launches a repository call in
 * viewModelScope. Coroutines launched here are cancelled with the ViewModel. The repository calls
 * launched here do not write uiState themselves, so state changes come from the update calls shown
 * and from the ProductsSuspendLambda jobs.
 */
package app.expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.Product
import app.budget.Store
import app.domain.AccountResolver
import domain.ProductDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * "Mis productos": products and stores as Room holds them (ProductsSuspendLambda collects both),
 * favorites, renames, bulk category and popular stores. Local rows change first; the repositories
 * send the change to the server when they can.
 */
open class MyProductsViewModel(
    @JvmField val productRepository: ProductDataSource,
    @JvmField val storeRepository: AccountResolver
) : ViewModel() {

    /**
     * The screen starts on the products tab with the ALL filter, an empty query and empty lists
     * and set; the remaining flags are false and the optional values null.
     */
    @JvmField
    val uiState = MutableStateFlow(
        MyProductsUiState(
            ProductsTab.PRODUCTS, ProductFilter.ALL, "", emptyList(), emptyList(), null, false, false,
            emptySet(), null, false, null
        )
    )

    /**
     * The collectors start as soon as the ViewModel is created; the int picks the job each
     * ProductsSuspendLambda runs, with 0 to 2 started here and 3 started from setFilter.
     */
    init {
        viewModelScope.launch(block = ProductsSuspendLambda(this, 0))
        viewModelScope.launch(block = ProductsSuspendLambda(this, 1))
        viewModelScope.launch(block = ProductsSuspendLambda(this, 2))
    }

    /** Changing tab always leaves selection mode and clears the selected ids. */
    fun selectTab(tab: ProductsTab) {
        uiState.update { it.copy(tab = tab, selectionMode = false, selectedIds = emptySet()) }
    }

    fun onSearchQueryChange(query: String) {
        uiState.update { it.copy(searchQuery = query) }
    }

    /** The products without store load only for that filter and only while still unknown. */
    fun setFilter(filter: ProductFilter) {
        uiState.update { it.copy(filter = filter) }
        // uiState.value is read after the update. Once withoutStoreRemoteIds is non-null, picking
        // the filter again launches nothing.
        if (filter == ProductFilter.WITHOUT_STORE && uiState.value.withoutStoreRemoteIds == null) {
            viewModelScope.launch(block = ProductsSuspendLambda(this, 3))
        }
    }

    /** A tap on a product: toggles it in selection mode, else opens its editor. */
    fun onProductClick(product: Product) {
        // ClearSelectionAction gets the state as it is right now plus this ViewModel, and runs
        // straight away.
        ClearSelectionAction(product, uiState.value, this).invoke()
    }

    fun toggleSelectionMode() {
        // Turning selection mode on or off always starts from an empty selection, so earlier picks
        // never carry over.
        uiState.update { it.copy(selectionMode = !it.selectionMode, selectedIds = emptySet()) }
    }

    /** Adding a favorite is refused once [FAVORITE_LIMIT] exist; removing one is never limited. */
    fun toggleFavorite(product: Product) {
        // Only additions are counted. With 8 favorites, adding a ninth sets the message and stops,
        // but un-starring any of the 8 goes through. The count covers only uiState.products.
        if (!product.isFavorite && uiState.value.products.count { it.isFavorite } >= FAVORITE_LIMIT) {
            uiState.update { it.copy(favoriteLimitMessage = "Ya tienes 8 favoritos. Quita uno para agregar otro.") }
            return
        }
        // Sends the negated flag; uiState is not changed here, so the star only changes when the
        // products list in state changes.
        viewModelScope.launch { productRepository.setFavoriteRemote(product.id, !product.isFavorite) }
    }

    fun dismissFavoriteLimit() {
        uiState.update { it.copy(favoriteLimitMessage = null) }
    }

    /** Renames the product being edited and closes the editor; a blank name changes nothing. */
    fun renameEditingProduct(name: String) {
        // Nothing happens when no editor is open.
        val product = uiState.value.editingProduct ?: return
        // The editor closes before the name is checked, so saving a blank name still closes the
        // dialog.
        uiState.update { it.copy(editingProduct = null) }
        if (name.isBlank()) return
        // The name is trimmed before it is sent: "  Leche " becomes "Leche".
        viewModelScope.launch { productRepository.renameProduct(product.id, name.trim()) }
    }

    fun dismissEditor() {
        uiState.update { it.copy(editingProduct = null) }
    }

    fun openBulkCategorySheet() {
        uiState.update { it.copy(showBulkCategorySheet = true) }
    }

    fun dismissBulkCategorySheet() {
        uiState.update { it.copy(showBulkCategorySheet = false) }
    }

    /** Puts [category] on every selected product, then leaves selection mode. */
    fun applyBulkCategory(category: String) {
        // The ids are copied before the update clears selectedIds, so the launched call still
        // receives them.
        val ids = uiState.value.selectedIds.toList()
        uiState.update { it.copy(showBulkCategorySheet = false, selectionMode = false, selectedIds = emptySet()) }
        // An empty selection would send an empty list; the screen shows the bulk button only when
        // something is selected.
        viewModelScope.launch { productRepository.updateProductsCategory(category, ids) }
    }

    fun toggleStorePopular(store: Store) {
        // Sends the store id with the negated popular flag; the store list in state is not edited
        // here.
        viewModelScope.launch { storeRepository.updatePopular(store.id, !store.isPopular) }
    }

    companion object {
        const val FAVORITE_LIMIT = 8
    }
}
