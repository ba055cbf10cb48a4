/*
 * Runs one of 29 numbered suspend operations, or a fallback for any other number, selected by an
 * integer kind, after casting the untyped receiver to the type that kind expects. Most kinds
 * collect a flow into a collector built from a numeric tag and the receiver. Others emit to a
 * flow, wait and then act, animate, or run a nested block in a scope or context. Only kind 3 reads
 * state, which the scroll constructor fills with an index. invoke ignores its scope argument and
 * returns what the chosen branch yields, mostly Unit.
 */
package app.coroutines

import app.actions.FirstPeriodAdjustmentViewModel
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import blocks.ContextBlock
import challenge.ChallengeState
import app.checkout3.DiscountViewModel
import app.collect.MultiCollector
import collectors.TaggedCollector
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.common.nfcscan.NfcScanningActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity
import com.stripe.android.view.CardNumberEditText
import com.dalvitra.finanzas.MainActivity
import core.SearchLoader
import app.core.TaggedHolder
import cvc.ActionCollector
import cvc.CvcController
import cvc.CvcEvent
import cvc.CvcRelay
import data.ExpenseStore
import app.decision.ExpenseSyncRepository
import elements.CompositeField
import elements.ElementGroup
import elements.InputField
import elements.SelectorField
import app.flow3.EmbeddedViewModel
import app.expense.ui.ExpenseEditDeps
import focus.FocusHandle
import forms.FormHolder
import functions.ScanDelegate
import app.home2.NotificationsStateBuilder
import app.home2.ReminderScheduler
import jobs.JobHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import loading.LoaderHost
import nfc.DurationTracker
import payment.LaunchFailure
import payment.PaymentSheetCoordinator
import scroll.ScrollTarget
import settings.PreferencesMerger
import startup.StartupStep
import storage.PreferencesReader
import sync.TabState
import app.tasks.CoroutineTask
import tracking.PendingItems

