/*
 * Runs one of several small actions picked by an integer kind, casting the single payload to the
 * type that action needs and returning its result or Unit. Kind 0 does the most work. Under the
 * cache lock it passes every element in each observation's invalidated set to that observation's
 * callback, then clears the set. It repeats this while the cache reports a pending flush. The
 * other kinds read a value, fire a callback, or reset and re-register a form holder, and a payload
 * of the wrong type fails its cast.
 */
package app.snapshot

import app.collect.PaymentEvent
import app.collect.SheetController
import app.collect.SheetKind
import app.collect.SheetNone
import app.collect.ValueHolder
import app.content.SheetContent
import app.expense.CreateMsiExpenseContinuation
import app.expense.ScopeValues
import app.form.ui.CollectingInteractorFactory
import app.card.CardAction
import app.card.CardFormEvents
import app.card.CardFormState
import app.holder.FormItem
import app.holder.FormState
import app.lock.function.Action
import app.node.ValueNode
import app.tasks.TaskScope
import app.typeinfo.TypeInfo
import app.ui3.ScreenHolder
import app.address2.AddressInputValidator
import app.sync3.SyncConfig
import bottomsheet.LayoutSpecs
import navigation.state.ComposeNodes
import threeds2.ThreeDsChallenge

/**
 * Each instance binds one kind to one payload, so repeated invoke calls repeat the same behaviour.
 */
internal class LambdaDispatch(
    private val kind: Int,
    private val payload: Any,
) : Action {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val cache = payload as SynchronizedCache
            // The whole pass reruns while flushPending returns true, so work queued during a pass
            // is handled before invoke returns.
            do {
                synchronized(cache.lock) {
                    // The notifying flag skips the pass if one is already running, for example
                    // when a callback on the same thread re-enters while holding the reentrant
                    // lock.
                    if (!cache.notifying) {
                        cache.notifying = true
                        try {
                            val observations = cache.observations
                            val content = observations.content
                            val size = observations.size
                            for (index in 0 until size) {
                                val observation = content[index] as ScopeObservation
                                val invalidated = observation.invalidated
                                val onChanged = observation.onChanged
                                val elements = invalidated.elements
                                val metadata = invalidated.metadata
                                // Walk the control bytes group by group and report every occupied slot
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // This mask test lets a whole group be skipped; only
                                        // groups that fail it are scanned slot by slot.
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // For a group before the last, group - lastGroup is
                                            // negative, its inverse is non-negative and ushr 31
                                            // gives 0, so count is 8. For the last group the
                                            // difference is 0, its inverse is -1 and ushr 31 gives
                                            // 1, so count is 7.
                                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // The low byte describes the current slot, and a
                                                // value below 128 marks it occupied; shifting right
                                                // by 8 moves to the next slot's byte.
                                                if ((word and 0xffL) < 128L) {
                                                    // group shl 3 multiplies by 8, so slot 3 of group 2
                                                    // maps to element 19.
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            // Only the last group has a count below 8, so the walk
                                            // ends there.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing after the walk means each invalidated element is
                                // reported once per pass.
                                invalidated.clear()
                            }
                        } finally {
                            // Resetting in finally keeps an exception from a callback from making
                            // every later call skip its pass.
                            cache.notifying = false
                        }
                    }
                }
            } while (cache.flushPending())
            Unit
        }
        1 -> {
            val state = payload as CardFormState
            // The result is true only when the list is non-empty and every item qualifies. A
            // SheetController item counts when its source is disabled and a ValueHolder when its
            // content is SheetContent; the remaining kinds never count, and an empty list gives
            // false.
            state.items.isNotEmpty() && state.items.all {
                when (val value = it.value) {
                    is SheetController -> !it.source.isEnabled()
                    is ValueHolder -> value.content is SheetContent
                    is PaymentEvent, is SheetKind, SheetNone -> false
                }
            }
        }
        2 -> {
            (payload as CollectingInteractorFactory)
                .dispatch(CardFormEvents.Default)
            Unit
        }
        3 -> {
            (payload as CardAction).callback.invoke()
            Unit
        }
        4 -> {
            (payload as AddressInputValidator).handler().invoke()
            Unit
        }
        5 -> (payload as ValueNode).currentValue()
        6 -> {
            val d = (payload as ScreenHolder).onDismiss
            // A null onDismiss is skipped.
            d?.invoke()
            Unit
        }
        7 -> (payload as TypeInfo)
            .let { SyncConfig.resolve(it, it.parameters) }
        8 -> (payload as FormItem)
            .let {
                // pending is cleared before the three ComposeNodes calls, which run in this fixed
                // order, and the branch always returns true.
                it.pending = null
                ComposeNodes.register(it)
                ComposeNodes.unregister(it)
                ComposeNodes.release(it)
                true
            }
        9 -> (payload as FormState)
            .let {
                // These are the same steps as kind 8, applied to a FormState.
                it.pending = null
                ComposeNodes.register(it)
                ComposeNodes.unregister(it)
                ComposeNodes.release(it)
                true
            }
        10 -> (payload as ThreeDsChallenge).result
        // Throws ClassCastException if the insets value is not a Boolean.
        11 -> (payload as LayoutSpecs).insets.value as Boolean
        12 -> ScopeValues.from((payload as TaskScope).context())
        else -> {
            val continuation = payload as CreateMsiExpenseContinuation
            val source = continuation.source
            // With no source, lastValue falls back to 0; otherwise the state value must be a
            // Number and is narrowed to Long.
            continuation.lastValue = if (source != null) (source.state.value as Number).toLong() else 0L
            Unit
        }
    }
}
