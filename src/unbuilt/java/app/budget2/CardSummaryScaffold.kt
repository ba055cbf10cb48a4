/*
 * Lays out the card-summary screen: an optional trial banner, an optional stale-data banner, then
 * a body that fills the remaining height and switches on uiState. Values are read from State, so
 * the screen recomposes as they change. Actions are either passed-in callbacks or bound view model
 * methods such as load and the period navigation.
 */
package app.budget2

import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import expenses.ui.SharedPlaceholders

@Composable
fun CardSummaryScaffold(
    onDetailsClick: () -> Unit,
    onPayClick: () -> Unit,
    viewModel: DashboardViewModel,
    isLoading: State<Boolean>,
    errorCode: State<Int?>,
    uiState: MutableState<UiState>,
    onRetry: () -> Unit,
    hasRealPlan: Boolean,
    onPeriodSelected: () -> Unit,
    cardSummary: State<CreditCardSummaryDto?>,
    transactions: State<List<Transaction>>,
    categories: State<List<Category>>,
    scaffoldPadding: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null count still shows the banner; only zero hides it
        if (isLoading.value) {
            // The banner appears only while isLoading is true and receives errorCode as its
            // daysRemaining count.
            if (errorCode.value != 0) {
                BudgetScreens.TrialBanner(
                    daysRemaining = errorCode.value,
                    onDetailsClick = onDetailsClick,
                    onPayClick = onPayClick,
                )
            }
        }

        val state = uiState.value
        // Shown above the body only for a Success whose result is stale; its action reloads
        // through viewModel.load.
        if (state is Success && state.result.isStale) {
            BudgetScreens.StaleDataBanner(viewModel::load)
        }

        // weight(1f) gives the body whatever height the banners leave.
        Box(modifier = Modifier.weight(1f)) {
            // SuccessState draws nothing itself: LaunchedEffect(Unit) calls onRetry once each time
            // this branch enters composition, not on every recomposition.
            when (val current = uiState.value) {
                is IdleState -> SharedPlaceholders.SummaryPanel()
                is SuccessState -> LaunchedEffect(Unit) { onRetry() }
                is ErrorState -> BudgetScreens.ErrorState(current.message, current.isOffline, viewModel::load)
                is Success -> BudgetScreens.BudgetSummary(
                    result = current.result,
                    actualResult = current.actualResult,
                    cardSummary = cardSummary.value,
                    transactions = transactions.value,
                    categories = categories.value,
                    hasRealPlan = hasRealPlan,
                    onPeriodSelected = onPeriodSelected,
                    onPrevPeriodo = viewModel::onPrevPeriodo,
                    onNextPeriodo = viewModel::onNextPeriodo,
                    onBackToCurrent = viewModel::backToCurrentPeriodo,
                )
            }
        }
    }
}
