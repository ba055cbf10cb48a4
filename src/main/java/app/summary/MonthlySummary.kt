package app.summary

import java.math.BigDecimal
import java.time.YearMonth

// ===================== DATA =====================

data class MonthlySummary(
    val yearMonth: YearMonth,
    val totalSpent: BigDecimal,
    val totalSpentFull: BigDecimal,
    val savings: BigDecimal,
    val barPercent: Float
)
