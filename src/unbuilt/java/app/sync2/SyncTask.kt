/*
 * Wraps many unrelated suspend bodies in one callable object: invoke picks a body by switchId and
 * runs it with the coroutine receiver or value passed in. Each body reads scope and firstArg
 * through fourthArg as whatever types it needs, so the caller must fill those slots to match the
 * chosen id, or the casts throw ClassCastException. The bodies share no state other than these
 * immutable fields, and none calls another. They cover pointer and drag input, navigation gated on
 * sync work, recomposer startup, snapshot-driven flows, card period refresh, form saves, text
 * input, animation and payment requests.
 */
package app.sync2

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import cards.CardPeriodViewModel
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.remote.RemoteErrors
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import com.dalvitra.finanzas.data.remote.dto.ProfileResponseDto
import editor.EditorState
import editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import navigation.BackEvent
import navigation.NavEvent
import navigation.NavigateEvent
import repository.SyncGate
import requests.SaveRequest
import java.math.BigDecimal
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * switchId selects the body in invoke; the other five constructor values are untyped slots that
 * each body reinterprets, e.g. for id 15 scope is the verify function and firstArg through
 * thirdArg are MutableStates.
 */
class SyncTask(private val switchId: Int, private val scope: Any?, private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val fourthArg: Any?) {

    /**
     * Hands firstArg to d0.h_2.k together with an object built from the receiver scope and the
     * other three arguments, then completes with Unit.
     */
    private suspend fun awaitPointerInput(receiver: Any?): Any? {
        d0.h_2.k(this.firstArg as t2.y_2, d0.u0_2(receiver as CoroutineScope, this.secondArg as o0.e1_2, this.thirdArg as an.j0_2, this.fourthArg as d0.k2_2, null))
        return Unit
    }

    /**
     * Applies the first movement before the loop, so the event that started the drag is not lost,
     * then keeps awaiting and applying events until the latest one has its c flag set.
     */
    private suspend fun trackDrag(receiver: Any?): Any? {
        val dragScope = receiver as d0.f3_2
        val mapping = this.thirdArg as d0.h3_2
        val latest = this.fourthArg as Ref.ObjectRef<Any?>
        val node = this.secondArg as d0.z3_2
        // Each step runs the event's a value through mapping.e and mapping.i, then through d and h
        // on target, scales it with dragScope.a(1, ...) and writes it back with e and g; the same
        // chain is repeated at the end of every loop pass.
        var delta = mapping.i(mapping.e((latest.element as d0.x3_2).a))
        var target = node.a
        target.g(target.e(dragScope.a(1, target.h(target.d(delta)))))
        // The exit flag is checked on the event after any pending event was merged, so a merged
        // event can end the drag.
        while (!(latest.element as d0.x3_2).c) {
            latest.element = coroutineScope(a3.c1(node.f, null, 28))
            val event = latest.element as d0.x3_2
            // Both tracker feeds unpack the packed position as IEEE floats, e.g.
            // 0x3F800000_40000000 gives x = 1.0f and y = 2.0f, and both use the event's b value as
            // the time.
            val tracker = node.e
            // high 32 bits hold x, low 32 bits hold y
            (tracker.m as u2.c_2).a(Float.intBitsToFloat((event.a shr 32).toInt()), event.b)
            (tracker.n as u2.c_2).a(Float.intBitsToFloat((event.a and 0xffffffffL).toInt()), event.b)
            // When a further event is already waiting, its coordinates are fed to the trackers as
            // well and it is merged into latest, so one delta covers both events.
            val pending = d0.z3_2.e(node.f)
            if (pending != null) {
                val pendingTracker = node.e
                (pendingTracker.m as u2.c_2).a(Float.intBitsToFloat((pending.a shr 32).toInt()), pending.b)
                (pendingTracker.n as u2.c_2).a(Float.intBitsToFloat((pending.a and 0xffffffffL).toInt()), pending.b)
                latest.element = (latest.element as d0.x3_2).a(pending)
            }
            delta = mapping.i(mapping.e((latest.element as d0.x3_2).a))
            target = node.a
            target.g(target.e(dragScope.a(1, target.h(target.d(delta)))))
        }
        return Unit
    }

