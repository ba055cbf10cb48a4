/*
 * Immutable snapshot of the expense form, changed only by building a new copy with some fields
 * replaced.
 */
package app.expense.ui

import app.budget.Product
import app.budget.Store
import java.time.LocalDate

/**
 * date and maxDate default to LocalDate.now() at construction, so each instance built without them
 * takes the current day. paymentMethod starts as CASH, the same value a card closing forces, and
 * msiInstallments starts as the text 3.
 */
data class RegisterExpenseState(
    val amount: String = "",
    val category: String = "",
    val paymentMethod: String = "CASH",
    val creditCardEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val saved: Boolean = false,
    val editingId: String? = null,
    val date: LocalDate = LocalDate.now(),
    val minDate: LocalDate? = null,
    val maxDate: LocalDate = LocalDate.now(),
    val selectedProduct: Product? = null,
    val favoriteProducts: List<Product> = emptyList(),
    val productQuery: String = "",
    val productSearchResults: List<Product> = emptyList(),
    val showStoreDetail: Boolean = false,
    val selectedStore: Store? = null,
    val popularStores: List<Store> = emptyList(),
    val storeQuery: String = "",
    val storeSearchResults: List<Store> = emptyList(),
    val isMsi: Boolean = false,
    val msiInstallments: String = "3",
    val msiMonthlyAmount: String = "",
)
