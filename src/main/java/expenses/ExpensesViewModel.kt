package expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.Product
import app.budget.Store
import app.domain.AccountResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.ProductDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * "Mis productos": the product and store catalog, favorites, renames and popular stores. Local
 * rows change first; the repositories send the change to the server when they can.
 */
@HiltViewModel
class ExpensesViewModel @Inject constructor(
    private val productRepository: ProductDataSource,
    private val storeRepository: AccountResolver
) : ViewModel() {

    val products: StateFlow<List<Product>> = productRepository.observeProducts()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val _stores = MutableStateFlow<List<Store>>(emptyList())
    val stores: StateFlow<List<Store>> = _stores.asStateFlow()

    init {
        refresh()
    }

    /** Pulls products and stores from the server, then reloads the local stores. */
    fun refresh() {
        viewModelScope.launch {
            productRepository.refreshProducts()
            storeRepository.syncStores()
            _stores.value = storeRepository.getAllStores()
        }
    }

    fun setFavorite(product: Product, favorite: Boolean) {
        viewModelScope.launch { productRepository.setFavoriteRemote(product.id, favorite) }
    }

    fun renameProduct(product: Product, name: String) {
        viewModelScope.launch { productRepository.renameProduct(product.id, name.trim()) }
    }

    fun setStorePopular(store: Store, popular: Boolean) {
        viewModelScope.launch {
            storeRepository.updatePopular(store.id, popular)
            _stores.value = storeRepository.getAllStores()
        }
    }
}