    /**
     * Skips the event when the activity is finishing; a null activity does not block it.
     */
    private suspend fun handleNavigationEvent(receiver: Any?): Any? {
        val navController = this.thirdArg as w6.w_2
        val event = receiver as NavEvent
        val activity = this.firstArg as Activity?
        if (activity != null && activity.isFinishing) return Unit
        val gate = this.secondArg as SyncGate
        // While the gate reports busy work, it is flushed and the coroutine suspends until isBusy
        // turns false, so navigation only runs after pending sync work finishes. snapshotFlow only
        // sees the change if isBusy is a snapshot State.
        if (gate.isBusy.value) {
            gate.flush()
            // wait until the pending work has finished
            snapshotFlow { gate.isBusy.value }.first { !it }
        }
        // NavEvent values other than NavigateEvent and BackEvent end in
        // NoWhenBranchMatchedException.
        when (event) {
            is NavigateEvent -> {
                // currentRoute is null when navController.b.g() returns no entry.
                val currentRoute = navController.b.g()?.let { it.n.e as String? }
                val route = event.route
                // Empty routes and routes equal to the current one are ignored, e.g. a
                // NavigateEvent to "home" while on "home" does nothing.
                if (route.length > 0 && route != currentRoute) {
                    navController.b(route, a1.s3_2(event, navController, currentRoute))
                }
            }
            // BackEvent is matched by equality, so it is a single object.
            BackEvent -> {
                // The Boolean returned by navController.d() is handed to the fourthArg callback.
                val popped = navController.d()
                (this.fourthArg as (Boolean) -> Any?).invoke(popped)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Builds a wrapper from the receiver scope, secondArg, thirdArg, the block itself and the
     * AtomicReference, then runs the block with that wrapper and returns its result.
     */
    private suspend fun runWithScope(receiver: Any?): Any? {
        val block = this.firstArg as suspend (Any?) -> Any?
        val wrapped = i6.y_2(receiver as CoroutineScope, this.secondArg as a5.h_2, this.thirdArg as CoroutineScope, block, this.fourthArg as AtomicReference<*>)
        return block(wrapped)
    }

    private suspend fun runRecomposer(receiver: Any?): Any? {
        val job = (receiver as CoroutineScope).coroutineContext.job
        val recomposer = this.secondArg as j1.w1_2
        // Everything in this block holds recomposer.d: a stored failure is rethrown, a state at or
        // before ShuttingDown in t1_2's order is rejected, a second concurrent runner is rejected,
        // and only then is this job recorded.
        synchronized(recomposer.d) {
            val failure = recomposer.f
            if (failure != null) throw failure
            if ((recomposer.v.value as j1.t1_2) <= j1.t1_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.e != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // Storing the job is what makes a later call fail with "already running"; the finally
            // block clears it.
            recomposer.e = job
            if (recomposer.y() != null) {
                j1.k.a("called outside of runRecomposeAndApplyChanges")
            }
        }
        val observer = a1.x3_2(25, recomposer)
        x1.l.e(x1.l.a)
        synchronized(x1.l.c) {
            // A new collection with the observer added replaces the old one under x1.l.c, so
            // readers holding the old collection never see it change.
            x1.l.h = (x1.l.h as Collection<Any?>) + observer
        }
        // The handle is released first in finally, undoing this registration however the run ends.
        val handle = ac.z_2(26, observer)
        val info = recomposer.z
        // adds this recomposer's info to the set of running recomposers
        val running = j1.w1_2.A as MutableStateFlow<Any?>
        // Lock-free update: read the value, build a replacement, and retry if compareAndSet loses
        // to another writer.
        while (true) {
            val current = running.value
            var updated = current as r1.b_2
            val endOfChain = s1.b_2.a
            val links = updated.o
            // If info is already a key, updated stays the same object and the identity test below
            // exits with no write.
            if (!links.containsKey(info)) {
                if (updated.isEmpty()) {
                    // In an empty value, info becomes both m and n, and its pair holds endOfChain
                    // on both sides.
                    updated = r1.b_2(info, info, links.b(info, r1.a_2(endOfChain, endOfChain)))
                } else {
                    val last = updated.n
                    val lastLinks = links.get(last)!! as r1.a_2
                    // Appends after the old n: the old n's pair keeps its a and gets info second,
                    // info gets the pair (old n, endOfChain), and m is kept.
                    updated = r1.b_2(updated.m, info, links.b(last, r1.a_2(lastLinks.a, info)).b(info, r1.a_2(last, endOfChain)))
                }
            }
            if (current === updated || running.compareAndSet(current, updated)) break
        }
        try {
            // The composer list is read under the lock but walked outside it; c() is called on
            // every j1.q1_2 entry of each composer's r.o.
            val composers = synchronized(recomposer.d) { recomposer.D() } as List<*>
            for (i in 0 until composers.size) {
                for (item in (composers[i] as j1.o_2).r.o) {
                    (item as? j1.q1_2)?.c()
                }
            }
            // Suspends here for the whole run, so the finally block runs on normal end, failure or
            // cancellation alike.
            coroutineScope(fg.h_2(this.thirdArg as j1.v1_2, this.fourthArg as j1.r0_2, null, 16))
        } finally {
            handle.e()
            synchronized(recomposer.d) {
                // The job is cleared only if it is still this one, so a runner recorded in between
                // is not erased.
                if (recomposer.e === job) {
                    recomposer.e = null
                }
                if (recomposer.y() != null) {
                    j1.k.a("called outside of runRecomposeAndApplyChanges")
                }
            }
            j1.c_2.b(recomposer.z)
        }
        return Unit
    }

    /**
     * Emits the first value of block, then recomputes after every signal on changes and emits only
     * values that are not equal to the last one, e.g. 3, 3, 4 emits 3 and 4. The loop never ends,
     * so only an exception or cancellation leaves it.
     */
    private suspend fun emitSnapshotChanges(receiver: Any?): Nothing {
        val collector = receiver as FlowCollector<Any?>
        val block = this.fourthArg as () -> Any?
        val manager = j.k0_2(1, false)
        manager.n = j1.d2_2()
        // The same channel is given to every manager.i call and to the cleanup in finally.
        val changes = Channel<Any?>(1)
        try {
            var last = manager.i(changes, block)
            collector.emit(last)
            while (true) {
                changes.receive()
                val next = manager.i(changes, block)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            (manager.n as ao.a_2?)?.g(changes)
            val observer = manager.n as ao.a_2?
            if (observer == null) {
                j1.n1_2.b("Called dispose on a manager that has been disposed of")
            }
            observer!!.d()
            manager.n = null
        }
    }

    /**
     * A missing cache entry or a missing period start or end returns before any state is written;
     * a start or end that is not an ISO date makes LocalDate.parse throw.
     */
    private suspend fun refreshPeriods(): Any? {
        val viewModel = this.fourthArg as CardPeriodViewModel
        val api = viewModel.api
        val entity: DecisionCacheEntity = viewModel.decisionCache.latest() ?: return Unit
        val start = LocalDate.parse(entity.periodStart ?: return Unit)
        val end = LocalDate.parse(entity.periodEnd ?: return Unit)
        var period = Pair(start, end)
        // The cached period is published first and is also the fallback selection.
        viewModel.cachedPeriod.value = period
        // Any failure of the summary call gives null, which leaves cardPeriod null.
        val summary: CreditCardSummaryDto? = runCatching { api.getCreditCardSummary() }.getOrNull()
        val cardPeriod = summary
            ?.takeIf { it.enabled && it.cutDay != null && it.paymentDay != null }
            ?.let { dto ->
                val today = LocalDate.now()
                val cutDay = dto.cutDay!!
                val paymentDay = dto.paymentDay!!
                // The cycle is switched to statementBillingCycle while the payment for the last
                // closed statement is still ahead of today.
                var cycle = a.a_2.currentBillingCycle(cutDay, today)
                // payment date of the statement that closed right before the current cycle
                val lastCut = cycle.start.minusDays(1L)
                // Example: cut day 15 and payment day 5 give a payment on the 5th of the month
                // after lastCut; payment day 31 in a 30-day month is capped at the 30th.
                val paymentDate = if (paymentDay > cutDay) {
                    lastCut.withDayOfMonth(Math.min(paymentDay, lastCut.lengthOfMonth()))
                } else {
                    val nextMonth = lastCut.plusMonths(1L)
                    nextMonth.withDayOfMonth(Math.min(paymentDay, nextMonth.lengthOfMonth()))
                }
                if (paymentDate.isAfter(today)) {
                    cycle = a.a_2.statementBillingCycle(cutDay, today)
                }
                Pair(cycle.start, cycle.end)
            }
        viewModel.cardPeriod.value = cardPeriod
        val anchorDate = viewModel.anchorDate
        // A failed call or a missing or unparseable anchor date leaves anchorDate null.
        val profile: ProfileResponseDto? = runCatching { api.getProfile() }.getOrNull()
        anchorDate.value = profile?.openingBalanceAnchorDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        // If resolvePeriod returns null, the cached period is used as the bounds.
        val bounds = CardPeriodViewModel.resolvePeriod(viewModel, period, cardPeriod) ?: period
        val selected = viewModel.selectedPeriod
        val current = selected.value
        // Both ends of the previous selection go through clampDate with the bounds; the result is
        // kept only when from is not after to, otherwise the selection falls back to the cached
        // period.
        if (current != null) {
            val from = CardPeriodViewModel.clampDate(current.first, bounds.first, bounds.second)
            val to = CardPeriodViewModel.clampDate(current.second, bounds.first, bounds.second)
            if (!from.isAfter(to)) {
                period = Pair(from, to)
            }
        }
        selected.value = period
        return Unit
    }

    /**
     * collect suspends until cancellation, and the finally block hands state to o0.s_2.o however
     * collection ends.
     */
    private suspend fun observeTextInput(): Any? {
        val state = this.scope as o0.r0_2
        try {
            snapshotFlow(nj.s_2(this.firstArg as MutableState<*>, 7))
                .collect(b0.h0_2(state, this.secondArg as q3.b0_2, this.thirdArg as z0.n0_2, this.fourthArg as q3.l, 2))
        } finally {
            o0.s_2.o(state)
        }
        return Unit
    }

    /**
     * Asks the requester to bring the cursor rectangle into view, using value.b mapped through
     * mapping.s as the offset.
     */
    private suspend fun bringCursorIntoView(): Any? {
        val requester = this.scope as l0.c_2
        val value = this.firstArg as q3.z_2
        val textState = (this.secondArg as o0.r0_2).a
        val layout = (this.thirdArg as o0.m1_2).a
        val mapping = this.fourthArg as q3.s_2
        val offset = mapping.s(k3.s0_2.e(value.b))
        // With text "abc", offset 3 is past the end and uses the rectangle of offset 2; offset 0
        // in empty text takes the fallback below.
        val rect = if (offset < layout.a.a.n.length) {
            layout.b(offset)
        } else if (offset != 0) {
            layout.b(offset - 1)
        } else {
            // The fallback is one unit wide at the origin, and its height is the low 32 bits of
            // the packed size read as an Int.
            val size = o0.a1_2.b(textState.b, textState.g, textState.h)
            f2.c_2(0.0f, 0.0f, 1.0f, (0xffffffffL and size).toInt().toFloat())
        }
        requester.a(rect)
        return Unit
    }

    /**
     * Errors from the logging call are caught and written to logger.h instead of reaching the
     * caller.
     */
    private suspend fun logHoldbackExposure(): Any? {
        val logger = this.firstArg as oe.d_2
        runCatching {
            oe.d_2.a(logger, this.secondArg as rh.m3_2, this.thirdArg as uj.y0_2, this.fourthArg as List<*>)
        }.exceptionOrNull()?.let {
            logger.h.b("Failed to log Global holdback exposure", it)
        }
        return Unit
    }

    private suspend fun awaitFirstResult(): Any? {
        val source = this.scope as pg.o_2
        val activity = this.firstArg as androidx.fragment.app.e0_2
        // A null limit means no limit (Int.MAX_VALUE).
        val limit = (this.fourthArg as Int?) ?: Int.MAX_VALUE
        // Suspends until the first emission; a flow that completes without emitting makes first()
        // throw NoSuchElementException.
        return pg.m_2(source.b, source, activity, this.secondArg as String, this.thirdArg as String, limit).first()
    }

    private suspend fun saveChanges(): Any? {
        val viewModel = this.firstArg as EditorViewModel
        val uiState = viewModel.uiState
        val form = this.thirdArg as EditorState
        // The name is trimmed before saving, e.g. "  Rent " is saved as "Rent".
        val result = viewModel.repository.save(SaveRequest(this.secondArg as BigDecimal, form.category, this.fourthArg as BigDecimal, form.name.trim()))
        // On success, isSaving is cleared before the refresher runs.
        if (result.isSuccess) {
            uiState.update { it.copy(isSaving = false) }
            viewModel.refresher.refresh()
        }
        result.exceptionOrNull()?.let { error ->
            val mapped = RemoteErrors.map("Error al guardar", error)
            // When the mapped error marks an expired session, no message is shown and only the
            // sessionExpired flag is set.
            uiState.update {
                it.copy(
                    isSaving = false,
                    errorMessage = if (mapped.sessionExpired) null else mapped.message,
                    sessionExpired = mapped.sessionExpired
                )
            }
        }
        return Unit
    }

    private suspend fun finishWithResult(): Any? {
        // Nothing happens while the state holds null.
        val pending = (this.secondArg as State<vf.w0_2?>).value
        if (pending != null) {
            val activity = this.fourthArg as CustomerSheetActivity
            (this.thirdArg as yk.i_2).b()
            activity.u(pending)
        }
        return Unit
    }

    /**
     * Declared Nothing: it only ends by throwing, usually on cancellation.
     */
    private suspend fun startInputSession(receiver: Any?): Nothing {
        val holder = this.thirdArg as x0.b_2
        val node = this.firstArg as a3.d1
        val coroutineScope = receiver as CoroutineScope
        val tracker = x0.l(node.m)
        val session = x0.s_2(node.m, x0.a_2(this.fourthArg as x0.n_2), tracker)
        // The extra coroutine is launched only while the w0.d_2.a flag is true.
        if (w0.d_2.a) {
            coroutineScope.launch(block = sl.h_2(holder, tracker, null, 23))
        }
        (this.secondArg as ((Any?) -> Unit)?)?.invoke(session)
        // holder.c exposes the session only while node.a runs; the finally block clears it even on
        // cancellation.
        holder.c = session
        try {
            node.a(session)
        } finally {
            holder.c = null
        }
    }

    /**
     * The back-gesture setup runs only when there are at least two entries: progress resets to 0,
     * then the top entry and the one below it go to navigator.g.
     */
    private suspend fun updateSelection(value: Any?): Any? {
        val progress = value as Flow<Any?>
        val navigator = this.firstArg as x6.i_2
        val backStack = this.secondArg as State<List<w6.i_2>>
        val transitionProgress = this.thirdArg as j1.e1_2
        val inPredictiveBack = this.fourthArg as MutableState<Boolean>
        var currentEntry: w6.i_2? = null
        if (backStack.value.size > 1) {
            transitionProgress.p0(0.0f)
            currentEntry = backStack.value.lastOrNull()
            navigator.g(currentEntry!!)
            navigator.g(backStack.value[backStack.value.size - 2])
        }
        try {
            // Suspends until the progress flow completes; only then, if two or more entries
            // remain, is the gesture flag cleared and navigator.e called on the recorded top
            // entry.
            progress.collect(dj.v0_2(backStack, inPredictiveBack, transitionProgress, 5))
            if (backStack.value.size > 1) {
                inPredictiveBack.value = false
                navigator.e(currentEntry!!, false)
            }
        } catch (e: CancellationException) {
            // On cancellation only the gesture flag is cleared, and no entry is passed to
            // navigator.e.
            if (backStack.value.size > 1) {
                inPredictiveBack.value = false
            }
        }

        return Unit
    }

    private suspend fun verifyPassword(value: Any?): Any? {
        val verify = this.scope as suspend (String) -> Result<Unit>
        val isVerifying = this.firstArg as MutableState<Boolean>
        val error = this.secondArg as MutableState<String?>
        val password = this.thirdArg as MutableState<String>
        // The error is cleared and the busy flag set before the call, so the UI shows no stale
        // message while verifying.
        isVerifying.value = true
        error.value = null
        val result = verify(password.value)
        isVerifying.value = false
        if (result.isSuccess) {
            (this.fourthArg as () -> Any?).invoke()
        }
        // A failure with no message shows the fixed Spanish fallback text.
        result.exceptionOrNull()?.let {
            error.value = it.message ?: "No se pudo verificar tu contrase\u00f1a."
        }
        return Unit
    }

    private suspend fun handle3dsResult(value: Any?): Any? {
        val viewModelLazy = this.fourthArg as Lazy<yi.p_2>
        val activity = this.scope as Stripe3ds2TransactionActivity
        // A finishing activity ignores the result.
        if (activity.isFinishing) return Unit
        // The first access of viewModelLazy.value creates the view model; the type of q() picks
        // the handler, and for yi.e_2 the type of u.e(start.a) picks between firstArg's a and the
        // secondArg callback.
        when (val start = viewModelLazy.value.q()) {
            is yi.e_2 -> {
                when (val result = viewModelLazy.value.u.e(start.a)) {
                    is ik.l0_2 -> (this.firstArg as g.h_2).a(result.m, null)
                    is ik.k0_2 -> (this.secondArg as (Any?) -> Any?).invoke(result.m)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is yi.f_2 -> (this.thirdArg as g.h_2).a(start.a, null)
            is yi.d_2 -> activity.u(start.a)
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun addFixedExpense(value: Any?): Any? {
        val create = this.scope as suspend (CreateFixedExpenseMsiRequestDto) -> Result<Unit>
        val result = create(this.firstArg as CreateFixedExpenseMsiRequestDto)
        // On success the secondArg callback runs and isSaving is left as it is.
        if (result.isSuccess) {
            (this.secondArg as () -> Any?).invoke()
        }
        val isSaving = this.thirdArg as MutableState<Boolean>
        val error = this.fourthArg as MutableState<String?>
        // On failure, isSaving is cleared and the error shows its message or a fixed fallback.
        result.exceptionOrNull()?.let {
            isSaving.value = false
            error.value = it.message ?: "No se pudo agregar"
        }
        return Unit
    }

    private suspend fun fetchSuggestions(value: Any?): Any? {
        val search = this.firstArg as suspend (String) -> List<Any?>
        val enabled = this.secondArg as State<Boolean>
        val query = this.thirdArg as State<String>
        val list = this.fourthArg as MutableState<List<Any?>>
        // A disabled search or a blank query such as "  " empties the list at once, with no delay.
        if (!enabled.value || query.value.isBlank()) {
            list.value = emptyList()
            return Unit
        }
        // debounce typing before searching
        delay(250L)
        // The query is read again after the delay, so the search uses the latest text;
        // cancellation during the delay skips the search.
        list.value = search(query.value)
        return Unit
    }

    private suspend fun animateToValue(value: Any?): Any? {
        val transition = this.fourthArg as z.q1_2
        val target = this.scope
        val state = this.thirdArg as z.y0_2
        val current = state.b.value
        // Only a new target resets the transition: x is set to 0, the previous value goes to j,
        // and b is set to the target.
        if (target != current) {
            z.y0_2.o(state)
            state.x(0.0f)
            transition.p(target)
            transition.n(0L)
            state.j(current)
            state.b.value = target
        }
        // d is read under the mutex k; if it is not the target, p is posted through j1.p_2.v on
        // this context while m is Long.MIN_VALUE, otherwise s() is called, then r runs.
        val initial = state.k.withLock { state.d }
        if (target != initial) {
            if (state.m == Long.MIN_VALUE) {
                j1.p_2.v(coroutineContext).N(state.p)
            } else {
                state.s()
            }
            z.y0_2.r(state)
        }
        val currentState = state.c
        val fraction = state.i
        // Nothing more is done when c already shows the target.
        if (currentState.value == target) {
            return Unit
        }
        // Below a fraction of 1, a new r0_2 is made when there is none, and an existing one is
        // rebuilt only when its b is non-null.
        if (fraction.o0() < 1.0f) {
            var animation = state.o
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                var velocity = z.y0_2.s
                if (spec != null) {
                    velocity = spec.q(animation.a, animation.e, z.y0_2.t, animation.f ?: velocity) as z.k
                } else if (animation != null && animation.a != 0L) {
                    val nanos = animation.g
                    // Long.MIN_VALUE in g means unset and falls back to state.f; dividing by 1e9
                    // turns nanoseconds into seconds, e.g. 300_000_000 gives 0.3 s and a velocity
                    // of about 3.33.
                    val seconds = (if (nanos == Long.MIN_VALUE) state.f else nanos) / 1E09f
                    // A zero or negative time keeps the default velocity and avoids dividing by
                    // zero.
                    if (!(seconds <= 0.0f)) {
                        velocity = z.k(1.0f / seconds)
                    }
                }
                if (animation == null) {
                    animation = z.r0_2()
                }
                val values = animation.e
                animation.b = null
                animation.c = false
                animation.d = fraction.o0()
                values.e(0, fraction.o0())
                val duration = state.f
                animation.g = duration
                animation.a = 0L
                animation.f = velocity
                // Remaining time scales with the distance left, e.g. fraction 0.25 and duration
                // 400_000_000 give 300_000_000.
                animation.h = ((1.0 - fraction.o0()) * duration).roundToLong()
                state.o = animation
            }
        }
        z.y0_2.p(state)
        state.j(target)
        z.y0_2.q(state)
        state.x(0.0f)
        return Unit
    }

    private suspend fun submitPaymentDetails(value: Any?): Any? {
        val repository = this.scope as zg.v_2
        val result = repository.e.d(
            this.firstArg as String,
            rh.b1(this.secondArg as String, null, this.thirdArg as String, zg.v_2.a(repository, this.fourthArg as rh.n_2)),
            repository.a.m,
            repository.b()
        ).mapCatching { (it as rh.a1_2).m.first() as rh.z0_2 }
        result.exceptionOrNull()?.let {
            // Failures are reported with LINK_CREATE_PAYMENT_DETAILS_FAILURE, and the failed
            // Result is still returned to the caller.
            wi.f_2.b(repository.h, wi.c_2.LINK_CREATE_PAYMENT_DETAILS_FAILURE, a.a_2.r(it), null, 4)
        }
        return result
    }

    private suspend fun requestLinkDetails(): Any? {
        val repository = this.firstArg as zg.v_2
        // Exceptions from the call and from the cast both end up in the returned Result instead of
        // being thrown.
        val result = runCatching {
            repository.e.i(this.secondArg as String, this.thirdArg as String, this.fourthArg as List<*>, repository.a.m, repository.b()) as rh.u1_2
        }
        return result
    }

    suspend fun invoke(p1: Any?): Any? {
        // Ids 5 and 13 have no return because their bodies never return normally; any id outside 0
        // to 20 runs requestLinkDetails.
        when (this.switchId) {
            0 -> return awaitPointerInput(p1)
            1 -> return trackDrag(p1)
            2 -> return handleNavigationEvent(p1)
            3 -> return runWithScope(p1)
            4 -> return runRecomposer(p1)
            5 -> emitSnapshotChanges(p1)
            6 -> return refreshPeriods()
            7 -> return observeTextInput()
            8 -> return bringCursorIntoView()
            9 -> return logHoldbackExposure()
            10 -> return awaitFirstResult()
            11 -> return saveChanges()
            12 -> return finishWithResult()
            13 -> startInputSession(p1)
            14 -> return updateSelection(p1)
            15 -> return verifyPassword(p1)
            16 -> return handle3dsResult(p1)
            17 -> return addFixedExpense(p1)
            18 -> return fetchSuggestions(p1)
            19 -> return animateToValue(p1)
            20 -> return submitPaymentDetails(p1)
            else -> return requestLinkDetails()
        }
    }
}
