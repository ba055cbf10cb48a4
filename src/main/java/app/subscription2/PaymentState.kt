/*
 * Turns the subscription repository's flows into StateFlows and the payment connector's events
 * into one pending message for the purchase screens. Both StateFlows start eagerly in
 * viewModelScope and hold false and null until the repository emits. Construction connects the
 * connector and starts collecting its events in viewModelScope, so that collection ends when the
 * view model is cleared.
 */
package app.subscription2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection.ErrorEvent
import app.connection.PurchaseCancelled
import app.connection.PurchaseCompleted
import app.connection.ServiceConnector
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the paywall and of every premium gate: options is whether the user has Plus, read
 * from the cached subscription status; checkout is the payment manager that sells it.
 */
class PaymentState(
    private val repository: SubscriptionRepository,
    val checkout: ServiceConnector
) : ViewModel() {

    /**
     * Only an emission equal to true gives true, and null or false both give false.
     */
    val options: StateFlow<Boolean> = repository.premiumFlow
        .map { it == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The cached subscription status text (e.g. ACTIVE, CANCELED), null before any. */
    val status: StateFlow<String?> = repository.statusFlow.map { it as String? }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The text to show once in a snackbar; whoever shows it sets it back to null. */
    val pendingMessage = mutableStateOf<String?>(null)

    init {
        checkout.connect()
        viewModelScope.launch {
            // Each event replaces pendingMessage, so a message not yet shown is lost when a newer
            // event arrives.
            checkout.eventFlow.collect { event ->
                pendingMessage.value = when (event) {
                    is ErrorEvent -> event.message
                    PurchaseCancelled -> "Compra cancelada."
                    PurchaseCompleted -> "¡Bienvenido a Saldia Plus!"
                }
            }
        }
    }

    /** Asks the backend for the current status; the cache, and options with it, take its answer. */
    fun refresh() {
        // Nothing is returned, and a new status shows up only through the flows above.
        viewModelScope.launch { repository.refreshStatus() }
    }

    /** Drops a message not shown yet. */
    fun reset() {
        pendingMessage.value = null
    }
}
