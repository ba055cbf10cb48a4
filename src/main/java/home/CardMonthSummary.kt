package home

import alerts.AlertSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alerts.AccountAlertsCollector
import app.budget.HomeAlert
import app.library.ContentLayoutHolder
import app.hilt.AppUpdateRepository
import com.dalvitra.finanzas.data.remote.dto.SubscriptionStatusDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import services.ExpenseService

/** The alerts screen: the alerts collected from the server, and whether they are still loading. */
data class AlertsUiState(
    val alerts: List<HomeAlert> = emptyList(),
    val isLoading: Boolean = true,
)

/**
 * View model of the alerts screen (AlertsScreen calls it AlertsViewModel). The alerts come from
 * [AccountAlertsCollector]; the subscription status tells the screen whether to offer the plan.
 */
@HiltViewModel
class CardMonthSummary @Inject constructor(
    private val alertsCollector: AccountAlertsCollector,
    private val onboardingHolder: ContentLayoutHolder,
    private val subscriptionSource: AlertSource,
    private val closingService: ExpenseService,
    private val appUpdateRepository: AppUpdateRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(AlertsUiState())
    val uiState: StateFlow<AlertsUiState> = _uiState.asStateFlow()

    private val _subscriptionState = MutableStateFlow<SubscriptionStatusDto?>(null)
    val subscriptionState: StateFlow<SubscriptionStatusDto?> = _subscriptionState.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // A throwing update check loses the whole list (see collectAlerts); the list then
            // stays as it was.
            val alerts = runCatching { alertsCollector.collectAlerts() }.getOrNull()
            _uiState.update { it.copy(alerts = alerts ?: it.alerts, isLoading = false) }
        }
        viewModelScope.launch {
            runCatching { subscriptionSource.fetch() as SubscriptionStatusDto }
                .onSuccess { _subscriptionState.value = it }
        }
    }

    /** Hides [alert] until the next refresh. */
    fun dismiss(alert: HomeAlert) {
        _uiState.update { state -> state.copy(alerts = state.alerts - alert) }
    }

    companion object {
        /** What the support form accepts as an email address. */
        val emailPattern = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
