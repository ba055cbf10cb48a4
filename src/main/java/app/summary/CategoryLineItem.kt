/*
 * Immutable value holding one item's name, amount, date, fixed flag and payment method.
 */
package app.summary

import java.math.BigDecimal
import java.time.LocalDate

data class CategoryLineItem(
    val name: String,
    val amount: BigDecimal,
    val date: LocalDate,
    val isFixed: Boolean,
    val paymentMethod: String,
)
