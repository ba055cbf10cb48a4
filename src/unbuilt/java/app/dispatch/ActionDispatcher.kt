/*
 * Runs one of many receiver-specific actions, chosen by the integer index fixed at construction,
 * each time the object is called with no arguments. Each branch casts the stored receiver to the
 * type it expects, so an index paired with a receiver of another type fails with a
 * ClassCastException when invoked. Most branches either update a view model's state flow, launch a
 * loader in that view model's viewModelScope, or do both. One branch walks modifier and layout
 * chains to deliver focus events, and another shuts down a database holder. Only the
 * content-capture and focus-target branches return a value; the rest return Unit.
 */
package app.dispatch

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import address.AddressLoader
import address.AddressViewModel
import buybutton.BuyButtonController
import capture.ContentCaptureHelper
import checkout.CheckoutLoader
import checkout.CheckoutViewModel
import checks.Check
import collect.CollectLoader
import collect.CollectSheetLoader
import collect.CollectSheetViewModel
import collect.CollectViewModel
import collect.SheetType
import common.EventReporter
import common.PrefsRequest
import compat.ViewUtils
import compose.ComposeLoader
import compose.ComposeScreenViewModel
import database.DatabaseHolder
import durations.DurationKey
import events.FormEvent
import focus.FocusInvalidator
import focus.FocusModifierNode
import focus.FocusStatus
import focus.FocusTarget
import forms.FormViewModel
import layout.ComposeNodes
import layout.LayoutElement
import link.LinkLoader
import app.payment.ui.LinkViewModel
import modifier.ModifierNode
import payment.PayClickLoader
import payment.PaymentMethodViewModel
import render.RenderLoader
import render.RenderViewModel
import reporting.ForeignBaselineUpdatesCombined
import screen.CheckoutScreenViewModel
import screens.ScreenState
import sheets.SheetKind
import app.summary.CreditCardStateLoader
import app.summary.CreditCardSummaryLoader
import app.summary.FinanceSummaryViewModel
import app.summary.MonthDataLoader
import app.flow.SupportViewModel
import tasks.CheckoutScreenTask
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth

/**
 * Works both as a function reference built from the given arity, receiver, owner, name, signature
 * and flags, and as a no-argument function; index picks the branch that invoke runs.
 */
class ActionDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val index: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> {
            val view = receiver as View
            // Capture preparation needs API 30 and the session lookup needs API 29. On older
            // devices, or when no session is found, the branch returns null instead of a
            // PrefsRequest.
            if (Build.VERSION.SDK_INT >= 30) {
                ViewUtils.prepareContentCapture(view)
            }
            val session = if (Build.VERSION.SDK_INT >= 29) ContentCaptureHelper.getSession(view) else null
            if (session != null) PrefsRequest(session, view) else null
        }
        1 -> {
            val receiver = receiver as FinanceSummaryViewModel
            // The loader coroutine belongs to viewModelScope, so it is cancelled together with the
            // view model.
            receiver.viewModelScope.launch(block = CreditCardStateLoader(0, receiver, null))
            Unit
        }
        2 -> {
            val receiver = receiver as FinanceSummaryViewModel
            val state = receiver.state
            // Stepping forward stops at the current month: when the selected month is already this
            // month, the candidate is after YearMonth.now() and nothing changes.
            val selectedMonth = state.value.selectedMonthYm.plusMonths(1)
            if (!selectedMonth.isAfter(YearMonth.now())) {
                // monthSummary is cleared before the loader starts, so the old month's data is not
                // shown under the new selectedMonthYm while loading. The last loader argument is 0
                // here and 1 in the backward branch.
                state.value = state.value.copy(monthSummary = null, selectedMonthYm = selectedMonth)
                receiver.viewModelScope.launch(block = MonthDataLoader(receiver, selectedMonth, null, 0))
            }
            Unit
        }
        3 -> {
            val receiver = receiver as FinanceSummaryViewModel
            // Years are capped at the current calendar year. When selectedYear already equals it,
            // nextYear is one greater and no loader starts; state is not touched here, and the
            // year goes straight to the loader.
            val nextYear = receiver.state.value.selectedYear + 1
            if (nextYear <= LocalDate.now().year) {
                receiver.viewModelScope.launch(block = CreditCardSummaryLoader(nextYear, receiver, null))
            }
            Unit
        }
        4 -> {
            val receiver = receiver as FinanceSummaryViewModel
            val state = receiver.state
            // Going back has no lower bound, so repeated calls keep moving to earlier months.
            val selectedMonth = state.value.selectedMonthYm.minusMonths(1)
            state.value = state.value.copy(monthSummary = null, selectedMonthYm = selectedMonth)
            receiver.viewModelScope.launch(block = MonthDataLoader(receiver, selectedMonth, null, 1))
            Unit
        }
        5 -> {
            // Returns the FocusTarget built from the screen's items rather than Unit.
            FocusTarget.fromList((receiver as ScreenState).items)
        }
        6 -> {
            val receiver = receiver as SupportViewModel
            val state = receiver.state
            val currentCard = state.value
            // Sendability is judged on the snapshot taken before the update loop, and that same
            // snapshot is handed to CardBrandEffect.
            if (currentCard.isSendable()) {
                // compareAndSet is retried until the copy with isLoading true and error cleared is
                // stored against an unchanged value, so a concurrent update is re-copied rather
                // than lost.
                do {
                    val currentValue = state.value
                } while (!state.compareAndSet(currentValue, currentValue.copy(isLoading = true, error = null)))
                receiver.viewModelScope.launch(block = CardBrandEffect(currentCard, receiver, null, 4))
            }
            Unit
        }
        7 -> {
            (receiver as CollectViewModel).refresh()
            Unit
        }
        8 -> {
            val receiver = receiver as CollectViewModel
            // Unlike index 7, which calls refresh, this branch launches CollectLoader directly in
            // viewModelScope.
            receiver.viewModelScope.launch(block = CollectLoader(receiver, null, 1))
            Unit
        }
        9 -> {
            (receiver as CollectSheetViewModel).refresh()
            Unit
        }
        10 -> {
            val receiver = receiver as CollectSheetViewModel
            // Unlike index 9, which calls refresh, this branch launches CollectSheetLoader
            // directly in viewModelScope.
            receiver.viewModelScope.launch(block = CollectSheetLoader(receiver, null, 4))
            Unit
        }
        11 -> {
            val receiver = receiver as CollectSheetViewModel
            // Opens a Standard sheet of type SheetTopWallet.
            receiver.open(SheetKind.Standard, SheetType.SheetTopWallet)
            Unit
        }
        12 -> {
            (receiver as BuyButtonController).release()
            Unit
        }
        13 -> {
            val receiver = receiver as FormViewModel
            val state = receiver.state
            // Toggles isExpanded and clears error in one atomic step; the retry loop keeps a
            // concurrent writer's changes.
            do {
                val currentValue = state.value
            } while (!state.compareAndSet(currentValue, currentValue.copy(isExpanded = !currentValue.isExpanded, error = null)))
            // Only the first expansion sends FormEvent.Expanded. hasAutoSubmitted stays true
            // afterwards, so collapsing and expanding again sends nothing. The condition reads
            // state.value again after the loop.
            if (state.value.isExpanded && !receiver.hasAutoSubmitted) {
                receiver.hasAutoSubmitted = true
                receiver.events.send(FormEvent.Expanded, null)
            }
            Unit
        }
        14 -> {
            val receiver = receiver as FormViewModel
            val state = receiver.state
            // Clears only the dialog and keeps every other field of the current value.
            do {
                val currentValue = state.value
            } while (!state.compareAndSet(currentValue, currentValue.copy(dialog = null)))
            Unit
        }
        // Indices 15, 16 and 18 share the same load call on AddressViewModel.
        15, 16, 18 -> {
            (receiver as AddressViewModel).load()
            Unit
        }
        // Indices 17 and 19 both launch AddressLoader instead of calling load.
        17, 19 -> {
            val receiver = receiver as AddressViewModel
            receiver.viewModelScope.launch(block = AddressLoader(receiver, null, 2))
            Unit
        }
        20 -> {
            val receiver = receiver as FocusInvalidator
            val removedNodes = receiver.removedNodes
            val focusedNodes = receiver.focusedNodes
            val rootHolder = receiver.rootHolder
            val focusedTarget = rootHolder.focusedTarget()
            // With no focused target, every node still in focusedNodes is sent Inactive.
            if (focusedTarget == null) {
                // Each metadata word holds eight slots; a byte below 0x80 marks a full slot.
                val values = focusedNodes.values
                val metadata = focusedNodes.metadata
                // Groups 0 through metadata.size minus 2 are scanned, so a metadata array of fewer
                // than two words is skipped.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        // A group that fails this mask test is skipped without reading its slots.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastGroup, because group minus
                            // lastGroup is negative, its inverse has a clear sign bit, and the
                            // shift gives 0. At lastGroup the difference is 0, its inverse is -1,
                            // the shift gives 1, and only 7 slots are read.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (i in 0 until slotCount) {
                                // The low byte is the current slot, the shift by 8 moves to the
                                // next one, and the matching value sits at group times 8 plus i.
                                if ((slot and 0xFFL) < 128L) {
                                    (values[(group shl 3) + i] as FocusModifierNode).onFocusEvent(FocusStatus.Inactive)
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 only occurs at lastGroup, so this break ends the
                            // scan there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            } else if (focusedTarget.isAttached) {
                // A target that was itself removed is reset first, so the focusState read next and
                // sent upward reflects the reset.
                if (removedNodes.contains(focusedTarget)) {
                    focusedTarget.resetFocusState()
                }
                val focusState = focusedTarget.focusState()
                // Check.fail is reached when the target is attached but its node is not.
                if (!focusedTarget.node.isAttached) {
                    Check.fail("visitAncestors called on an unattached node")
                }
                var modifierNode: ModifierNode? = focusedTarget.node
                var layoutElement: LayoutElement? = ComposeNodes.requireLayout(focusedTarget)
                // targetCount counts nodes with the 0x400 kind bit met on the way up. Nodes
                // reached while the count is 0 or 1 get the target's own focusState, and later
                // ones get ActiveParent.
                var targetCount = 0
                // Walk up the ancestors and hand the focus state to the pending nodes on the way.
                while (layoutElement != null) {
                    // A layout whose head kindSet shares no bit with 0x1400 is skipped whole,
                    // though modifierNode is still moved to the next layout's tail below.
                    if ((layoutElement.nodes.head.kindSet and 0x1400) != 0) {
                        while (modifierNode != null) {
                            val kind = modifierNode.kind
                            if ((kind and 0x1400) != 0) {
                                if ((kind and 0x400) != 0) {
                                    targetCount++
                                }
                                if (modifierNode is FocusModifierNode && focusedNodes.contains(modifierNode)) {
                                    if (targetCount <= 1) {
                                        modifierNode.onFocusEvent(focusState)
                                    } else {
                                        modifierNode.onFocusEvent(FocusStatus.ActiveParent)
                                    }
                                    // Removing a notified node keeps it out of the Inactive pass
                                    // that follows, so each node gets at most one event.
                                    focusedNodes.remove(modifierNode)
                                }
                            }
                            // Parent links are followed until null, covering the rest of this
                            // layout's chain before moving to the parent layout.
                            modifierNode = modifierNode.parent
                        }
                    }
                    layoutElement = layoutElement.parent()
                    val chain = layoutElement?.nodes
                    // Each parent layout is walked from its chain tail up through parent links,
                    // so ancestors are visited innermost first.
                    modifierNode = if (chain != null) chain.tail else null
                }
                // Nodes not reached above become inactive.
                val values = focusedNodes.values
                val metadata = focusedNodes.metadata
                // This is the same group scan as in the no-target case, with identical slotCount
                // values and the break at lastGroup.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (i in 0 until slotCount) {
                                if ((slot and 0xFFL) < 128L) {
                                    (values[(group shl 3) + i] as FocusModifierNode).onFocusEvent(FocusStatus.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // Focus is cleared from the root when no target remains or the root reports Inactive
            // after these events.
            if (rootHolder.focusedTarget() == null || rootHolder.root.focusState() == FocusStatus.Inactive) {
                rootHolder.clearFocus()
            }
            // This cleanup runs on every path, including a detached target, so the next
            // invalidation starts with empty sets and isDispatching false.
            removedNodes.clear()
            focusedNodes.clear()
            receiver.isDispatching = false
            Unit
        }
        21 -> {
            val receiver = receiver as DatabaseHolder
            // Coroutines are cancelled first, then the holder is reset, then the pool is closed,
            // and the open helper is closed too when one exists.
            receiver.coroutineScope.cancel(null)
            receiver.reset()
            val connectionManager = receiver.connectionManager
            connectionManager.pool.close()
            connectionManager.openHelper?.close()
            Unit
        }
        22 -> {
            val receiver = receiver as RenderViewModel
            // Index 22 passes true and index 23 passes false to RenderLoader; both otherwise
            // launch the same way.
            receiver.viewModelScope.launch(block = RenderLoader(receiver, true, null, 0))
            Unit
        }
        23 -> {
            val receiver = receiver as RenderViewModel
            receiver.viewModelScope.launch(block = RenderLoader(receiver, false, null, 0))
            Unit
        }
        24 -> {
            val receiver = receiver as PaymentMethodViewModel
            val paymentMethodCreateParams = receiver.uiState.value.paymentMethodCreateParams
            // Without create params, the branch only logs an error and launches nothing.
            if (paymentMethodCreateParams == null) {
                receiver.logger.error("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams", null)
            } else {
                receiver.viewModelScope.launch(block = PayClickLoader(receiver, paymentMethodCreateParams, null))
            }
            Unit
        }
        25 -> {
            // Marks the UI state as submitting and does nothing else.
            val state = (receiver as PaymentMethodViewModel).uiState
            do {
                val currentValue = state.value
            } while (!state.compareAndSet(currentValue, currentValue.copy(isSubmitting = true)))
            Unit
        }
        26 -> {
            val receiver = receiver as CheckoutViewModel
            val reporter = receiver.reporter
            val id = receiver.args.id
            // Ends the IntentConfirmationChallenge timing and reports it with the args id before
            // the checkout loader is launched.
            val duration = reporter.durationProvider.end(DurationKey.IntentConfirmationChallenge)
            reporter.track(ForeignBaselineUpdatesCombined(EventReporter.toEventDuration(duration), id, 0))
            receiver.viewModelScope.launch(block = CheckoutLoader(receiver, null, 2))
            Unit
        }
        27 -> {
            val receiver = receiver as CheckoutScreenViewModel
            val state = receiver.state
            // isVisible is set false before the task is launched.
            do {
                val currentValue = state.value
            } while (!state.compareAndSet(currentValue, currentValue.copy(isVisible = false)))
            // launch returns without waiting, so isLoading is set false right after the task is
            // scheduled, not after it finishes.
            receiver.viewModelScope.launch(block = CheckoutScreenTask(receiver, null))
            do {
                val currentValue2 = state.value
            } while (!state.compareAndSet(currentValue2, currentValue2.copy(isLoading = false)))
            Unit
        }
        28 -> {
            val receiver = receiver as LinkViewModel
            // LinkLoader runs in viewModelScope with 4 as its last argument.
            receiver.viewModelScope.launch(block = LinkLoader(receiver, null, 4))
            Unit
        }
        else -> {
            // Every index not matched above, including negatives and values above 28, is treated
            // as a ComposeScreenViewModel.
            val receiver = receiver as ComposeScreenViewModel
            receiver.viewModelScope.launch(block = ComposeLoader(receiver, null))
            Unit
        }
    }
}
