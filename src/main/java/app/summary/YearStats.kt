/*
 * Immutable yearly figures: average monthly amount, an optional YearMonth with its amount, and an
 * active-month count.
 */
package app.summary

import java.math.BigDecimal
import java.time.YearMonth

data class YearStats(
    val avgMonthly: BigDecimal,
    val priciest: YearMonth?,
    val priesiestAmount: BigDecimal,
    val activeMonths: Int,
)
