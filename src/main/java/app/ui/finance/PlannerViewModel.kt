package app.ui.finance

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.BudgetPlan
import app.creditcard.ProfileCache
import app.data.room.StoreRepository
import app.network.NetworkStatusMonitor
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.TokenStore
import domain.ProductDataSource
import app.reminder.FixedExpenseAlarmScheduler
import app.subscription.SubscriptionRepository
import app.sync.SyncEventBus
import app.ui.budget.GlanceWidgetUpdater
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.RemoteErrors
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiRequestDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.ProfileResponseDto
import com.dalvitra.finanzas.data.remote.dto.ChangePasswordRequestDto
import com.dalvitra.finanzas.data.remote.dto.DeleteAccountRequestDto
import com.dalvitra.finanzas.data.remote.dto.FixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import com.dalvitra.finanzas.data.remote.dto.PauseFixedExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import com.dalvitra.finanzas.data.remote.dto.UpdateNameRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateOpeningBalanceDto
import com.dalvitra.finanzas.data.remote.updateProfile
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the profile screen state. Creating it starts a profile fetch and a widget refresh.
 */
@HiltViewModel
class PlannerViewModel @Inject constructor(
    val tokenStore: TokenStore,
    val api: ApiService,
    val fixedExpenseAlarmScheduler: FixedExpenseAlarmScheduler,
    val expenseEventBus: SyncEventBus,
    val profileStore: ProfileCache,
    val connectivityObserver: NetworkStatusMonitor,
    val subscriptionRepository: SubscriptionRepository,
    val anonymousAuthRepository: AnonymousSession,
    storeRepository: StoreRepository,
    val onboardingStore: OnboardingRepository,
    val db: FinanzasDatabase,
    val productRepository: ProductDataSource,
    @ApplicationContext val appContext: Context
) : ViewModel() {

    /**
     * Only this class writes the state. Screens read it through uiStateFlow.
     */
    private val uiState = MutableStateFlow(ProfileUiState())

    val uiStateFlow = uiState.asStateFlow()

    /**
     * loadProfile starts its own coroutine, so the profile fetch and the widget refresh run side
     * by side in no fixed order.
     */
    init { loadProfile() ; viewModelScope.launch { rescheduleAlarms() } }

    // Copia los datos del perfil al estado; carga, guardado, error y el campo 17 conservan su valor.
    private fun mapProfileToState(s: ProfileUiState, p: ProfileResponseDto): ProfileUiState = s.copy(
        currency = p.currency, payDay = p.payDay, frequency = p.frequency ?: "MENSUAL",
        monthlyIncome = p.monthlyIncome, monthlySavings = p.monthlySavings, fixedExpenses = p.fixedExpenses,
        email = p.email, creditCardEnabled = p.creditCardEnabled,
        creditCardCutDay = p.creditCardCutDay, creditCardPaymentDay = p.creditCardPaymentDay,
        savingsEnabled = p.savingsEnabled,
        periodIncome = p.periodIncome, incomeSchedule = p.incomeSchedule ?: emptyList(), userName = p.name,
        lastClosedCicloRemainder = p.lastClosedCicloRemainder, openingBalanceAnchorDate = p.openingBalanceAnchorDate,
        budgetPlan = BudgetPlan.parse(p.budgetPlan)
    )

    /**
     * Carga el perfil desde el servidor.
     */
    fun loadProfile() {
        viewModelScope.launch {
            try {
                val profile = api.getProfile()
                profileStore.saveProfile(profile)
                // On success the fields the mapper leaves alone keep their values and the old
                // error is cleared.
                uiState.value = mapProfileToState(uiState.value, profile).copy(isLoading = false, error = null)
            } catch (e: Exception) {
                // The last loaded profile data stays on screen. error can be null if the exception
                // has no message.
                uiState.value = uiState.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    /**
     * Refresca todas las instancias del widget de inicio. Los errores se ignoran.
     */
    @JvmName("rescheduleAlarms")
    internal suspend fun rescheduleAlarms() {
        try {
            // Despite its name, this method only redraws home widgets. It schedules no alarms.
            val manager = GlanceAppWidgetManager(appContext)
            val widget = GlanceWidgetUpdater()
            // Instances are updated one after another. With no widgets placed, nothing is updated.
            manager.getGlanceIds(GlanceWidgetUpdater::class.java).forEach {
                widget.update(appContext, it)
            }
        } catch (_: Exception) { }
    }

    /**
     * Borra las preferencias guardadas y los tokens, llama a [onClear] y después limpia la base local
     * en segundo plano sin que se pueda cancelar.
     */
    @JvmName("refreshAll")
    internal suspend fun refreshAll(onClear: () -> Unit) {
        // Stores and tokens are cleared before onClear runs. The database is wiped last.
        subscriptionRepository.clear()
        anonymousAuthRepository.clear()
        profileStore.clear()
        onboardingStore.clear()
        tokenStore.clearAll()
        onClear()
        // NonCancellable lets the table wipe finish even if the caller's scope is cancelled after
        // onClear, for example when the screen closes.
        withContext(NonCancellable + Dispatchers.IO) {
            db.clearAllTables()
        }
    }

    /**
     * Guarda el ingreso, el ahorro y los gastos fijos (por omisión, los del estado actual) junto con la
     * frecuencia vigente y, al terminar, llama a [action].
     */
    fun refreshFixedExpenses(
        monthlyIncome: Double = uiState.value.monthlyIncome ?: 0.0,
        monthlySavings: Double = uiState.value.monthlySavings ?: 0.0,
        fixedExpenses: List<ProfileFixedExpenseDto> = uiState.value.fixedExpenses,
        action: () -> Unit
    ) {
        // The state is read when the call is made. Fields other than the three arguments are sent
        // as they were then, not as they are when the request runs.
        val prof = uiState.value
        val plan = uiState.value.frequency
        viewModelScope.launch {
            // While isSaving is true, PlannerEventHandler kind 4 ignores input.
            uiState.value = uiState.value.copy(isSaving = true, error = null)
            try {
                // A blank name is sent as null, and email is always sent as null.
                val fresh = api.updateProfile(
                    name = prof.userName?.takeIf { it.isNotBlank() },
                    payDay = prof.payDay,
                    currency = prof.currency,
                    frequency = plan,
                    monthlyIncome = monthlyIncome,
                    monthlySavings = monthlySavings,
                    fixedExpenses = fixedExpenses,
                    email = null,
                    periodIncome = prof.periodIncome,
                    incomeSchedule = prof.incomeSchedule,
                    creditCardCutDay = prof.creditCardCutDay,
                    creditCardPaymentDay = prof.creditCardPaymentDay,
                    savingsEnabled = prof.savingsEnabled
                )
                // The server's reply replaces the local profile fields. action runs only after a
                // successful save.
                uiState.value = mapProfileToState(uiState.value, fresh).copy(isSaving = false)
                action()
            } catch (e: Exception) {
                // On failure action is not called. The error is kept for the screen.
                uiState.value = uiState.value.copy(isSaving = false, error = e.message)
            }
        }
    }

    /**
     * Registra una compra a MSI en el backend. Si sale bien, avisa por [expenseEventBus] y vuelve a cargar el perfil;
     * si falla, devuelve la excepción como Result.failure.
     */
    suspend fun createMsiExpense(dto: CreateFixedExpenseMsiRequestDto): Result<Unit> =
        try {
            // The event is sent only after the server accepts the purchase.
            api.createFixedExpenseMsi(dto)
            expenseEventBus.emitEvent()
            // This only starts the reload. Success is returned before the profile is fetched
            // again.
            loadProfile()
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }

    /**
     * Guarda [newExpenses] como la lista de gastos fijos, con el ingreso y el ahorro actuales.
     */
    fun reloadExpenses(
        newExpenses: List<ProfileFixedExpenseDto>,
        action: () -> Unit
    ) {
        // Income and savings come from the current state, or 0.0 when those values are null.
        refreshFixedExpenses(fixedExpenses = newExpenses, action = action)
    }

    // --- The profile screen's actions (FinanceScreens.ProfileScreen) ---

    fun refresh() = loadProfile()

    /** The screen shows the message once and then clears it, so the same text can show again. */
    fun clearMessage() { uiState.value = uiState.value.copy(pendingMessage = null) }

    /** A text that is not an amount (such as "18,750") is refused with the message an expense's amount gets. */
    fun updateMonthlyIncome(text: String) = text.toDoubleOrNull()?.let { refreshFixedExpenses(monthlyIncome = it) {} }
        ?: run { uiState.value = uiState.value.copy(pendingMessage = "Monto inv\u00e1lido") }

    fun updateSavings(amount: Double) = refreshFixedExpenses(monthlySavings = amount) {}

    fun addFixedExpense(current: List<ProfileFixedExpenseDto>, expense: ProfileFixedExpenseDto) =
        reloadExpenses(ArrayList(current).apply { add(expense) }) {}

    fun updateFixedExpense(current: List<ProfileFixedExpenseDto>, index: Int, expense: ProfileFixedExpenseDto) =
        reloadExpenses(ArrayList(current).apply { set(index, expense) }) {}

    fun deleteFixedExpense(current: List<ProfileFixedExpenseDto>, index: Int) =
        reloadExpenses(ArrayList(current).apply { removeAt(index) }) {}

    /**
     * Flips the expense's paused flag on the server; an expense not saved yet (no id) is skipped.
     * The list in the state takes the flag at once, so a delete or edit that follows (they send
     * the whole list) sends it as it stands and not as the last load had it.
     */
    fun toggleFixedExpensePaused(current: List<ProfileFixedExpenseDto>, index: Int) {
        val expense = current[index]
        val id = expense.id ?: return
        launchSaving {
            api.pauseFixedExpense(id, PauseFixedExpenseRequestDto(!expense.paused))
            uiState.value = uiState.value.copy(fixedExpenses = uiState.value.fixedExpenses.map { if (it.id == id) it.copy(paused = !expense.paused) else it })
            loadProfile()
        }
    }

    /** Null when the expense can be saved, else the reason it cannot. */
    fun validateFixedExpense(name: String, amount: Double): String? = when {
        name.isBlank() -> "Escribe un nombre"
        amount <= 0.0 -> "El monto debe ser mayor a cero"
        else -> null
    }

    fun setPaymentMethod(method: String) { uiState.value = uiState.value.copy(paymentMethod = method) }

    /** The category of the catalog product with this name, if there is one. */
    suspend fun suggestCategory(name: String): String? = runCatching {
        productRepository.searchProducts(name.trim()).firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }?.category
    }.getOrNull()

    fun updateName(name: String) = launchSaving {
        api.updateName(UpdateNameRequestDto(name.trim()))
        uiState.value = uiState.value.copy(userName = name.trim())
    }

    fun updateAlias(alias: String) = launchSaving {
        api.updateAlias(mapOf("alias" to alias.trim()))
        uiState.value = uiState.value.copy(alias = alias.trim())
    }

    fun updateBudgetPlan(plan: BudgetPlan) = launchSaving {
        api.updateBudgetPlan(mapOf("budgetPlan" to plan.name))
        uiState.value = uiState.value.copy(budgetPlan = plan)
    }

    fun updateCreditCard(enabled: Boolean, cutoffDay: Int?, paymentDay: Int?) = launchSaving {
        api.updateCreditCard(UpdateCreditCardDto(enabled, cutoffDay, paymentDay))
        expenseEventBus.notifyChanged()
        uiState.value = uiState.value.copy(
            creditCardEnabled = enabled, creditCardCutDay = cutoffDay, creditCardPaymentDay = paymentDay
        )
    }

    /**
     * IncomeScheduleBuilder's form: the pay day comes from the schedule (weekly: the weekday, 1..7;
     * biweekly: the later day; monthly: the first row's day), else the stored one, else 1.
     */
    fun updateIncome(frequency: String, schedule: List<IncomeScheduleEntryDto>, openingBalance: Double?) {
        val stored = uiState.value.payDay
        val day = when (frequency) {
            "SEMANAL" -> schedule.firstOrNull()?.day?.coerceIn(1, 7) ?: stored ?: 1
            "QUINCENAL" -> schedule.maxByOrNull { it.day }?.day ?: stored ?: 1
            "MENSUAL" -> schedule.firstOrNull()?.day?.coerceIn(1, 31) ?: stored ?: 1
            else -> stored ?: 1
        }
        saveIncome(frequency, day, schedule, openingBalance)
    }

    /**
     * Saves the pay frequency with the schedule (the monthly income is the sum of its rows; weekly
     * pay comes as four rows) and, when given, the opening balance. When the server defers a
     * frequency change to the next period, the message tells the date.
     */
    private fun saveIncome(frequency: String, payDay: Int, schedule: List<IncomeScheduleEntryDto>, openingBalance: Double?) = launchSaving {
        val s = uiState.value
        val income = schedule.sumOf { it.amount }
        val reply = api.submitOnboarding(OnboardingRequestDto(
            monthlyIncome = income, payDay = payDay, currency = s.currency,
            fixedExpenses = s.fixedExpenses.map {
                FixedExpenseDto(it.id, it.name, it.amount, it.category, it.dueDay ?: 1, it.paymentMethod,
                    it.chargeInCurrentPeriod, it.intervalMonths, it.anchorDate, it.endDate)
            },
            monthlySavings = s.monthlySavings ?: 0.0, frequency = frequency, name = s.userName
        ))
        api.updateIncomeSchedule(schedule)
        openingBalance?.let { api.updateOpeningBalance(UpdateOpeningBalanceDto(it)) }
        val message = reply.pendingEffectiveDate?.let { date ->
            val text = runCatching {
                LocalDate.parse(date).let { "${it.dayOfMonth} de ${it.month.getDisplayName(TextStyle.FULL, Locale("es"))}" }
            }.getOrElse { date }
            "Tu cambio a frecuencia ${frequency.lowercase()} aplicar\u00e1 el $text"
        }
        uiState.value = uiState.value.copy(
            frequency = frequency, monthlyIncome = income, payDay = payDay, incomeSchedule = schedule, pendingMessage = message
        )
        expenseEventBus.notifyChanged()
        loadProfile()
        fixedExpenseAlarmScheduler.scheduleAll(s.fixedExpenses, s.creditCardPaymentDay)
    }

    fun changePassword(context: Context, current: String, new: String) = launchSaving {
        api.changePassword(ChangePasswordRequestDto(current, new))
        uiState.value = uiState.value.copy(pendingMessage = "Contrase\u00f1a actualizada")
    }

    /** Deletes the account on the server, then wipes this device as a logout does. */
    fun deleteAccount(context: Context, password: String, onDeleted: () -> Unit) = launchSaving {
        api.deleteAccount(DeleteAccountRequestDto(password))
        refreshAll(onDeleted)
    }

    /** Logs out: wipes the stored session, caches and local database, then calls [onLoggedOut]. */
    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch { refreshAll(onLoggedOut) }
    }

    /** Runs one server change with isSaving set; a failure leaves its message for the screen. */
    private fun launchSaving(block: suspend () -> Unit) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isSaving = true, error = null)
            try {
                block()
                uiState.value = uiState.value.copy(isSaving = false)
            } catch (e: Exception) {
                uiState.value = uiState.value.copy(isSaving = false, error = e.message,
                    pendingMessage = RemoteErrors.map(e.message ?: "No se pudo guardar el cambio", e).message)
            }
        }
    }
}
