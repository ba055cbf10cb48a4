/*
 * Routes two-argument callbacks to one of many receivers, chosen by the integer kind fixed at
 * construction. The branches cover focus changes on two node types, a date range pick, a
 * serialization element check, suspend calls into view models and repositories, database
 * transactions, command dispatch, settings changes, a Link launch, and coroutine launches on view
 * model scopes. invoke casts the receiver and both arguments to the types its branch expects, so a
 * kind paired with the wrong receiver fails with a cast exception when called. Suspend branches
 * hand back whatever the callee returns, including the coroutine suspension marker.
 */
package app.focus

import androidx.lifecycle.viewModelScope
import app.collect.CheckoutCoordinator
import checkout.CommandDispatcher
import checkout.SettingsHandler
import com.stripe.android.link.LinkActivity
import commands.Command
import app.payment5.SelmeNixViewModel
import dates.DateRangeSelector
import dates.ReadScopeLambda
import descriptors.Descriptor
import app.checkout3.DiscountViewModel
import foundation.FocusableNode
import foundation.FocusedBoundsNodes
import foundation.interaction.FocusGained
import foundation.interaction.FocusLost
import java.time.LocalDate
import payment.coroutines.PaymentCoroutine
import json.ElementMarker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import link.FeatureState
import app.payment.ui.LinkAuthEvent
import link.LinkLaunchMode
import link.LinkLaunchRequest
import app.payment.ui.PaymentSheetRepository
import paymentdata.PaymentMethodMetadata
import payments.PaymentMethodInfo
import persistence.Database
import app.ui.finance.PlannerViewModel
import app.decision.ProductRepository
import app.home2.ReminderScheduler
import reminders.ScheduleTask
import app.expenses.ProductSelectionViewModel
import settings.CustomerSettings
import storage.Transactions
import tasks.FlagTask
import ui.focus.FocusState
import ui.focus.FocusStateEntry
import ui.node.NodeUtils
import ui.pinning.PinnableItem
import ui.platform.ObservedReadsBlock
import work.CountTask

/**
 * Two-argument bound function references; [kind] selects the referenced function.
 */
