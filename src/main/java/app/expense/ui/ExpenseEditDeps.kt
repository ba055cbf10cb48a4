/*
 * Backs an expense entry and edit form, keeping every field in one state flow that each method
 * changes by copying the current state. Setup reads the day offsets once to fix the date range,
 * then resets the form on later sync events and refills product and store suggestions whenever the
 * search boxes are blank. Submitting validates the input and either sends a new installment
 * purchase to the API or saves or edits a plain expense through the repository. The isLoading flag
 * blocks a second submit while a save is running.
 */
package app.expense.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.Product
import app.budget.Store
import app.sync.SyncEventBus
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.budget.Expense
import app.domain.AccountResolver
import domain.ExpenseRepository
import domain.ProductDataSource
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import services.ExpenseService

@HiltViewModel
class ExpenseEditDeps @Inject constructor(
    private val preferences: ExpenseService,
    val api: ApiService,
    private val repository: ExpenseRepository,
    val productRepository: ProductDataSource,
    val storeRepository: AccountResolver,
    private val expenseEventBus: SyncEventBus
) : ViewModel() {

    private var saveJob: Job? = null
    private var calcJob: Job? = null

    /**
     * JvmField exposes the flow as a plain field to Java callers.
     */
    @JvmField
    val uiState = MutableStateFlow(RegisterExpenseState())
    val mutableUiState get() = uiState

    /**
     * Read-only view of the same flow, for observers.
     */
    val uiStateFlow: StateFlow<RegisterExpenseState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only one value is read, so a later change to these preferences does not move the
            // range. The first value is days back and the second is days forward, and null leaves
            // that side open.
            val prefs = preferences.minDaysBackFlow.first()
            val min = prefs.first
            val max = prefs.second

            val today = LocalDate.now()
            val minDate = min?.let { today.minusDays(it) }
            val maxDate = max?.let { today.plusDays(it) }
            // With min 30 and max null, minDate is 30 days before today and maxDate is today. A
            // negative min such as -2 puts minDate two days ahead, so the date starts at minDate.
            uiState.update {
                it.copy(
                    minDate = minDate,
                    maxDate = maxDate ?: today,
                    date = if (minDate != null && today.isBefore(minDate)) {
                        minDate
                    } else if (maxDate != null && today.isAfter(maxDate)) {
                        maxDate
                    } else {
                        today
                    }
                )
            }

            // Skips the first emission, so only later null or mutation events reset the form; the bus
            // sends Unit for every change.
            expenseEventBus.cachedEvents
                .drop(1)
                .collectLatest { event ->
                    if (event == null || event is Unit) {
                        clampDateToRange()
                    }
                }
        }

        viewModelScope.launch {
            // Both flows read the same products, and the second keeps only favorites. Whichever
            // emits last sets the suggestions.
            merge(
                productRepository.observeProducts(),
                productRepository.observeProducts().map { list -> list.filter { it.isFavorite } }
            ).collectLatest { action ->
                if (uiState.value.productQuery.isBlank()) {
                    uiState.update {
                        it.copy(productSearchResults = action)
                    }
                }

                if (uiState.value.storeQuery.isBlank()) {
                    // A failing store lookup gives null and skips the update, so the last popular
                    // stores stay. Only popular stores are kept, at most the first 20.
                    runCatching { storeRepository.getAllStores().filter { it.isPopular }.take(20) }.getOrNull()?.let { stores ->
                        uiState.update {
                            it.copy(popularStores = stores)
                        }

                        // Checks the query again just before writing. Popular stores are stored
                        // either way.
                        if (uiState.value.storeQuery.isBlank()) {
                            uiState.update {
                                it.copy(storeSearchResults = stores)
                            }
                        }
                    }
                }
            }
        }
    }

    // Resets the form, keeping only today's date clamped to the allowed range.
    fun clampDateToRange() {
        uiState.update { current ->
            val today = LocalDate.now()
            val min = current.minDate
            val max = current.maxDate

            // When min is null, only max bounds the date.
            val newDate = when {
                min != null && today.isBefore(min) -> min
                else -> if (today.isAfter(max)) max else today
            }

            // Every field other than the three dates goes back to its constructor default, so
            // amount, queries, selections, editingId and saved are cleared.
            RegisterExpenseState(date = newDate!!, minDate = min, maxDate = max)
        }
    }

    /** Fills the form with a stored expense; saving it then edits that expense (by its remote id). */
    fun startEditing(expense: Expense) {
        // If the expense has no remote id, editingId stays null and saving creates a new expense.
        // Product and store are rebuilt from the stored ids and names, with blank names when
        // missing, and only when a local id exists.
        uiState.update {
            it.copy(
                editingId = expense.remoteId, amount = expense.amount.toPlainString(),
                category = expense.category, paymentMethod = expense.paymentMethod, date = expense.date,
                selectedProduct = expense.productId?.let { id -> Product(id, expense.productRemoteId, expense.productName.orEmpty(), expense.category, false, false) },
                selectedStore = expense.storeId?.let { id -> Store(id, expense.storeRemoteId, expense.storeName.orEmpty(), false) },
                saved = false, error = null
            )
        }
    }

    fun reset() = clampDateToRange()

    /** Closing the sheet drops what was typed; the next one starts clean. */
    fun closeDialog() = reset()

    /**
     * The product's category is what submitPurchase requires. Clearing the query lets the product
     * observer fill the suggestions again on its next emission.
     */
    fun selectProduct(product: Product) {
        uiState.update {
            it.copy(
                category = product.category,
                selectedProduct = product,
                productQuery = "",
                productSearchResults = emptyList()
            )
        }
    }

    fun selectStore(store: Store) {
        uiState.update {
            it.copy(
                selectedStore = store,
                storeQuery = "",
                storeSearchResults = emptyList()
            )
        }
    }

    /**
     * Turning this off keeps the last monthly amount that was computed.
     */
    fun setAutoCalculate(autoCalculate: Boolean) {
        uiState.update { it.copy(isMsi = autoCalculate) }
        if (autoCalculate) updateMonthlyAmount()
    }

    /**
     * The amount "1000" with installments "3" gives 333.33, since 333.333… is rounded HALF_UP to
     * two places. An unreadable amount or a count of zero or less returns and leaves the old
     * value.
     */
    fun updateMonthlyAmount() {
        val state = uiState.value
        val amount = state.amount.toBigDecimalOrNull() ?: return
        val installments = state.msiInstallments.toIntOrNull()?.takeIf { it > 0 } ?: return
        val monthly = amount.divide(
            BigDecimal.valueOf(installments.toLong()),
            2,
            RoundingMode.HALF_UP
        )
        uiState.update { it.copy(msiMonthlyAmount = monthly.toPlainString()) }
    }

    fun submitPurchase() {
        if (uiState.value.isLoading) return

        // Takes a snapshot, so edits made after submitting do not change what the save coroutine
        // writes.
        val state = uiState.value
        val amount = state.amount.toBigDecimalOrNull()
        if (amount == null) {
            uiState.update { it.copy(error = "Monto inválido") }
            return
        }

        if (state.category.isBlank()) {
            uiState.update { it.copy(error = "Elige un producto") }
            return
        }

        // Only new entries become installment purchases. When editing, isMsi is ignored and a
        // plain edit is saved. The monthly amount is read from its text field as it stands.
        if (state.isMsi && state.editingId == null) {
            val installments = state.msiInstallments.toIntOrNull()
            if (installments == null) {
                uiState.update { it.copy(error = "Número de cuotas inválido") }
                return
            }
            val monthlyAmount = state.msiMonthlyAmount.toBigDecimalOrNull()
            if (monthlyAmount == null) {
                uiState.update { it.copy(error = "Monto mensual inválido") }
                return
            }
            createMsi(state, amount, installments, monthlyAmount)
        } else {
            saveExpense(state, amount)
        }
    }

    private fun saveExpense(state: RegisterExpenseState, amount: BigDecimal) {
        uiState.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            // A new record with id 0, no remote id and pendingSync true. The product name fills
            // both description and productName.
            val expenseToSave = Expense(
                id = 0, remoteId = null,
                amount = amount,
                category = state.category,
                paymentMethod = state.paymentMethod,
                description = state.selectedProduct?.name,
                date = state.date,
                pendingSync = true,
                productId = state.selectedProduct?.id, productRemoteId = state.selectedProduct?.remoteId,
                productName = state.selectedProduct?.name,
                storeId = state.selectedStore?.id, storeRemoteId = state.selectedStore?.remoteId,
                storeName = state.selectedStore?.name,
                sourceType = "MANUAL", cardChargeDate = null
            )

            // A null editingId means a new expense. Otherwise the edit sends the amount as a
            // Double and the date as an ISO yyyy-MM-dd string.
            if (state.editingId == null) {
                repository.saveExpense(expenseToSave)
                uiState.update { it.copy(isLoading = false, saved = true) }
            } else {
                // The edit is written to the stored row with that remote id and sent to the server.
                repository.editExpense(
                    state.editingId, amount.toDouble(), state.category, state.paymentMethod,
                    state.date.toString(), state.selectedProduct, state.selectedStore
                )
                // Writes back the snapshot's id, so the state still points at the expense that was
                // just edited.
                uiState.update {
                    it.copy(isLoading = false, saved = true, editingId = state.editingId)
                }
            }
        }
    }

    /**
     * Any exception from the API call is caught, clears isLoading and is shown as the error
     * message.
     */
    private fun createMsi(state: RegisterExpenseState, total: BigDecimal, installments: Int, monthly: BigDecimal) {
        uiState.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            runCatching {
                api.createMsi(
                    account.data.expense.MsiCreateDto(
                        merchant = state.category.ifBlank { "Compra MSI" },
                        description = state.selectedProduct?.name.orEmpty(),
                        totalAmount = total,
                        installments = installments,
                        monthlyAmount = monthly,
                        firstChargeDate = state.date,
                        tag = state.paymentMethod
                    )
                )
            }.onSuccess {
                uiState.update { it.copy(isLoading = false, saved = true) }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = e.message ?: "Error desconocido") }
            }
        }
    }
}
