/*
 * Queries the store and product repositories after a short pause, publishes the results to the UI
 * state, and selects a store by remote id.
 */
package app.expense.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SearchLoader(private val viewModel: ExpenseEditDeps) {

    suspend fun searchStores(query: String) {
        // If the calling coroutine is cancelled during this pause, the repository is never
        // queried.
        delay(250)
        val results = viewModel.storeRepository.searchStores(query)
        viewModel.mutableUiState.update { it.copy(storeSearchResults = results) }
    }

    suspend fun selectStore(storeId: String) {
        // first throws NoSuchElementException when no store has a matching remoteId.
        val store = viewModel.storeRepository.getAllStores().first { it.remoteId == storeId }
        viewModel.selectStore(store)
    }

    suspend fun searchProducts(query: String) {
        delay(250)
        val results = viewModel.productRepository.searchProducts(query)
        viewModel.mutableUiState.update { it.copy(productSearchResults = results) }
    }
}
