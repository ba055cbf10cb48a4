/*
 * Holds, as one immutable value, what a yearly summary view shows: year totals, monthly and
 * category breakdowns, the selected month and tab, and the explore filters with their matching
 * entries, transactions and range total.
 */
package app.summary

import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth

/**
 * As a data class, it is changed through copy, and equality compares every field; the month
 * detail, year stats and explore dates, category and product can be null.
 */
data class SummaryUiState(
    val selectedYear: Int,
    val isCreditCardEnabled: Boolean,
    val yearTotalSpent: BigDecimal,
    val yearTotalSavings: BigDecimal,
    val yearTotalIncome: BigDecimal,
    val yearTotalSpentFull: BigDecimal,
    val monthlySummaries: List<MonthlySummary>,
    val selectedMonthDetail: MonthDetail?,
    val isSavingsActive: Boolean,
    val yearStats: YearStats?,
    val yearCategories: List<CategorySummary>,
    val isLoading: Boolean,
    val selectedTab: BillingPeriod,
    val selectedMonthYm: YearMonth,
    val exploreQuickRange: ExploreQuickRange,
    val exploreCustomFrom: LocalDate?,
    val exploreCustomTo: LocalDate?,
    val exploreCategory: String?,
    val exploreEntries: List<ExploreEntry>,
    val exploreProduct: String?,
    val exploreTransactions: List<ExploreTransaction>,
    val exploreRangeTotal: BigDecimal,
)
