package expenses

import app.domain.AccountResolver
import app.expenses.MyProductsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.ProductDataSource
import javax.inject.Inject

/**
 * The DI component's name (ServiceFactory id 10) for the "Mis productos" view model, which the
 * screens and their actions call MyProductsViewModel.
 */
@HiltViewModel
class ExpensesViewModel @Inject constructor(
    productRepository: ProductDataSource,
    storeRepository: AccountResolver
) : MyProductsViewModel(productRepository, storeRepository)
