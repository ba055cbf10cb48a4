package app.summary

import java.math.BigDecimal
import java.time.LocalDate

/** A single transaction row in Explore. */
data class ExploreTransaction(
    val id: Long,
    val date: LocalDate,
    val storeName: String?,
    val paymentMethod: String,
    val amount: BigDecimal,
)
