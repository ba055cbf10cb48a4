/*
 * Loads three independent values for the credit-card tab into state flows. It exposes two actions:
 * marking the closing guidance seen and pointing the movements list at card expenses.
 */
package cards

import alerts.AlertSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entries.summary.ControllerHolder
import app.entries.summary.PaymentFilter
import com.dalvitra.finanzas.data.remote.dto.CardClosingDto
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import com.dalvitra.finanzas.data.remote.dto.SubscriptionStatusDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import services.ExpenseService

/**
 * The credit-card tab: the premium status that gates it, the current cycle summary and a closing
 * in progress. Each value loads on its own, so one failed request leaves only that value empty.
 */
@HiltViewModel
class CardsViewModel @Inject constructor(
    private val subscriptionSource: AlertSource,
    private val closingSource: AlertSource,
    private val cardService: ExpenseService,
    private val closingService: ExpenseService,
    private val entriesRequest: ControllerHolder
) : ViewModel() {

    /**
     * Each flow holds null until its first successful load.
     */
    private val _subscription = MutableStateFlow<SubscriptionStatusDto?>(null)
    val subscription: StateFlow<SubscriptionStatusDto?> = _subscription.asStateFlow()

    private val _summary = MutableStateFlow<CreditCardSummaryDto?>(null)
    val summary: StateFlow<CreditCardSummaryDto?> = _summary.asStateFlow()

    private val _closing = MutableStateFlow<CardClosingDto?>(null)
    val closing: StateFlow<CardClosingDto?> = _closing.asStateFlow()

    /**
     * Loading starts as soon as the view model is created, so screens first see nulls.
     */
    init {
        refresh()
    }

    /**
     * Launches three coroutines that run concurrently in no fixed order. runCatching swallows a
     * failed call or a wrong type from the cast, and that flow keeps its previous value (null on
     * the first load), so a refresh never clears data.
     */
    fun refresh() {
        viewModelScope.launch {
            runCatching { subscriptionSource.fetch() as SubscriptionStatusDto }.onSuccess { _subscription.value = it }
        }
        viewModelScope.launch {
            runCatching { cardService.getCreditCardSummary() }.onSuccess { _summary.value = it }
        }
        viewModelScope.launch {
            runCatching { closingSource.fetch() as CardClosingDto }.onSuccess { _closing.value = it }
        }
    }

    /** The user has read the closing guidance; it is shown again once a new closing starts. */
    fun onClosingGuidanceSeen() {
        // Passes the loaded closing's since, or null when no closing has loaded; the call does not
        // suspend and runs on the caller's thread.
        closingService.markClosingSeen(_closing.value?.since)
    }

    /** Asks the movements list to open on the card's expenses. */
    fun showCardMovements() {
        // Writes to the shared holder that the movements list reads; nothing here navigates.
        entriesRequest.filter = PaymentFilter.CARD
    }
}
