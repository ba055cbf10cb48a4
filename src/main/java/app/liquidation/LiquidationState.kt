package app.liquidation

import com.dalvitra.finanzas.data.remote.dto.CardClosingDto
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import java.time.LocalDate

/**
 * The card screen: the cycle summary, the closing in progress and the payment that liquidates it.
 * paymentDate and includeMsi are what the user picks before liquidating.
 */
data class LiquidationState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val isPremium: Boolean = false,
    val summary: CreditCardSummaryDto? = null,
    val closing: CardClosingDto? = null,
    val paymentDate: LocalDate = LocalDate.now(),
    val includeMsi: Boolean = false,
    val liquidated: Boolean = false
)
