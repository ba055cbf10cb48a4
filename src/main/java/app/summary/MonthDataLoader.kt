/*
 * Rebuilds the detail for the given month, keeping the current filter or falling back to ALL, and
 * stores it in the view model's UI state.
 */
package app.summary

import java.time.YearMonth

internal class MonthDataLoader(
    private val viewModel: FinanceSummaryViewModel,
    private val month: YearMonth,
    private val variant: Int,
) {
    suspend fun load() {
        val detail = viewModel.buildMonthDetail(month, viewModel._uiState.value.selectedMonthDetail?.selectedFilter ?: LoadMode.ALL)
        viewModel._uiState.value = viewModel._uiState.value.copy(
            selectedMonthDetail = detail,
        )
    }
}
