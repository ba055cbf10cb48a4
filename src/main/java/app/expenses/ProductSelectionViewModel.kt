/*
 * Backs a history screen where the user selects entries and links them to one favorite product. On
 * creation it starts a product refresh and a history load in parallel. Every result and error
 * lands in one state flow exposed as stateFlow, and an error message stays there until
 * consumeError clears it. Products are picked through an assign sheet showing favorites and search
 * results, and both assign paths close the sheet before linking.
 */
package app.expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.Product
import domain.ProductDataSource
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductSelectionViewModel @Inject constructor(
    private val api: ApiService,
    private val productRepository: ProductDataSource
) : ViewModel() {

    private val uiState = MutableStateFlow(CompleteHistoryUiState())
    val stateFlow = uiState.asStateFlow()

    /**
     * The running product search, kept so that a new query can cancel it.
     */
    private var job: Job? = null

    init {
        refreshProducts()
        loadHistory()
    }

    private fun refreshProducts() {
        viewModelScope.launch { productRepository.refreshProducts() }
    }

    private fun loadHistory() {
        viewModelScope.launch {
            // Clears any earlier error before the request. On failure isLoaded is left untouched,
            // so only a successful load sets it.
            uiState.update { it.copy(isLoading = true, errorMessage = null) }
            runCatching {
                api.getHistory(sort = "purchasedAt_asc")
            }.onSuccess { items ->
                uiState.update {
                    it.copy(
                        expenses = items,
                        isLoading = false,
                        isLoaded = true
                    )
                }
            }.onFailure { error ->
                uiState.update {
                    it.copy(
                        errorMessage = error.message ?: "No se pudo cargar el historial",
                        isLoading = false
                    )
                }
            }
        }
    }

    fun selectProduct(product: Product) {
        val remoteId = product.remoteId
        // Linking needs the server id. A product with no remoteId yet gets a message instead, and
        // nothing is launched.
        if (remoteId == null) {
            uiState.update {
                it.copy(errorMessage = "Ese producto aún se está sincronizando, intenta de nuevo en un momento")
            }
            return
        }
        // The selection is snapshotted before launching, so changes made while the favorite call
        // runs do not alter which entries get linked.
        val ids = uiState.value.selectedIds.toList()
        viewModelScope.launch {
            when (val result = productRepository.addToFavorites(remoteId)) {
                is FavoriteAdd.Added ->
                    runCatching {
                        // Prefers the remote id of the product returned by addToFavorites, and
                        // falls back to the id passed in when that is null.
                        api.linkFavoriteProducts(ids, result.product.remoteId ?: remoteId)
                    }.onFailure { error ->
                        uiState.update { it.copy(errorMessage = error.message ?: "No se pudieron vincular los productos.") }
                    }

                FavoriteAdd.ProductNotFound -> uiState.update { state -> state.copy(errorMessage = "El producto ya no existe.") }
                // Queued still links using the original remote id. A failure here gets its own
                // message saying the product was saved.
                FavoriteAdd.Queued ->
                    runCatching {
                        api.linkFavoriteProducts(ids, remoteId)
                    }.onFailure { error ->
                        uiState.update {
                            it.copy(
                                errorMessage = error.message
                                    ?: "El producto se guardó, pero no se pudo vincular. Intenta de nuevo cuando haya conexión."
                            )
                        }
                    }
            }
        }
    }

    fun consumeError() {
        uiState.update { it.copy(errorMessage = null) }
    }

    /** Clears the selection. */
    fun resetAll() {
        uiState.update { it.copy(selectedIds = emptySet()) }
    }

    fun toggleSelect(id: String) {
        uiState.update { state ->
            state.copy(selectedIds = if (id in state.selectedIds) state.selectedIds - id else state.selectedIds + id)
        }
    }

    /** Opens the sheet with the favorite products to pick from. */
    fun openAssignSheet() {
        viewModelScope.launch {
            val favorites = productRepository.observeProducts().first().filter { it.isFavorite }
            uiState.update { it.copy(showAssignSheet = true, favoriteProducts = favorites) }
        }
    }

    fun dismissAssignSheet() {
        uiState.update { it.copy(showAssignSheet = false, productQuery = "", productSearchResults = emptyList()) }
    }

    fun onProductQueryChange(query: String) {
        uiState.update { it.copy(productQuery = query) }
        // Once a newer query starts, the earlier query's results are not written, provided the
        // cancellation lands before that update.
        job?.cancel()
        job = viewModelScope.launch {
            val results = productRepository.searchProducts(query)
            uiState.update { it.copy(productSearchResults = results) }
        }
    }

    fun assignExisting(product: Product) {
        // Closing the sheet first also clears the query and the search results before linking
        // starts.
        dismissAssignSheet()
        selectProduct(product)
    }

    /** Creates the product named [name] (or finds it by name) and assigns it. */
    fun createAndAssign(name: String) {
        dismissAssignSheet()
        // resolveProduct suspends, so the selection runs inside the launch. A resolved product
        // without a remoteId ends in the syncing message rather than a link.
        viewModelScope.launch { selectProduct(productRepository.resolveProduct(name, null)) }
    }
}
