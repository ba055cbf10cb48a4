/*
 * Holds the onboarding budget form as one state flow: setters copy the typed savings amount,
 * income and fixed expenses into it, and calculateTotal turns the savings text into an amount and
 * submits everything through the injected PrefsRequest. Screens observe state, while every write
 * goes through uiState. calculateTotal reads whatever the setters have stored so far, so they need
 * to run before it. Product lookups for suggestions go straight to the repository and never touch
 * the state.
 */
package app.checkout3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.FixedExpenseInput
import app.budget.OnboardingInput
import app.decision.ProductRepository
import appupdate.PrefsRequest
import domain.ProductDataSource
import app.reminder.RemoteSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiscountViewModel @Inject constructor(
    private val analytics: PrefsRequest,
    private val productRepository: ProductDataSource,
    private val deviceTokenRegistrar: RemoteSource
) : ViewModel() {

    /**
     * Starts with three empty strings, an empty expense list, a null and false flags. Each change
     * goes through update, which retries its copy if another write lands first, so writes made at
     * the same time don't drop each other's fields.
     */
    val uiState = MutableStateFlow(OnboardingState("", "", "", emptyList(), false, null, false, false))
    val state: StateFlow<OnboardingState> = uiState.asStateFlow()
    private var loading = false

    fun setAmount(amount: String) {
        uiState.update { it.copy(savingsAmount = amount) }
    }

    /**
     * Another name for setAmount, so both write the same savingsAmount field.
     */
    fun updateSavingsGoal(goal: String) = setAmount(goal)

    fun setIncome(income: String) {
        // Income is kept as raw text and any text is accepted here; it is parsed only in
        // calculateTotal, which reports the error there.
        uiState.update { it.copy(monthlyIncome = income) }
    }

    /** An amount that does not parse or a blank name adds nothing, as in the edit path (ExpenseSubmitAction). */
    fun addFixedExpense(name: String, amount: String, category: String?) {
        // The amount is checked before the name, and neither failure sets an error, so text like
        // "abc" simply leaves the list unchanged.
        val parsedAmount = amount.toBigDecimalOrNull() ?: return
        if (name.isBlank()) return
        // Appends rather than replaces, so adding the same name twice gives two entries.
        uiState.update { it.copy(fixedExpenses = it.fixedExpenses + FixedExpenseInput(name.trim(), parsedAmount, "CASH", category)) }
    }

    /** Names of the products that match the typed text, for the "Otro" suggestions. */
    suspend fun searchProducts(query: String): List<String> =
        (productRepository as ProductRepository).searchProducts(query).map { it.name }

    /** Names of the shared (global) products, offered before anything is typed. */
    suspend fun getPopularProducts(): List<String> =
        (productRepository as ProductRepository).getAllProducts().filter { it.isGlobal }.map { it.name }

    fun calculateTotal() {
        // Blocks a second submit while one is running; isLoading is set below and cleared on both
        // the success and the failure path.
        if (uiState.value.isLoading) return

        // This snapshot is what the coroutine sends, so edits made while the submit runs are not
        // included.
        val state = uiState.value
        val income = state.monthlyIncome.toBigDecimalOrNull()
        if (income == null) {
            // Returns without setting isLoading, so the user can correct the income and try again.
            uiState.update { it.copy(error = "Ingresa un ingreso válido") }
            return
        }

        // Parse amount - could be percentage or fixed amount
        val amountInput = state.savingsAmount
        // Three cases: blank gives 0, "15%" with income 2000 gives 300.00, and "250" gives 250.
        val total = if (amountInput.isBlank()) {
            java.math.BigDecimal.ZERO
        } else if (amountInput.contains("%", false)) {
            // Only a trailing "%" is removed, so "5%5" still contains it, fails to parse and
            // counts as 0.
            val percentStr = amountInput.removeSuffix("%")
            val percent = percentStr.toBigDecimalOrNull()
            if (percent == null) {
                java.math.BigDecimal.ZERO
            } else {
                // Rounds down to two decimals: income 999 at "12.5%" gives 12487.5 / 100 =
                // 124.875, stored as 124.87.
                income.multiply(percent).divide(java.math.BigDecimal("100"), 2, java.math.RoundingMode.FLOOR)
            }
        } else {
            // Unparseable plain text falls back to 0 instead of raising an error.
            amountInput.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
        }

        // Set before launching, so the guard above sees it at once; any old error and completed
        // flag are cleared too.
        uiState.update { it.copy(isLoading = true, error = null, completed = false) }

        viewModelScope.launch {
            try {
                analytics.submit(OnboardingInput(income, fixedExpenses = state.fixedExpenses, monthlySavings = total, name = state.name))

                uiState.update { it.copy(isLoading = false, completed = true) }
            } catch (e: Exception) {
                // A null exception message shows up as the text "null" in the error.
                uiState.update { it.copy(isLoading = false, error = "Error al configurar presupuesto: ${e.message}") }
            }
        }
    }

}
