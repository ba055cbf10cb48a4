package app.budget2

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.polling.repository.RepositoryBuffer as AuthEventBus
import app.polling.repository.TokenStore
import app.creditcard.CreditCardSummaryCache as CreditCardStore
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.sync.SyncEventBus as ExpenseEventBus
import domain.ExpenseRepository
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.network.NetworkStatusMonitor as ConnectivityObserver
import app.library.ContentLayoutHolder as SettingsStore
import app.alerts.AccountAlertsCollector as DataSync

/**
 * Screen state for the dashboard. Each piece of data sits in its own flow, so a failed or slow
 * request only leaves that one value unchanged.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: SettingsStore?,
    private val dataSync: DataSync?,
    private val tokenStore: TokenStore,
    private val expenseEventBus: ExpenseEventBus,
    private val expenseRepository: ExpenseRepository,
    connectivityManager: ConnectivityManager,
    private val api: ApiService,
    private val creditCardStore: CreditCardStore,
    private val connectivityObserver: ConnectivityObserver,
    private val authEventBus: AuthEventBus
) : ViewModel() {

    private val _profileState = MutableStateFlow<Any>(IdleState)
    val profileState: StateFlow<Any> = _profileState.asStateFlow()

    private val _periodState = MutableStateFlow<List<Any>>(emptyList())
    val periodState: StateFlow<List<Any>> = _periodState.asStateFlow()

    private val _balanceState = MutableStateFlow<BigDecimal?>(null)
    val balanceState: StateFlow<BigDecimal?> = _balanceState.asStateFlow()

    private val _alertState = MutableStateFlow<String?>(null)
    val alertState: StateFlow<String?> = _alertState.asStateFlow()

    private val _syncState = MutableStateFlow<String?>(null)
    val syncState: StateFlow<String?> = _syncState.asStateFlow()

    private val _cardState = MutableStateFlow<VisibleState<String>?>(null)
    val cardState: StateFlow<VisibleState<String>?> = _cardState.asStateFlow()

    private val _filterState = MutableStateFlow<List<Any>>(emptyList())
    val filterState: StateFlow<List<Any>> = _filterState.asStateFlow()

    private val _loadingState = MutableStateFlow<String?>(null)

    private val _totalFlow = expenseRepository.observeExpenses()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * True while the token store holds tokens. The initial value is true, so the screen counts as
     * signed in until the first emission says otherwise.
     */
    val totalFlow: StateFlow<Boolean> = tokenStore.tokensFlow
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Null while the profile is IdleState, otherwise the current profile state. An auth event
     * resets the profile to IdleState, which turns this back to null.
     */
    val pendingFlow: StateFlow<Any?> = _profileState
        .map { state -> state.takeIf { it != IdleState } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Shows the summary only when a token exists and the profile has left IdleState. Both inputs
     * are eager, so this updates even with no collectors.
     */
    val summaryFlow: StateFlow<Boolean> = combine(totalFlow, pendingFlow) { hasToken, pending ->
        hasToken && pending != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var refreshJob: Job? = null

    /**
     * The order here matters. The collectors are launched before the first reload so that no event
     * is lost after the initial load starts.
     */
    init {
        viewModelScope.launch {
            expenseEventBus.events.collect { reloadData() }
        }
        viewModelScope.launch {
            authEventBus.events.collect { _profileState.value = IdleState }
        }
        viewModelScope.launch {
            // Reloads only when the connection comes back. Losing the connection leaves the last
            // loaded periods in place.
            connectivityObserver.observe().collect { connected -> if (connected) reloadData() }
        }
        reloadData()
        loadAlerts()
        viewModelScope.launch {
            creditCardStore.refresh()
        }
        viewModelScope.launch {
            // A StateFlow emits its current value to a new collector, so this reloads once right
            // away, on top of the reload above. The cancel in reloadData absorbs the duplicate.
            _filterState.collect { reloadData() }
        }
    }

    fun reloadData() {
        // Only one reload runs at a time; a new request replaces the running one.
        refreshJob?.cancel(null)
        refreshJob = viewModelScope.launch {
            _periodState.value = api.getAvailablePeriods()
        }
    }

    /**
     * The two requests run independently. One failing or finishing late does not hold back the
     * other value.
     */
    fun loadSecondary() {
        viewModelScope.launch {
            _balanceState.value = api.getBalance()
        }
        viewModelScope.launch {
            _syncState.value = api.getSyncStatus()
        }
    }

    fun loadAlerts() {
        viewModelScope.launch {
            _alertState.value = api.getAlerts()
        }
    }
}
