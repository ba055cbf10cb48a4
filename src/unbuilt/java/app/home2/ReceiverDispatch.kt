/*
 * Routes a single call to one of several operations, picked by caseId, on a receiver stored in the
 * object. Each branch casts receiver to the type that branch expects and p1 to its argument type.
 * If caseId and receiver do not match, or p1 has the wrong type, the cast throws. Most branches
 * return Unit after starting work in a coroutine, so the caller gets control back before that work
 * finishes. Branches 8, 9 and 26 return the raw result of starting a suspend function. Branches 12
 * and 13 return whatever the coordinator call returns.
 */
package app.home2

import androidx.lifecycle.viewModelScope
import app.back.BackHandlerHost
import app.budget.Product
import app.cards.CardBrand
import app.checkout3.DiscountViewModel
import app.collect.CheckoutCoordinator
import app.collect.FlowCoordinator
import app.collect.PaymentEvent
import app.events.FlowCoordinatorHelper
import app.events.PaymentEventHandler
import app.expenses.MyProductsTab
import app.ui.finance.PlannerViewModel
import app.expenses.ProductSelectionViewModel
import app.expenses.StoreFilter
import app.handlers.LocalDurationHandler
import app.input.DurationProvider
import app.intent.IntentConfiguration
import app.launch.LaunchViewModel
import app.messages.NoMessage
import app.metrics.timingParams
import app.node.currentValueOf
import app.products.ProductsEvent
import app.products.ProductsViewModel
import app.responses.ResponseData
import app.results.ResultData
import screen.ScreenViewModel
import app.sheet.PaymentSheetResult
import app.sheetstate.PaymentSheetStateLogger
import app.time.Duration
import app.timing.TimedStep
import app.ui.finance.HomeProductsViewModel
import app.ui.screens.BudgetScreen
import app.ui.screens.PriceOutcome
import app.ui.screens.StorePrice
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Referencias a funciones ligadas a [receiver]; [caseId] elige cuál se invoca.
 */
