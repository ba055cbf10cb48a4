/*
 * Reruns AlertsScreen with the captured callbacks and view model when the Composer restarts its
 * group.
 */
package app.restart

import androidx.compose.runtime.Composer
import app.home.AlertsScreen
import app.home.CardMonthSummary

/** Restart block of AlertsScreen: reruns it with the same arguments. */
class AlertsScreenRestarter(
    val onBack: Function0<Any?>,
    val onGoToCompleteHistory: Function0<Any?>,
    val onGoToFirstPeriodAdjustment: Function0<Any?>,
    val onGoToHistory: Function0<Any?>,
    val onGoToSubscription: Function0<Any?>,
    val onGoToRevivirGastosFijos: Function0<Any?>,
    val onGoToCloseCard: Function0<Any?>,
    val viewModel: CardMonthSummary?,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is not read; the stored flags get their lowest bit set, so for example 6
     * becomes 7 before being passed on.
     */
    override fun invoke(composer: Composer, force: Int) = AlertsScreen(
        onBack, onGoToCompleteHistory, onGoToFirstPeriodAdjustment, onGoToHistory, onGoToSubscription,
        onGoToRevivirGastosFijos, onGoToCloseCard, viewModel, composer, j1.p_2.K(changed or 1)
    )
}
