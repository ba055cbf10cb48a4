package app.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.FixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateOpeningBalanceDto
import dagger.hilt.android.lifecycle.HiltViewModel
import app.creditcard.FirstPeriodPromptRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import dates.cardPeriodFor
import domain.ExpenseRepository
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FirstPeriodAdjustmentViewModel @Inject constructor(
    private val api: ApiService,
    private val expenseRepository: ExpenseRepository,
    private val expenseEventBus: SyncEventBus,
    private val promptStore: FirstPeriodPromptRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(FirstPeriodAdjustmentState())
    val uiState = _uiState.asStateFlow()

    private var expensesJob: Job? = null

    /**
     * Fills the state from the profile and the current period, starting at the confirmation sheet.
     * The adjustment shows while no remainder was ever given and the prompt is not postponed, or
     * when [local] asks for it (the alert reopens it); days already gone in the period mean their
     * expenses are reviewed before saving.
     */
    fun load(local: Boolean = false) {
        viewModelScope.launch {
            try {
                val profile = api.getProfile()
                val periodStart = api.getDecision().currentPeriodStart?.let { LocalDate.parse(it) }
                val today = LocalDate.now()
                val shouldShow = profile.lastClosedCicloRemainder == null && (local || promptStore.shouldShowPrompt(today))
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        shouldShow = shouldShow,
                        step = FirstPeriodStep.CONFIRMATION,
                        finished = false,
                        currentPeriodStart = periodStart,
                        hasElapsedDays = periodStart != null && periodStart.isBefore(today),
                        creditCardEnabled = profile.creditCardEnabled,
                        creditCardCutDay = profile.creditCardCutDay,
                        monthlyIncome = profile.monthlyIncome ?: 0.0,
                        payDay = profile.payDay ?: 1,
                        currency = profile.currency,
                        monthlySavings = profile.monthlySavings ?: 0.0,
                        frequency = profile.frequency,
                        fixedExpenses = profile.fixedExpenses
                    )
                }
                observeRetroactiveExpenses()
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * Keeps the expenses already registered for the days gone in the period (from its start to
     * yesterday; card expenses from the start of the card's cut-off period when that is earlier).
     */
    private fun observeRetroactiveExpenses() {
        expensesJob?.cancel()
        expensesJob = viewModelScope.launch {
            expenseRepository.observeExpenses().collect { expenses ->
                val state = _uiState.value
                val periodStart = state.currentPeriodStart ?: return@collect
                val yesterday = LocalDate.now().minusDays(1)
                val cutoffStart = state.cardCutoffDay?.takeIf { state.creditCardEnabled }
                    ?.let { cardPeriodFor(it, LocalDate.now()).start }
                val retroactive = expenses.filter { expense ->
                    val from = if (expense.paymentMethod == "CARD" && cutoffStart != null && cutoffStart.isBefore(periodStart)) {
                        cutoffStart
                    } else {
                        periodStart
                    }
                    !expense.date.isBefore(from) && !expense.date.isAfter(yesterday)
                }.sortedBy { it.date }
                _uiState.update { it.copy(retroactiveExpenses = retroactive) }
            }
        }
    }

    /** "Ajustar mi primer periodo": the wizard starts at the fixed expenses. */
    fun startWizard() {
        _uiState.update { it.copy(step = FirstPeriodStep.EXPENSE_LIST) }
    }

    /** "Más tarde": the prompt waits until its next eligible date (2, 4, then 8 days). */
    fun postponePrompt() {
        viewModelScope.launch { promptStore.scheduleNextPrompt(LocalDate.now()) }
    }

    /** "No volver a mostrar": the prompt is resolved without adjusting, and the flow finishes. */
    fun dismissAll() {
        _uiState.update { it.copy(isDismissing = true) }
        viewModelScope.launch {
            promptStore.markResolved()
            _uiState.update { it.copy(isDismissing = false, finished = true) }
        }
    }

    fun addFixedExpense(expense: ProfileFixedExpenseDto) {
        _uiState.update { it.copy(fixedExpenses = it.fixedExpenses + expense) }
    }

    fun updateDueDay(index: Int, day: Int) {
        _uiState.update { state ->
            state.copy(fixedExpenses = state.fixedExpenses.mapIndexed { i, e -> if (i == index) e.copy(dueDay = day) else e })
        }
    }

    fun goToRemanente() {
        _uiState.update { it.copy(step = FirstPeriodStep.REMANENTE) }
    }

    /** The remainder as typed on the remanente step (ScreenContentLambda2's field). */
    fun setRemanenteInput(text: String) {
        _uiState.update { it.copy(remanenteInput = text) }
    }

    fun onContinue() {
        // The fixed-expense list goes on to its review.
        if (_uiState.value.step == FirstPeriodStep.EXPENSE_LIST) {
            _uiState.update { it.copy(step = FirstPeriodStep.REVIEW) }
            return
        }
        // With elapsed days the user must first review retroactive expenses; otherwise the
        // remainder comes straight away.
        if (_uiState.value.hasElapsedDays) {
            _uiState.update { it.copy(step = FirstPeriodStep.DATE_PICKER) }
        } else {
            goToRemanente()
        }
    }

    /**
     * Persiste el estado inicial en dos pasos:
     *
     * 1. Envía el onboarding con ingresos, día de pago, moneda, ahorro, frecuencia y gastos fijos.
     *
     * 2. Guarda el remanente como saldo de apertura. Siempre se ejecuta, incluso con 0.0
     *    (si el usuario no escribió nada o el texto no es un número).
     */
    fun continueFromRemanente() {
        // Each call launches a new coroutine, so repeated taps can run overlapping saves; isSaving
        // is the only signal the UI gets.
        viewModelScope.launch {
            _uiState.update { it.copy(error = null, isSaving = true) }
            // Read after the update above, so this snapshot already has isSaving true and no
            // error.
            val state = _uiState.value
            // Parsed before the try, so a non-numeric remanente never fails the save; it is stored
            // as a 0.0 opening balance.
            val remanente = state.remanenteInput.toDoubleOrNull() ?: 0.0
            try {
                val expenseDtos = state.fixedExpenses.map {
                    FixedExpenseDto(
                        id = it.id,
                        name = it.name,
                        amount = it.amount,
                        category = it.category,
                        dueDay = it.dueDay ?: 1,
                        paymentMethod = it.paymentMethod,
                        chargeInCurrentPeriod = it.chargeInCurrentPeriod
                    )
                }
                // Paso 1: persistir que el usuario configuró su perfil.
                api.submitOnboarding(
                    OnboardingRequestDto(
                        monthlyIncome = state.monthlyIncome,
                        payDay = state.payDay,
                        currency = state.currency,
                        fixedExpenses = expenseDtos,
                        monthlySavings = state.monthlySavings,
                        frequency = state.frequency ?: "MENSUAL"
                    )
                )
                // Paso 2: guardar el remanente como saldo de apertura.
                api.updateOpeningBalance(UpdateOpeningBalanceDto(amount = remanente))
                // Notify listeners that the expenses changed.
                expenseEventBus.emitEvent()
                // El periodo inicial quedó capturado: se marca el prompt como resuelto.
                promptStore.markResolved()
                // Reached only after both API calls, the event and markResolved succeed; any
                // earlier failure leaves finished false.
                _uiState.update { it.copy(finished = true, isSaving = false) }
            } catch (e: Exception) {
                // Any exception from either step lands here, so the onboarding may already be
                // stored when the opening balance fails; retrying resubmits both.
                _uiState.update {
                    it.copy(
                        error = e.message,
                        isSaving = false
                    )
                }
            }
        }
    }
}