class ReceiverDispatch(
    val caseId: Int,
    private val receiver: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes caseId at 26, so invoke always takes the HomeProductsViewModel popular-products
     * branch.
     */
    constructor(viewModel: HomeProductsViewModel) : this(26, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // applySetting runs in a launched coroutine, so the enabled change is applied after invoke
        // has already returned Unit.
        0 -> {
            val r = receiver as ReminderScheduler
            val enabled = p1 as Boolean
            r.viewModelScope.launch { r.applySetting { it.copy(enabled = enabled) } }
            Unit
        }
        1 -> {
            val r = receiver as ReminderScheduler
            val hour = p1 as Int
            r.viewModelScope.launch { r.applySetting { it.copy(hour = hour) } }
            Unit
        }
        2 -> {
            val r = receiver as DurationProvider
            val value = p1 as Duration
            // If no LocalDurationHandler value is present, nothing is launched and onInput is
            // never called for this value.
            r.currentValueOf(LocalDurationHandler)?.also { handler ->
                val callback = { r.onInput(value) }
                r.scope.launch { handler.handle(value, callback) }
            }
            Unit
        }
        3 -> {
            val r = receiver as BackHandlerHost
            // p1 may be null, and null is added to handlers as is.
            val it = p1 as Function1<Any, Unit>?
            r.handlers.add(it)
            Unit
        }
        4 -> {
            val r = receiver as ProductsViewModel
            val event = p1 as ProductsEvent
            when (event) {
                is ProductsEvent.Load -> r.scope.launch { r.loadProducts() }
                is ProductsEvent.Retry -> if (!r.nfcSuccess) {
                    r.nfcSuccess = true
                    val analytics = r.analytics
                    val attempts = r.scanAttempts
                    val timing = timingParams(analytics.timer.stop(TimedStep.NfcScan))
                    analytics.track("nfc_scan_success", timing + mapOf("number_of_attempts" to attempts))
                    r.scope.launch { r.onScanSucceeded() }
                }
                is ProductsEvent.Dismiss -> r.state.update { it.copy(message = NoMessage) }
            }
            Unit
        }
        5 -> {
            val r = receiver as LaunchViewModel
            val config = p1 as IntentConfiguration
            // The launch flag is cleared synchronously, before the configuration is handled in the
            // coroutine. Branch 6 does the same for a sheet result.
            r.flags.save(false, "key_has_launched")
            r.viewModelScope.launch { r.onConfiguration(config) }
            Unit
        }
        6 -> {
            val r = receiver as LaunchViewModel
            val result = p1 as PaymentSheetResult
            r.flags.save(false, "key_has_launched")
            r.viewModelScope.launch { r.onResult(result) }
            Unit
        }
        7 -> {
            val r = receiver as PaymentSheetStateLogger
            val error = p1 as Throwable
            r.logger.error("Failure loading PaymentSheetState", error)
            val events = r.eventHandler
            // Stopping the Loading timer gives the duration that is reported in the LoadFailed
            // event.
            val duration = events.timer.stop(TimedStep.Loading)
            events.fireEvent(PaymentEventHandler.LoadFailed(duration, error, events.flowMode()), null)
            Unit
        }
        8 -> {
            val r = receiver as DiscountViewModel
            val continuation = p1 as Continuation<Any?>
            // startCoroutineUninterceptedOrReturn returns the value directly if getPopularProducts
            // finishes without suspending. Otherwise it returns the suspension marker and later
            // resumes the continuation passed in p1. Branch 9 is identical.
            val fetch = r.productRepository::getPopularProducts
            fetch.startCoroutineUninterceptedOrReturn(continuation)
        }
        9 -> {
            val r = receiver as DiscountViewModel
            val continuation = p1 as Continuation<Any?>
            val fetch = r.productRepository::getPopularProducts
            fetch.startCoroutineUninterceptedOrReturn(continuation)
        }
        10 -> {
            val r = receiver as DiscountViewModel
            val name = p1 as String
            r.uiState.update { it.copy(name = name) }
            Unit
        }
        11 -> {
            val r = receiver as DiscountViewModel
            val it = p1 as String
            r.setAmount(it)
            Unit
        }
        12 -> {
            val r = receiver as CheckoutCoordinator
            val it = p1 as String
            r.startSync(it)
        }
        13 -> {
            val r = receiver as CheckoutCoordinator
            val it = p1 as String
            r.registerDevice(it)
        }
        14 -> {
            val r = receiver as FlowCoordinatorHelper
            val it = p1 as String
            r.onValueChanged(it)
            Unit
        }
        15 -> {
            val r = receiver as PaymentEventHandler
            val it = p1 as String
            r.onValueSelected(it)
            Unit
        }
        16 -> {
            val r = receiver as FlowCoordinator
            val it = p1 as PaymentEvent
            r.handleEvent(it)
            Unit
        }
        17 -> {
            val r = receiver as ProductSelectionViewModel
            val query = p1 as String
            r.uiState.update {
                it.copy(
                    productQuery = query,
                )
            }
            // The previous search is cancelled first, so results from an older query cannot arrive
            // after the newer one. A blank query clears the results without starting a search, and
            // the cancelled job stays in searchJob.
            r.searchJob?.cancel()
            if (query.isBlank()) {
                r.uiState.update { it.copy(productSearchResults = emptyList()) }
            } else {
                r.searchJob = r.viewModelScope.launch {
                    r.searchProducts(query)
                }
            }
            Unit
        }
        18 -> {
            val r = receiver as ProductSelectionViewModel
            val it = p1 as Product
            r.onProductSelected(it)
            Unit
        }
        19 -> {
            val r = receiver as PlannerViewModel
            val text = p1 as String
            // With no selected product, the text is dropped and nothing is launched.
            val product = r.uiState.value.selectedProduct
            if (product != null) {
                r.viewModelScope.launch { r.updateProduct(product, text) }
            }
            Unit
        }
        20 -> {
            val r = receiver as PlannerViewModel
            val tab = p1 as MyProductsTab
            // Switching tab also leaves selection mode and empties the selected ids.
            r.uiState.update { it.copy(tab = tab, selectionMode = false, selectedIds = emptySet()) }
            Unit
        }
        21 -> {
            val r = receiver as PlannerViewModel
            val query = p1 as String
            r.uiState.update { it.copy(searchQuery = query) }
            Unit
        }
        22 -> {
            val r = receiver as PlannerViewModel
            val filter = p1 as StoreFilter
            r.uiState.update { it.copy(filter = filter) }
            // The filter is written first, and stores are loaded lazily. A load is launched only
            // for WITHOUT_STORE while stores is still null, so repeated selections do not refetch
            // once stores is set.
            if (filter == StoreFilter.WITHOUT_STORE && r.uiState.value.stores == null) {
                r.viewModelScope.launch { r.loadStores() }
            }
            Unit
        }
        23 -> {
            val r = receiver as PaymentEventHandler
            val it = p1 as String
            r.fireEvent(PaymentEventHandler.Message(it))
            Unit
        }
        24 -> {
            val r = receiver as PaymentEventHandler
            val it = p1 as CardBrand
            r.fireEvent(PaymentEventHandler.Brand(it))
            Unit
        }
        25 -> {
            val r = receiver as PaymentEventHandler
            val result = p1 as ResultData
            // Each call builds a new scope from workContext, and no reference to that scope is
            // kept here.
            CoroutineScope(r.workContext).launch { r.reportResult(result) }
            Unit
        }
        26 -> {
            val r = receiver as HomeProductsViewModel
            val continuation = p1 as Continuation<Any?>
            // Same start-or-return behaviour as branch 8, but on the HomeProductsViewModel
            // repository. This is the branch that the secondary constructor selects.
            val fetch = r.productRepository::getPopularProducts
            fetch.startCoroutineUninterceptedOrReturn(continuation)
        }
        27 -> {
            val r = receiver as BudgetScreen
            val result = p1 as StorePrice
            // Pending removes the saved "AwaitingConfirmationResult" entry and waits
            // asynchronously. Every other StorePrice is mapped at once to a PriceOutcome and
            // passed to onOutcome.
            if (result is StorePrice.Pending) {
                r.savedStateHandle.remove<Any>("AwaitingConfirmationResult")
                r.scope.launch { r.awaitPending(result) }
            } else {
                val outcome = when (result) {
                    is StorePrice.Completed -> PriceOutcome.Succeeded(result.value, result.origin, result.details)
                    is StorePrice.Failed -> PriceOutcome.Failed(result.cause, result.message, result.kind)
                    is StorePrice.Canceled -> PriceOutcome.Canceled(result.action)
                    else -> throw NoWhenBranchMatchedException()
                }
                r.onOutcome(outcome)
            }
            Unit
        }
        28 -> {
            val r = receiver as ScreenViewModel
            // A null response is forwarded to onResponse unchanged.
            val it = p1 as ResponseData?
            r.onResponse(it)
            Unit
        }
        else -> {
            // Any caseId above 28 or below 0 ends up here and acts like branch 15, passing p1 to
            // onValueSelected.
            val r = receiver as PaymentEventHandler
            val it = p1 as String
            r.onValueSelected(it)
            Unit
        }
    }
}
