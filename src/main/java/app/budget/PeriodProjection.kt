/*
 * Holds one period's BigDecimal totals (income, fixed expenses, card payment, card fixed in
 * period, savings, remaining, remanente) plus start and end bounds kept as strings.
 */
package app.budget

import java.math.BigDecimal

data class PeriodProjection(
    val income: BigDecimal,
    val fixedExpenses: BigDecimal,
    val cardPayment: BigDecimal,
    val cardFixedInPeriod: BigDecimal,
    val savings: BigDecimal,
    val remaining: BigDecimal,
    val remanente: BigDecimal,
    val periodStart: String,
    val periodEnd: String
)
