package app.budget2

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.polling.repository.RepositoryBuffer as AuthEventBus
import app.polling.repository.TokenStore
import app.creditcard.CreditCardSummaryCache as CreditCardStore
import app.budget.DecisionResult
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import com.dalvitra.finanzas.data.remote.dto.PeriodProjectionDto
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.sync.SyncEventBus as ExpenseEventBus
import domain.ExpenseRepository
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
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
import app.decision.DecisionRepository as SettingsStore
import app.alerts.AccountAlertsCollector as DataSync

/**
 * Screen state for the dashboard. Each piece of data sits in its own flow, so a failed or slow
 * request only leaves that one value unchanged.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val settings: SettingsStore,
    private val dataSync: DataSync?,
    val tokenStore: TokenStore,
    val expenseEvents: ExpenseEventBus,
    val expenseRepository: ExpenseRepository,
    connectivityManager: ConnectivityManager,
    private val api: ApiService,
    private val creditCardStore: CreditCardStore,
    val connectivityObserver: ConnectivityObserver,
    private val authEventBus: AuthEventBus
) : ViewModel() {

    private val _profileState = MutableStateFlow<UiState>(IdleState.INSTANCE)
    val profileState: MutableStateFlow<UiState> = _profileState

    private val _periodState = MutableStateFlow<List<PeriodProjectionDto>>(emptyList())
    val periodState: StateFlow<List<PeriodProjectionDto>> = _periodState.asStateFlow()

    private val _balanceState = MutableStateFlow<BigDecimal?>(null)
    val balanceState: StateFlow<BigDecimal?> = _balanceState.asStateFlow()

    private val _alertState = MutableStateFlow<String?>(null)
    val alertState: StateFlow<String?> = _alertState.asStateFlow()

    private val _syncState = MutableStateFlow<String?>(null)
    val syncState: StateFlow<String?> = _syncState.asStateFlow()

    private val _cardState = MutableStateFlow<String?>(null)
    /** A one-off message for the screen (e.g. a period that could not be loaded offline). */
    val cardState: MutableStateFlow<String?> = _cardState

    /** The card's cycle summary: from the backend, or the cached one when the request fails. */
    val cardSummary = MutableStateFlow<CreditCardSummaryDto?>(null)

    private val _filterState = MutableStateFlow<List<Any>>(emptyList())
    val filterState: StateFlow<List<Any>> = _filterState.asStateFlow()

    /** The picked period's index in the cycle; null means the current period. */
    @JvmField
    val loadingState = MutableStateFlow<Int?>(null)

    private val _totalFlow = expenseRepository.observeExpenses()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * True while the token store holds tokens. The initial value is true, so the screen counts as
     * signed in until the first emission says otherwise.
     */
    val totalFlow: StateFlow<Boolean> = tokenStore.tokensFlow
        .map { it.first != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Null while the profile is IdleState, otherwise the current profile state. An auth event
     * resets the profile to IdleState, which turns this back to null.
     */
    val pendingFlow: StateFlow<Any?> = _profileState
        .map { state -> state.takeIf { it != IdleState.INSTANCE } }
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
        // Starts the trial, pulls the expenses and follows expense events and connectivity.
        CardSummaryLoader(this)
        viewModelScope.launch {
            authEventBus.bufferFlow.collect { _profileState.value = IdleState.INSTANCE }
        }
        reloadData()
        loadAlerts()
        loadCardSummary()
        viewModelScope.launch {
            // A StateFlow emits its current value to a new collector, so this reloads once right
            // away, on top of the reload above. The cancel in reloadData absorbs the duplicate.
            _filterState.collect { reloadData() }
        }
    }

    /** Reloads the decision and the card's cycle summary. */
    fun load() {
        reloadData()
        loadCardSummary()
    }

    private fun loadCardSummary() {
        viewModelScope.launch {
            cardSummary.value = runCatching { api.getCreditCardSummary() }
                .onSuccess { creditCardStore.saveSummary(it) }
                .getOrElse { creditCardStore.loadCachedSummary() }
        }
    }

    fun reloadData() {
        // Only one reload runs at a time; a new request replaces the running one.
        refreshJob?.cancel(null)
        refreshJob = viewModelScope.launch {
            runCatching { api.getAvailablePeriods() }.onSuccess { _periodState.value = it }
                .onFailure { if (it is CancellationException) throw it }
            AvailablePeriodsLoader(this@DashboardViewModel).load()
        }
    }

    /**
     * The two requests run independently. One failing or finishing late does not hold back the
     * other value.
     */
    fun loadSecondary() {
        viewModelScope.launch {
            runCatching { api.getBalance() }.onSuccess { _balanceState.value = it }
        }
        viewModelScope.launch {
            runCatching { api.getSyncStatus() }.onSuccess { _syncState.value = it }
        }
    }

    fun loadAlerts() {
        viewModelScope.launch {
            runCatching { api.getAlerts() }.onSuccess { _alertState.value = it }
        }
    }
}

/**
 * The decision for the current period (null), from the backend and cached in Room so it stays
 * readable offline. The backend answers only for the current period, so a picked one fails and
 * the loader goes back to the current period.
 */
suspend fun SettingsStore.fetchDecision(periodIndex: Int?): Result<DecisionResult> = runCatching {
    check(periodIndex == null) { "Period $periodIndex is not served" }
    fetchDecisionOrCache() ?: throw IllegalStateException("No decision")
}.onFailure { if (it is CancellationException) throw it }

/** The expense events the dashboard follows: every change to the expenses. */
val ExpenseEventBus.events get() = dataChanged

/** True when a connection comes up, false when it is lost. */
val ConnectivityObserver.isOnline get() = connectionState
