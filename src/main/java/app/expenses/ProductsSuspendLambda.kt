/*
 * Runs one of four view-model jobs chosen by caseId, writing results into the receiver's uiState.
 * Cases 0 and 1 collect the products and stores flows and copy each emission into state, so they
 * keep running until their coroutine is cancelled. Case 2 refreshes products and then syncs
 * stores, one after the other. Any other id loads the remote ids of products that have no store.
 */
package app.expenses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ProductsSuspendLambda(
    private val receiver: MyProductsViewModel,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                receiver.let { vm ->
                    vm.productRepository.observeProducts().collect {
                        vm.uiState.update { state -> state.copy(products = it) }
                    }
                }
            }

            1 -> {
                receiver.let { vm ->
                    vm.storeRepository.observeStores().collect {
                        vm.uiState.update { state -> state.copy(stores = it) }
                    }
                }
            }

            2 -> {
                receiver.let { vm ->
                    vm.productRepository.refreshProducts()
                    vm.storeRepository.syncStores()
                }
            }

            else -> {
                receiver.let { vm ->
                    vm.uiState.update { it.copy(isLoadingWithoutStore = true) }
                    val ids = vm.productRepository.fetchProductsWithoutStore()
                    vm.uiState.update {
                        it.copy(
                            withoutStoreRemoteIds = ids,
                            isLoadingWithoutStore = false
                        )
                    }
                }
            }
        }
    }
}
