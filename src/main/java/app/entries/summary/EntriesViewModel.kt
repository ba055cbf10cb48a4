/*
 * Holds the state of the entries screen as flows: a payment filter, the expense and income IDs
 * hidden while their delete waits, and several date ranges. searchResults runs EntryFilterLambda
 * again whenever the expenses, incomes, hidden IDs, filter or selected range change. loadEntries
 * fills the two ranges that summaryState merges into the span the picker offers. A delete hides
 * the entry at once and hands the real delete to DeferredDeleteLambda, which after 4.5 s deletes
 * it and clears the hidden ID and its event; starting a new delete first flushes any earlier
 * hidden IDs. Bus events reload the ranges and republish the edited expense's ID.
 */
package app.entries.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.sync.SyncEventBus
import app.data.room.StoreRepository
import domain.ExpenseRepository
import app.decision.VariableIncomeSource as IncomeRepository
import app.budget.Expense
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EntriesViewModel @Inject constructor(
    val repository: ExpenseRepository,
    val incomeRepository: IncomeRepository,
    val eventBus: SyncEventBus,
    val storeRepository: StoreRepository,
    val api: ApiService,
    entryRequest: ControllerHolder,
) : ViewModel() {

    // The requested filter is consumed once and cleared
    val filterState = entryRequest.filter.let { filter ->
        entryRequest.filter = null
        // Reading the holder's filter and then nulling it means a second read of the same holder
        // finds null and starts at ALL.
        MutableStateFlow(filter ?: PaymentFilter.ALL)
    }
    /**
     * Expense IDs kept out of searchResults while their deferred delete waits; deleteEntry
     * replaces the set with a single ID, and DeferredDeleteLambda removes that ID after deleting.
     */
    val deletedIdsState = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Income counterpart of deletedIdsState, filled by deleteIncome and emptied by
     * DeferredDeleteLambda in mode 1.
     */
    val excludedIdsState = MutableStateFlow<Set<Long>>(emptySet())

    val incomeRangeState = MutableStateFlow<Pair<LocalDate?, LocalDate?>?>(null)
    val transferRangeState = MutableStateFlow<Pair<LocalDate?, LocalDate?>?>(null)
    val rangeOverrideState = MutableStateFlow<Pair<LocalDate?, LocalDate?>?>(null)
    /**
     * Example through clampRange: incomeRange (Mar 1, Mar 31), transferRange (Jan 5, Apr 2) and
     * today Apr 10 give (Jan 5, Apr 10); it stays null until incomeRangeState has a start.
     */
    val summaryState: StateFlow<Pair<LocalDate?, LocalDate?>?> = combine(
        incomeRangeState,
        transferRangeState,
    ) { a, b ->
        clampRange(this@EntriesViewModel, a, b)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val searchQueryState = MutableStateFlow<Pair<LocalDate?, LocalDate?>?>(null)
    /**
     * flatMapLatest drops the previous inner combine when the range changes, and combine emits
     * nothing until all five sources have emitted once, so the list stays empty until then; by
     * position, the second and fourth sources are the hidden expense and income IDs.
     */
    val searchResults: StateFlow<List<Any>> = searchQueryState
        .flatMapLatest { range ->
            combine(
                repository.observeExpenses(),
                deletedIdsState,
                incomeRepository.getAllIncome(),
                excludedIdsState,
                filterState,
            ) { entries, excludedEntryIds, transfers, excludedTransferIds, filter ->
                EntryFilterLambda(
                    entries = entries, excludedEntryIds = excludedEntryIds,
                    transfers = transfers, excludedTransferIds = excludedTransferIds,
                    filter = filter, range = range,
                ).invoke()
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val pendingDeleteIdState = MutableStateFlow<Long?>(null)
    var deleteJob: Job? = null
    var pendingJob: Job? = null
    // The income whose deferred delete is waiting (the income side of pendingDeleteIdState).
    val loadingState = MutableStateFlow<Long?>(null)
    val errorState = MutableStateFlow<String?>(null)
    val messageState = MutableStateFlow<String?>(null)

    // The members the expenses screen reads.
    val paymentFilter: StateFlow<PaymentFilter> get() = filterState
    val entries: StateFlow<List<Any>> get() = searchResults
    val deleteEvent: StateFlow<Long?> get() = pendingDeleteIdState
    val incomeDeleteEvent: StateFlow<Long?> get() = loadingState
    val updateEvent = MutableStateFlow<Long?>(null)
    val editingExpense = MutableStateFlow<Expense?>(null)
    val message: StateFlow<String?> get() = messageState
    /**
     * bothOrNull turns a range with a missing end into null, so these flows read null until both
     * ends are known.
     */
    val selectedRange: StateFlow<Pair<LocalDate, LocalDate>?> = searchQueryState.map { it.bothOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val availableRange: StateFlow<Pair<LocalDate, LocalDate>?> = summaryState.map { it.bothOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val cashRange: StateFlow<Pair<LocalDate, LocalDate>?> = incomeRangeState.map { it.bothOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val cashRangeStart: StateFlow<LocalDate?> = rangeOverrideState.map { it?.first }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // Each completed sync reloads both ranges behind summaryState.
            eventBus.syncCompleted.collect { loadEntries() }
        }
        viewModelScope.launch {
            // Publishes the ID of the expense being edited, or null when none is, each time the
            // data changes.
            eventBus.dataChanged.collect { updateEvent.value = editingExpense.value?.id }
        }
    }

    private fun Pair<LocalDate?, LocalDate?>?.bothOrNull(): Pair<LocalDate, LocalDate>? {
        val start = this?.first ?: return null
        val end = second ?: return null
        return Pair(start, end)
    }

    /**
     * Reads the current period from the decision cache (the cash range) and the span of the stored
     * expenses; the range the picker offers covers both.
     */
    fun loadEntries() {
        viewModelScope.launch {
            // LocalDate.parse expects ISO dates and throws on other formats; a missing decision
            // yields (null, null).
            val decision = storeRepository.getDecision()
            incomeRangeState.value = Pair(
                decision?.currentPeriodStart?.let { LocalDate.parse(it) },
                decision?.currentPeriodEnd?.let { LocalDate.parse(it) },
            )
            // first() takes one snapshot of the expenses rather than following them; with no
            // expenses, min and max are both null.
            val dates = repository.observeExpenses().first().map { it.date }
            transferRangeState.value = Pair(dates.minOrNull(), dates.maxOrNull())
        }
    }

    fun setPaymentFilter(filter: PaymentFilter) {
        filterState.value = filter
    }

    fun setDateRange(start: LocalDate, end: LocalDate) {
        searchQueryState.value = Pair(start, end)
    }

    /** Only an expense the server already has can be edited (the edit goes by its remote id). */
    fun startEditing(expense: Expense) {
        if (expense.remoteId == null) {
            messageState.value = "El gasto a\u00fan no se sincroniza"
            return
        }
        editingExpense.value = expense
    }

    fun clearEditing() {
        editingExpense.value = null
    }

    fun deleteExpense(expense: Expense) = deleteEntry(expense.id)

    fun clearDeleteEvent() {
        pendingDeleteIdState.value = null
    }

    fun clearUpdateEvent() {
        updateEvent.value = null
    }

    fun clearMessage() {
        messageState.value = null
    }

    /**
     * Example: with 7 hidden, deleteEntry(9) cancels 7's delayed job, deletes 7 at once and hides
     * only 9 under its own 4.5 s job. Calling it again with the same ID finds nothing else pending
     * and leaves the earlier job running alongside the new one.
     */
    fun deleteEntry(id: Long) {
        // If another deletion is pending, finish it instantly
        val pendingId = deletedIdsState.value.minus(id)
        if (pendingId.isNotEmpty()) {
            deleteJob?.cancel()
            viewModelScope.launch { BulkDeleteLambda(0, this@EntriesViewModel, pendingId).invoke() }
        }
        deletedIdsState.value = setOf(id)
        pendingDeleteIdState.value = id
        deleteJob = viewModelScope.launch { DeferredDeleteLambda(0, this@EntriesViewModel, id).invoke() }
    }

    /** Like deleteEntry, for a variable income: hidden at once, deleted once the undo window passes. */
    fun deleteIncome(income: app.budget.Income) {
        pendingJob?.cancel()
        val pendingIds = excludedIdsState.value - income.id
        // Unlike deleteEntry, the previous job is cancelled even when no other income is pending.
        if (pendingIds.isNotEmpty()) viewModelScope.launch { pendingIds.forEach { incomeRepository.deleteVariableIncome(it) } }
        excludedIdsState.value = setOf(income.id)
        loadingState.value = income.id
        pendingJob = viewModelScope.launch { DeferredDeleteLambda(1, this@EntriesViewModel, income.id).invoke() }
    }

    companion object {
        /**
         * Example: Jan 1 with min Feb 1 and max Mar 1 gives Feb 1; a date inside the bounds is
         * returned unchanged.
         */
        fun clampDate(date: LocalDate, min: LocalDate, max: LocalDate): LocalDate = when {
            date.isBefore(min) -> min
            date.isAfter(max) -> max
            else -> date
        }

        fun clampRange(
            viewModel: EntriesViewModel,
            range: Pair<LocalDate?, LocalDate?>?,
            maxRange: Pair<LocalDate?, LocalDate?>?,
        ): Pair<LocalDate?, LocalDate?>? {
            if (range == null) return null
            val start = range.first ?: return null
            // The start moves to maxRange's start only when that date is earlier, and the end is
            // raised to today when it is missing or earlier. maxRange's end is never read.
            val minDate = maxRange?.first?.takeIf { it.isBefore(start) } ?: start
            val end = range.second ?: LocalDate.now()
            val today = LocalDate.now()
            val maxEnd = if (end.isBefore(today)) today else end
            return Pair(minDate, maxEnd ?: today)
        }
    }
}
