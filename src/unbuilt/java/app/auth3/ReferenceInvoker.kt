/*
 * Turns many single-argument callbacks, mostly input and event handlers, into one function object:
 * a bound receiver plus an integer index decides which branch of invoke runs. Each branch casts
 * the stored receiver and the argument to the types that index expects. It then calls a member,
 * updates a state flow with update, navigates, or launches a coroutine in the receiver's
 * viewModelScope. The two secondary constructors fill in the reference metadata (owner class,
 * member name, JVM signature) for two receiver types, while the primary one takes that metadata
 * directly. invoke returns Unit for every index.
 */
package app.auth3

import androidx.lifecycle.viewModelScope
import app.actions.FirstPeriodAdjustmentViewModel
import app.card.CardSelector
import app.cards.CardListViewModel
import app.collect.CheckoutCoordinator
import app.collect.PaymentEvent
import app.continuations.SuspendContinuation
import app.events.CardEvent
import app.expense.ui.ExpenseEditDeps
import app.expense.ui.SearchLoader
import app.factory.SheetFactory
import app.flow3.ConfigMarker
import app.nav.host.NavEventHub
import app.parcel3.ParcelSink
import app.payment.ui.BudgetRoutes
import app.payment.ui.PaymentRouteBuilder
import app.payment.ui.PaymentRoutes
import app.sheets.ProcessingEvent
import app.response.ResponseData
import app.response.ResponseResult
import app.settings.CustomerSettings
import screen.ScreenViewModel
import app.submit.SheetSubmitter
import app.ui.sheet.BudgetEvent
import app.ui.sheet.BudgetScreen
import app.ui.sheet.ConfirmEvent
import app.ui.sheet.NavigateEvent
import app.ui.sheet.SyncConfig
import app.ui.sheet.SyncState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound single-argument function reference; [invoke] routes the call to the
 * receiver's member selected by [dispatchIndex].
 */
class ReferenceInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * For an AuthViewModel receiver, index 3 reports setPassword, 4 reports setConfirmPassword and
     * any other index setEmail. These strings are passed to the superclass as metadata only.
     * invoke never reads them and dispatches on dispatchIndex alone.
     */
    constructor(viewModel: AuthViewModel, dispatchIndex: Int) : this(
        1,
        viewModel,
        AuthViewModel::class.java,
        when (dispatchIndex) {
            3 -> "setPassword"
            4 -> "setConfirmPassword"
            else -> "setEmail"
        },
        when (dispatchIndex) {
            3 -> "setPassword(Ljava/lang/String;)V"
            4 -> "setConfirmPassword(Ljava/lang/String;)V"
            else -> "setEmail(Ljava/lang/String;)V"
        },
        0,
        dispatchIndex,
    )

    /**
     * For an ExpenseEditDeps receiver, index 16 reports onStoreQueryChange and any other index
     * setAmount. As with the other constructor, this affects only the metadata and not which
     * branch invoke runs.
     */
    constructor(expense: ExpenseEditDeps, dispatchIndex: Int) : this(
        1,
        expense,
        ExpenseEditDeps::class.java,
        when (dispatchIndex) {
            16 -> "onStoreQueryChange"
            else -> "setAmount"
        },
        when (dispatchIndex) {
            16 -> "onStoreQueryChange(Ljava/lang/String;)V"
            else -> "setAmount(Ljava/lang/String;)V"
        },
        0,
        dispatchIndex,
    )

    /**
     * If the receiver or argument is not the type an index expects, the casts below throw instead
     * of falling through to another branch. The same happens when null reaches a non-null cast
     * such as p0 as String.
     */
    override fun invoke(p0: Any?): Any? {
        when (dispatchIndex) {
            // Indices 0 and 2 both call setEmail, and 1 and 3 both call setPassword. Index 4 has
            // no setter call and writes the state directly.
            0 -> (receiver as AuthViewModel).setEmail(p0 as String)
            1 -> (receiver as AuthViewModel).setPassword(p0 as String)
            2 -> (receiver as AuthViewModel).setEmail(p0 as String)
            3 -> (receiver as AuthViewModel).setPassword(p0 as String)
            4 -> {
                val confirmPassword = p0 as String
                val viewModel = receiver as AuthViewModel
                // Clearing confirmPasswordError in the same update means any edit to the field
                // drops an error shown for the previous value.
                viewModel.mutableUiState.update {
                    it.copy(confirmPassword = confirmPassword, confirmPasswordError = null)
                }
            }
            5 -> {
                val event = p0 as BudgetEvent
                val screen = receiver as BudgetScreen
                // ConfirmEvent confirms the screen, and NavigateEvent navigates to the budget
                // destination route through the screen's navEventHub.
                when (event) {
                    is ConfirmEvent -> screen.confirm()
                    NavigateEvent -> NavEventHub.navigate(screen.navEventHub, BudgetRoutes.destination.createRoute())
                }
            }
            6 -> {
                val incoming = p0 as SyncState
                val screen = receiver as BudgetScreen
                // The inputs are cleared only when the incoming tab differs from the selected one,
                // so reselecting the same tab keeps the typed text. In both cases the new id is
                // stored and showBankTabs is reset to null.
                if (incoming != screen.uiState.value.selectedTab) {
                    screen.primaryInput.setText("")
                    screen.secondaryInput.setText("")
                }
                screen.mutableUiState.update { it.copy(selectedTabId = incoming.id, showBankTabs = null) }
            }
            7 -> {
                val showBankTabs = p0 as Boolean
                (receiver as BudgetScreen).mutableUiState.update { it.copy(showBankTabs = showBankTabs) }
            }
            8 -> {
                val tab = p0 as SyncState
                val screen = receiver as BudgetScreen
                // loadingTabId is written before the coroutine is launched, so the tab is already
                // marked as loading while SyncConfig runs.
                screen.mutableUiState.update { it.copy(loadingTabId = tab.id) }
                screen.viewModelScope.launch(block = SyncConfig(screen, tab, null))
            }
            9 -> {
                val tab = p0 as SyncState
                // Opens payment details for the tab's id. is_billing_update_flow is passed as the
                // string "false" and billing_update_cvc as null.
                NavEventHub.navigate(
                    (receiver as BudgetScreen).navEventHub,
                    PaymentRouteBuilder.build(
                        PaymentRoutes.details.route,
                        mapOf(
                            "payment_details" to tab.id,
                            "is_billing_update_flow" to "false",
                            "billing_update_cvc" to null,
                        ),
                    ),
                )
            }
            10 -> {
                val tab = p0 as SyncState
                val screen = receiver as BudgetScreen
                screen.mutableUiState.update { it.copy(loadingTabId = tab.id) }
                // Same steps as index 8, except that SyncConfig receives the tab and the screen in
                // the opposite order.
                screen.viewModelScope.launch(block = SyncConfig(tab, screen, null))
            }
            11 -> {
                val event = p0 as CardEvent
                val screen = receiver as BudgetScreen
                screen.viewModelScope.launch(block = SuspendContinuation(event, screen, null, 26))
            }
            12 -> (receiver as CardListViewModel).cardListState.update { it.copy(creditCardEnabled = p0 as Boolean) }
            13 -> (receiver as ko.h1_2).l(p0 as Throwable?)
            // Indices 14, 21 and 27 behave the same way, forwarding a nullable ResponseData to
            // ParcelSink.accept.
            14 -> (receiver as ParcelSink).accept(p0 as ResponseData?)
            15 -> {
                val amount = p0 as String
                val expense = receiver as ExpenseEditDeps
                expense.mutableUiState.update { it.copy(amount = amount) }
                // The check reads the state after the update, so recalculate sees the new amount.
                // With msiEnabled false, only the stored text changes.
                if (expense.mutableUiState.value.msiEnabled) {
                    expense.recalculate()
                }
            }
            16 -> {
                val query = p0 as String
                val expense = receiver as ExpenseEditDeps
                expense.mutableUiState.update { it.copy(storeQuery = query) }
                // The previous store search is cancelled before a new one starts, so a search for
                // an older query is not left running. A blank query such as "  " clears the
                // results and starts no search.
                expense.storeSearchJob?.cancel()
                if (query.isBlank()) {
                    expense.mutableUiState.update { it.copy(storeResults = emptyList()) }
                } else {
                    expense.storeSearchJob = expense.viewModelScope.launch(block = SearchLoader(expense, query, null, 2))
                }
            }
            17 -> {
                val query = p0 as String
                val expense = receiver as ExpenseEditDeps
                expense.mutableUiState.update { it.copy(searchQuery = query) }
                // Same pattern as index 16 for the general search, with its own job field and
                // SearchLoader mode 1 instead of 2.
                expense.searchJob?.cancel()
                if (query.isBlank()) {
                    expense.mutableUiState.update { it.copy(searchResults = emptyList()) }
                } else {
                    expense.searchJob = expense.viewModelScope.launch(block = SearchLoader(expense, query, null, 1))
                }
            }
            18 -> (receiver as ExpenseEditDeps).onMsiToggled(p0 as Boolean)
            19 -> {
                val input = p0 as String
                val expense = receiver as ExpenseEditDeps
                // Non-digits are stripped before the check. For example, "1 2" becomes "12" and is
                // stored, while "0", "61" or a digit string too long for Int (toIntOrNull returns
                // null) is rejected and the state is left untouched. Empty input is stored as ""
                // and still triggers recalculate.
                val digits = input.filter { it.isDigit() }
                val installments = digits.toIntOrNull()
                // Only empty input or a whole number from 1 to 60 is accepted.
                if (digits.isNotEmpty() && (installments == null || installments !in 1..60)) {
                    return Unit
                }
                expense.mutableUiState.update { it.copy(msiInstallments = digits) }
                expense.recalculate()
            }
            20 -> (receiver as SheetSubmitter).onChildRemove(p0 as String)
            21 -> (receiver as ParcelSink).accept(p0 as ResponseData?)
            22 -> (receiver as SheetSubmitter).onNestedHolderChanged(p0 as ConfigMarker)
            23 -> (receiver as SheetFactory).applyChange(p0 as (Any?) -> Any?)
            24 -> (receiver as SheetFactory).forState(p0 as CustomerSettings?)
            25 -> (receiver as FirstPeriodAdjustmentViewModel).retroactiveExpenses.update { it.copy(expensesText = p0 as String) }
            26 -> (receiver as CheckoutCoordinator).paymentFlow(p0 as PaymentEvent)
            27 -> (receiver as ParcelSink).accept(p0 as ResponseData?)
            28 -> {
                val result = p0 as ResponseResult?
                val selector = receiver as CardSelector
                // onResult runs before the holder is touched. A null result puts holder.fallback
                // into the state, and a non-null result clears it to null.
                selector.onResult(result)
                val holder = selector.holder
                holder.state.value = if (result == null) holder.fallback else null
            }
            else -> {
                // Any index not matched above, including negative values and values above 28, is
                // handled as a ProcessingEvent with a ScreenViewModel receiver.
                val event = p0 as ProcessingEvent
                (receiver as ScreenViewModel).processingState.value = event
            }
        }
        // Unit satisfies the (Any?) -> Any? return type. The early return in index 19 yields the
        // same value.
        return Unit
    }
}
