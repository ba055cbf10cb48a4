package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.budget.AlertType
import app.budget.HomeAlert
import com.dalvitra.finanzas.data.remote.dto.SubscriptionStatusDto
import home.AlertsUiState
import home.CardMonthSummary

/**
 * Body of the alerts screen: a spinner while the first load runs, NoAlertsMessage when there is
 * nothing, else one AlertCard per alert, each opening the screen that settles it.
 */
class AlertsScreenContent(
    val uiState: State<AlertsUiState>,
    val onGoToSubscription: Function0<Any?>,
    val onGoToFirstPeriodAdjustment: Function0<Any?>,
    val onGoToCompleteHistory: Function0<Any?>,
    val onGoToCloseCard: Function0<Any?>,
    val viewModel: CardMonthSummary,
    val onGoToRevivirGastosFijos: Function0<Any?>,
    val subscriptionState: State<SubscriptionStatusDto?>
) : Function3<PaddingValues, Composer, Int, Unit> {

    /** Where an alert leads; a new version has no screen here. */
    fun target(alert: HomeAlert): Function0<Any?> = when (alert.type) {
        AlertType.PAYMENT_REJECTED -> onGoToSubscription
        AlertType.FIRST_PERIOD_ADJUSTMENT -> onGoToFirstPeriodAdjustment
        AlertType.UNASSIGNED_EXPENSES -> onGoToCompleteHistory
        AlertType.CARD_CLOSING -> onGoToCloseCard
        AlertType.DELETED_FIXED_EXPENSE -> onGoToRevivirGastosFijos
        AlertType.NEW_VERSION_AVAILABLE -> ({ Unit })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val state = uiState.value
            val modifier = Modifier.fillMaxSize().padding(padding)
            when {
                state.alerts.isEmpty() && state.isLoading ->
                    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                state.alerts.isEmpty() -> NoAlertsMessage(modifier, currentComposer, 0)
                else -> LazyColumn(modifier, contentPadding = PaddingValues(20.dp, 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(state.alerts) { alert -> AlertCard(alert, target(alert), currentComposer, 0) }
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** Snackbar slot of the revive screen's scaffold. */
class SnackbarHostSlot(val state: SnackbarHostState, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { SnackbarHost(state) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