class CallbackAdapter : kotlin.jvm.internal.j_2, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke; 0 to 22 each have a branch, and any other value, including
     * negatives, falls through to command dispatch.
     */
    val kind: Int

    /**
     * The superclass call takes the arguments in a different order than this constructor declares
     * them: flags comes second, and owner comes before receiver.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
        super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind
    }

    /**
     * Always builds kind 20, whose branch calls searchProducts on the view model's product
     * repository; the signature string describes that (String, Continuation) to Object shape,
     * which matches how p1 and p2 are passed.
     */
    constructor(viewModel: PlannerViewModel) : super(
        2, 0, PlannerViewModel::class.java, viewModel, "searchProducts",
        "searchProducts(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ) {
        kind = 20
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val previous = p1 as FocusState?
            val current = p2 as FocusState?
            val node = receiver as FocusAwareNode
            // Focus changes on a detached node are ignored, and only a real change between
            // previous and current focus acts, so repeated equal states pin or release nothing
            // twice.
            if (node.isAttached) {
                val focused = (current as FocusStateEntry).isFocused
                if (focused != (previous as FocusStateEntry).isFocused) {
                    if (focused) {
                        // The observed block fills ref, and it is read only after observeReads
                        // returns.
                        val ref = Ref.ObjectRef<Any?>()
                        // The read runs under observation so later changes to the pinnable item
                        // reach onObservedReadsChanged on the node.
                        NodeUtils.observeReads(node, ObservedReadsBlock(5, ref, node))
                        // When nothing was stored, nothing is pinned and activeFocus stays null,
                        // so a later focus loss releases nothing.
                        val pinnable = ref.element as PinnableItem?
                        pinnable?.pin()
                        node.activeFocus = pinnable
                    } else {
                        // Releases exactly the item pinned on gain, then clears it so a second
                        // loss cannot release it again.
                        node.activeFocus?.release()
                        node.activeFocus = null
                    }
                }
            }
            Unit
        }
        1 -> {
            (receiver as DateRangeSelector).onRangeSelected(p1 as LocalDate, p2 as LocalDate)
            Unit
        }
        2 -> {
            val previous = p1 as FocusState?
            val current = p2 as FocusState?
            val node = receiver as FocusableNode
            if (node.isAttached) {
                val now = (current as FocusStateEntry).isFocused
                if (now != (previous as FocusStateEntry).isFocused) {
                    // The callback runs before pinning, ancestor notification and interaction
                    // events, so it sees the new state first.
                    node.onFocusChange?.invoke(now)
                    val visitor = FocusedBoundsNodes.notifyFocusedBounds
                    if (now) {
                        // On gain, this coroutine is launched in the node's own scope before the
                        // pinnable item is read and pinned.
                        node.coroutineScope.launch(block = androidx.lifecycle.b_2(node, null, 2))
                        val ref = Ref.ObjectRef<Any?>()
                        NodeUtils.observeReads(node, ReadScopeLambda(5, ref, node))
                        val pinnable = ref.element as PinnableItem?
                        pinnable?.pin()
                        // Kept so the matching loss branch releases this same item.
                        node.pinnedItem = pinnable
                        val coordinator = node.coordinator
                        // Ancestors learn of new focused bounds only when the node's coordinator
                        // tail is attached; losing focus needs just the node attached.
                        if (coordinator != null && coordinator.tail.isAttached && node.isAttached) {
                            NodeUtils.visitAncestors(node, visitor)
                        }
                    } else {
                        node.pinnedItem?.release()
                        node.pinnedItem = null
                        if (node.isAttached) {
                            NodeUtils.visitAncestors(node, visitor)
                        }
                    }
                    // Semantics are invalidated on every real change, on both gain and loss.
                    NodeUtils.invalidateSemantics(node)
                    val source = node.interactionSource
                    // Without an interaction source no focus interactions are emitted, and
                    // focusInteraction is left as it was.
                    if (source != null) {
                        if (now) {
                            // A stale FocusGained is closed with its matching FocusLost before a
                            // new one is emitted, so the source never holds two open focus
                            // interactions.
                            val e = node.focusInteraction
                            if (e != null) {
                                node.emitInteraction(source, FocusLost(e))
                                node.focusInteraction = null
                            }
                            val b = FocusGained()
                            node.emitInteraction(source, b)
                            node.focusInteraction = b
                        } else {
                            val e = node.focusInteraction
                            if (e != null) {
                                node.emitInteraction(source, FocusLost(e))
                                node.focusInteraction = null
                            }
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val descriptor = p1 as Descriptor
            // Position of the element within the descriptor. For example, a required element whose
            // own descriptor is nullable gives true; an optional element gives false whatever its
            // nullability.
            val index = (p2 as Number).toInt()
            val marker = receiver as ElementMarker
            // True only for a required element whose descriptor is nullable; the flag is stored on
            // the marker as well as returned.
            val unmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable()
            marker.isUnmarkedNull = unmarkedNull
            unmarkedNull
        }
        4 -> {
            // For example, if process returns "x" at once the caller gets Result.success("x"); if
            // it suspends, the marker is returned as is.
            val result = (receiver as CheckoutCoordinator).process(p1 as PaymentMethodInfo, p2 as Continuation<Any?>)
            // A result that did not suspend is wrapped in Result.success, while the suspension
            // marker passes through untouched so the caller resumes later.
            if (result !== COROUTINE_SUSPENDED) Result.success(result) else result
        }
        // Kinds 5 and 6 behave the same: they run the p1 block inside a transaction on the
        // receiving database and return its result, which may be the suspension marker.
        5 -> Transactions.withTransaction(receiver as Database, p1 as Function1<Continuation<Any?>, Any?>, p2 as Continuation<Any?>)
        6 -> Transactions.withTransaction(receiver as Database, p1 as Function1<Continuation<Any?>, Any?>, p2 as Continuation<Any?>)
        // Kinds 7, 9, 10, 18 and 21 share this same dispatch, as does any unlisted kind; p1 may be
        // null but p2 must be a non-null String.
        7 -> { (receiver as CommandDispatcher).dispatch(p1 as Command?, p2 as String); Unit }
        // Kinds 8 and 22 behave the same; the settings value may be null, the flag may not.
        8 -> { (receiver as SettingsHandler).onSettingChanged(p1 as CustomerSettings?, p2 as Boolean); Unit }
        9 -> { (receiver as CommandDispatcher).dispatch(p1 as Command?, p2 as String); Unit }
        10 -> { (receiver as CommandDispatcher).dispatch(p1 as Command?, p2 as String); Unit }
        11 -> {
            val event = p1 as PaymentSheetRepository
            val metadata = p2 as PaymentMethodMetadata
            // The launcher is read from the activity's J field on every call, so a launcher set
            // later is picked up.
            val launcher = (receiver as LinkActivity).J
            // With no launcher set the request is silently dropped.
            if (launcher != null) {
                // The request carries the given metadata and repository value, an auth event built
                // from two nulls, a disabled feature state and the standard launch mode.
                launcher.launch(
                    LinkLaunchRequest(
                        null, metadata, LinkAuthEvent(null, null), event,
                        FeatureState.DISABLED, LinkLaunchMode.STANDARD
                    ),
                    null
                )
            }
            Unit
        }
        12 -> {
            // Both numbers go through toInt, so a Long argument such as 5L arrives as 5.
            val first = (p1 as Number).toInt()
            val second = (p2 as Number).toInt()
            val scheduler = receiver as ReminderScheduler
            // launch returns at once; the scheduling runs later in the view model's scope, so
            // invoke returns Unit before it finishes.
            scheduler.viewModelScope.launch(block = ScheduleTask(scheduler, first, second, null))
            Unit
        }
        13 -> {
            val text = p1 as String
            val enabled = p2 as Boolean
            val scheduler = receiver as ReminderScheduler
            // The task runs asynchronously on the view model's scope, just like the kind 12
            // branch.
            scheduler.viewModelScope.launch(block = FlagTask(scheduler, text, enabled, null, 5))
            Unit
        }
        14 -> {
            val text = p1 as String
            val count = (p2 as Number).toInt()
            val scheduler = receiver as ReminderScheduler
            // The count is converted with toInt before the task is built, as in kind 12.
            scheduler.viewModelScope.launch(block = CountTask(scheduler, text, count, null, 3))
            Unit
        }
        // Kinds 15 and 16 behave the same, and unlike kind 4 the result is not wrapped in Result:
        // a finished value or the suspension marker goes straight back.
        15 -> (((receiver as DiscountViewModel).productRepository as ProductRepository).searchProducts(p1 as String, p2 as Continuation<Any?>))
        16 -> (((receiver as DiscountViewModel).productRepository as ProductRepository).searchProducts(p1 as String, p2 as Continuation<Any?>))
        17 -> {
            // Returns what handlePaymentMethod returned: its value when it finished at once, or
            // the suspension marker when the caller is to be resumed through the continuation.
            SelmeNixViewModel.handlePaymentMethod(receiver as SelmeNixViewModel, p1 as PaymentMethodInfo, p2 as Continuation<Any?>)
        }
        18 -> { (receiver as CommandDispatcher).dispatch(p1 as Command?, p2 as String); Unit }
        19 -> {
            val s = p1 as String
            val s1 = p2 as String
            val c = receiver as ProductSelectionViewModel
            // A blank first string launches nothing.
            if (!s.isBlank()) {
                c.viewModelScope.launch(block = PaymentCoroutine(c, s, s1, null, 23))
            }
            Unit
        }
        // This is the branch the single-argument constructor selects; it returns the repository's
        // result, or the suspension marker, directly.
        20 -> (((receiver as PlannerViewModel).productRepository as ProductRepository).searchProducts(p1 as String, p2 as Continuation<Any?>))
        21 -> { (receiver as CommandDispatcher).dispatch(p1 as Command?, p2 as String); Unit }
        22 -> { (receiver as SettingsHandler).onSettingChanged(p1 as CustomerSettings?, p2 as Boolean); Unit }
        else -> { (receiver as CommandDispatcher).dispatch(p1 as Command?, p2 as String); Unit }
    }
}
