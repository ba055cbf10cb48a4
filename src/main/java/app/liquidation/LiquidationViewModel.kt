/*
 * Drives the card liquidation screen through one LiquidationState flow. load checks the
 * subscription first, then fetches the card summary and its closing one after the other.
 * setPaymentDate and setIncludeMsi only change the state that liquidate reads later. liquidate
 * posts that choice and then calls load again. Every network call runs in viewModelScope, and any
 * exception ends as a Spanish error message with loading switched off.
 */
package app.liquidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.LiquidateCardDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Card movements and closing: loads the card's cycle and its closing, and liquidates the closing
 * with the day the user paid the card (and, when asked, the card's installment purchases).
 * The card is a premium feature: a free account gets no card data.
 */
@HiltViewModel
class LiquidationViewModel @Inject constructor(
    private val api: ApiService
) : ViewModel() {

    /**
     * The default state has isLoading true, so the first frame shows loading before init's load
     * has run; paymentDate defaults to the day the view model was built.
     */
    private val _state = MutableStateFlow(LiquidationState())
    val state: StateFlow<LiquidationState> = _state.asStateFlow()

    init {
        // The first fetch starts at construction, so collectors of state see the result without
        // calling load themselves.
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Each load clears the previous error but keeps liquidated, so after a liquidate the
            // flag stays true through the reload.
            _state.update { it.copy(isLoading = true, error = null) }
            try {
                if (!api.getSubscriptionStatus().isPremium) {
                    // A free account returns here before any card call, so summary and closing
                    // keep whatever they held before, which is null on the first load.
                    _state.update { it.copy(isLoading = false, isPremium = false) }
                    return@launch
                }
                // The two calls run in sequence: if the summary call throws, the closing is never
                // fetched and the catch below sets the error.
                val summary = api.getCreditCardSummary()
                val closing = api.getCardClosing()
                // Neither a card in use nor one being closed: nothing to show here.
                val error = if (!summary.enabled && !closing.active) "Tarjeta no encontrada" else null
                // For example, with summary.enabled false and closing.active true, error stays
                // null and the closing is still shown.
                _state.update {
                    it.copy(isLoading = false, isPremium = true, summary = summary, closing = closing, error = error)
                }
            } catch (e: Exception) {
                // isPremium is left unchanged here, so a failure on the first load keeps it false.
                _state.update { it.copy(isLoading = false, error = "No se pudo cargar tu tarjeta") }
            }
        }
    }

    fun setPaymentDate(date: LocalDate) {
        _state.update { it.copy(paymentDate = date) }
    }

    fun setIncludeMsi(include: Boolean) {
        _state.update { it.copy(includeMsi = include) }
    }

    /** Sends the payment of the closing, then reloads the card so the closing shows as settled. */
    fun liquidate() {
        // The state is read before the coroutine starts, so the date and flag sent are the ones
        // current at the call.
        val current = _state.value
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            try {
                // LocalDate.toString gives the ISO-8601 year-month-day form.
                api.liquidateCard(LiquidateCardDto(current.paymentDate.toString(), current.includeMsi))
                _state.update { it.copy(liquidated = true) }
                // This reload sets isLoading true again and clears the error; liquidated stays
                // true because load never resets it.
                load()
            } catch (e: Exception) {
                // On failure liquidated stays false.
                _state.update { it.copy(isLoading = false, error = "No se pudo registrar el pago") }
            }
        }
    }
}