// Runs the suspend block selected by [kind] against [receiver].
class SuspendBlock private constructor(
    private val receiver: Any?,
    private val kind: Int,
    private val state: Int,
) {
    /**
     * Leaves state at 0; since only kind 3 reads state, scrolling with an index must go through
     * the ScrollTarget constructor instead.
     */
    constructor(receiver: Any?, kind: Int) : this(receiver, kind, 0)

    // Kind 3 scrolls the target to the given index.
    constructor(target: ScrollTarget, index: Int) : this(target, 3, index)

    /**
     * The suppression covers the generic casts below, to a suspend function type, Flow<*> and
     * AnimationState<Float, AnimationVector1D>, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: Any?): Any? {
        // A receiver of the wrong type for its kind fails with ClassCastException, and any kind
        // outside 0 to 28 falls to the else branch, which expects an NfcScanningActivity.
        return when (kind) {
            0 -> { val activity = receiver as IntentConfirmationChallengeActivity
                activity.u().y.collect(EventCollector(0, activity)) }
            1 -> { val block = receiver as suspend () -> Unit
                block() }
            2 -> { val items = (receiver as FormHolder).elements
                // Picks the first SelectorField across all ElementGroup fields, or null if there
                // is none; it is handed to the tagged collector either way.
                val selector = items.filterIsInstance<ElementGroup>()
                    .flatMap { it.fields }
                    .filterIsInstance<SelectorField>()
                    .firstOrNull()
                // A plain InputField wins; only when none exists is the input taken from the first
                // CompositeField. For groups holding just a selector and a composite, the
                // composite's inputField() is used.
                val input = items.filterIsInstance<ElementGroup>()
                    .flatMap { it.fields }
                    .filterIsInstance<InputField>()
                    .firstOrNull()
                    ?: items.filterIsInstance<ElementGroup>()
                        .flatMap { it.fields }
                        .filterIsInstance<CompositeField>()
                        .firstOrNull()
                        ?.inputField()
                // If no input was found, or its controller or valueFlow is null, nothing is
                // collected and the branch returns at once.
                input?.controller?.valueFlow?.collect(MappingCollector(TaggedCollector(13, selector), 7))
                Unit }
            3 -> { val host = receiver as ScrollTarget
                // Snaps to the index given at construction, so SuspendBlock(target, 5) snaps to
                // index 5.
                host.snapTo(state)
                Unit }
            4 -> { val text = receiver as CardNumberEditText
                text.J.state.collect(SearchLoader(text, 0)) }
            // Waits 300 ms before asking for focus.
            5 -> { delay(300)
                try {
                    // Only IllegalStateException is swallowed; any other exception from the focus
                    // request propagates to the caller.
                    FocusHandle.requestFocus(receiver as FocusHandle)
                } catch (e: IllegalStateException) {
                    // A failed focus request is ignored.
                }
                Unit }
            // Springs the value to 0f with stiffness 400, treating it as settled once within 0.5
            // of the target; sequentialAnimation continues timing from the state's last frame
            // instead of starting in a fresh frame.
            6 -> { val animationState = (receiver as ChallengeState).animationState as AnimationState<Float, AnimationVector1D>
                animationState.animateTo(
                    0f,
                    spring(stiffness = 400f, visibilityThreshold = 0.5f),
                    sequentialAnimation = true,
                )
                Unit }
            7 -> { val host = receiver as LoaderHost
                host.loader.load()
                Unit }
            8 -> { val deps = receiver as ExpenseEditDeps
                (deps.repository as ExpenseStore).observeExpenses().collect(TaggedCollector(19, deps)) }
            9 -> { val owner = receiver as androidx.lifecycle.c_2
                // Suspends until ContextBlock finishes running in the owner's e context.
                withContext(owner.e as CoroutineContext, ContextBlock(owner, null, 27))
                Unit }
            10 -> { val vm = receiver as FirstPeriodAdjustmentViewModel
                (vm.repository as ExpenseSyncRepository).observe().collect(TaggedCollector(21, vm)) }
            11 -> { val holder = receiver as PreferencesReader
                // Returns data rather than Unit: the first preferences snapshot as a map, or an
                // empty map if the flow ends without emitting.
                holder.dataStore.data.firstOrNull()?.asMap() ?: emptyMap() }
            12 -> { val activity = receiver as GooglePayLauncherActivity
                activity.v().x.collect(TaggedCollector(22, activity)) }
            13 -> { val coordinator = receiver as PaymentSheetCoordinator
                // Launches at most once per saved state: a missing or false has_launched flag lets
                // the launch proceed, while true skips it.
                if (coordinator.savedState.get<Boolean>("has_launched") == true) {
                    Unit
                } else {
                    // A successful task is emitted into taskFlow; a failure is wrapped in
                    // LaunchFailure and posted to results instead of being thrown.
                    coordinator.createTask().fold(
                        onSuccess = { coordinator.taskFlow.emit(it) },
                        onFailure = { coordinator.results.post(LaunchFailure(it)) },
                    )
                    Unit
                } }
            14 -> { val viewModel = receiver as EmbeddedViewModel
                viewModel.compositeField.inputField().controller.valueFlow.collect(TaggedCollector(24, viewModel)) }
            15 -> { val source = receiver as Flow<*>
                // Collects with no action, only to drive the flow's upstream side effects until it
                // completes.
                source.collect()
                Unit }
            16 -> { val holder = receiver as JobHolder
                // coroutineScope returns only after the CoroutineTask block and every child it
                // launches have finished.
                coroutineScope(CoroutineTask(holder, null, 17))
                Unit }
            17 -> { val tab = receiver as TabState
                // A fresh PendingItems is made per invocation, so pending items are not shared
                // across runs.
                val pending = PendingItems()
                tab.source.changes().collect(MultiCollector(14, pending, tab))
                Unit }
            18 -> { val step = receiver as StartupStep
                step.execute()
                Unit }
            19 -> { val activity = receiver as EmbeddedSheetActivity
                activity.sheetActivityStateHolder.stateFlow.collect(TaggedCollector(27, activity)) }
            20 -> { val delegate = receiver as ScanDelegate
                delegate.controller.updates.collect(TaggedCollector(29, delegate)) }
            21 -> { val holder = receiver as TaggedHolder
                // Returns whatever fetch() yields instead of Unit.
                holder.fetch() }
            22 -> { val controller = receiver as CvcController
                controller.events.emit(CvcEvent)
                Unit }
            23 -> { val relay = receiver as CvcRelay
                relay.source.collect(ActionCollector(0, relay)) }
            24 -> { val activity = receiver as MainActivity
                val preferences = activity.notificationPreferences
                // combine emits nothing until all three settings have emitted once, then emits the
                // PreferencesMerger result each time any of them changes.
                combine(
                    preferences.primarySetting,
                    preferences.secondarySetting,
                    preferences.tertiarySetting,
                    PreferencesMerger(4, null),
                ).collect(ActionCollector(1, activity)) }
            25 -> { val scheduler = receiver as ReminderScheduler
                val prefs = scheduler.preferences
                // Budget entries join the three settings as a fourth source, so a change in any of
                // them rebuilds the notifications state.
                combine(
                    prefs.primarySetting,
                    prefs.secondarySetting,
                    prefs.tertiarySetting,
                    scheduler.budgets.entries,
                    NotificationsStateBuilder(scheduler, null),
                ).collect(ActionCollector(5, scheduler)) }
            26 -> { val node = receiver as t2.l0_2
                with(node.C) { node.invoke() }
                Unit }
            27 -> { val vm = receiver as DiscountViewModel
                (vm.repository as ExpenseStore).refresh()
                Unit }
            28 -> { val tracker = receiver as DurationTracker
                // Each invocation waits one interval and emits a single tick; repeated ticks need
                // repeated calls.
                delay(DurationTracker.interval)
                tracker.ticks.emit(Unit)
                Unit }
            else -> { val activity = receiver as NfcScanningActivity
                // collectLatest cancels the running CoroutineTask whenever a new scan state
                // arrives, so only the newest state is processed to completion.
                activity.O.value.scanState.collectLatest(CoroutineTask(activity, null, 15))
                Unit }
        }
    }
}
