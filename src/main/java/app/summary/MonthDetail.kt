package app.summary

import java.math.BigDecimal
import java.time.YearMonth

/** Summary of a single month's spending. */
data class MonthDetail(
    val yearMonth: YearMonth,
    val totalSpent: BigDecimal,
    val totalSpentFull: BigDecimal,
    val categoryItems: Map<String, List<CategoryLineItem>>,
    val changePercent: Float?,
    val savings: BigDecimal,
    val savingsGoal: BigDecimal,
    val savingsGoalMonthly: BigDecimal,
    val savingsRecordCount: Int,
    val periodsInMonth: Int,
    val periodsEnded: Int,
    val categories: List<CategorySummary>,
    val weeklyBreakdown: List<WeeklySummary>,
    val topExpenses: List<TopExpense>,
    val selectedFilter: SpendingFilter,
)
