/*
 * Screen state for the complete expense history: the loaded expenses, the ids the user has ticked,
 * and the inputs and results behind the product-assignment sheet.
 */
package app.expenses

import app.budget.Product
import com.dalvitra.finanzas.data.remote.dto.ExpenseResponseDto as Expense

data class CompleteHistoryUiState(
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val expenses: List<Expense> = emptyList(),
    val selectedIds: Set<String> = emptySet(),
    val favoriteProducts: List<Product> = emptyList(),
    val productQuery: String = "",
    val productSearchResults: List<Product> = emptyList(),
    val showAssignSheet: Boolean = false,
    val errorMessage: String? = null,
) {
    /**
     * Returns the category of the first expense, in list order, whose id is selected. For example,
     * with expenses a (food) and b (taxi) and only b selected, it gives "taxi". It gives null when
     * nothing is selected or the list is empty.
     */
    fun selectedExpenseName(): String? =
        expenses.firstOrNull { it.id in selectedIds }?.category
}
