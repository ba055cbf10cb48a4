/*
 * Implements one flow collector whose behaviour depends on an integer case chosen at construction,
 * with two untyped slots holding whatever that case needs. Each emitted value goes through emit,
 * which switches on the case and casts the value and both slots to the types that case expects.
 * The cases track Compose interactions for focus, ripple, thumb and flag state, rewrite or filter
 * values before passing them to a downstream collector, read preferences into typed values, and
 * finish payment activities with a result. The slots are never reassigned, so any list, counter or
 * ref they hold keeps its state across emissions of one collection.
 */
package app.collect

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.Preferences
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import app.embedded.FormContent
import app.embedded.ManageContent
import app.embedded.ManageResult
import app.embedded.SelectionContent
import app.form.FormViewModel
import bottomsheet.ResourceHolder
import app.input.InputValue
import app.interaction.OffsetPressMapper
import app.link.LinkStateResolver
import app.material.ThumbNode
import app.node.InteractionFlagsHolder
import app.payment.ui.LinkAccountStatus
import app.payment.ui.LinkAccountUpdate
import app.payment.ui.LinkAuthEvent
import app.prefs.JsonMapPreference
import app.reminder.FixedExpenseReminderPrefs
import app.reminder.ReminderState
import app.decision.StoreRepository
import app.decision.VariableIncomeRepository
import app.ripple.DefaultTweenSpec
import app.ripple.RippleNode
import app.ripple.StateLayer
import app.settings.BooleanPreference
import app.settings.SwitchPreference
import java.time.LocalDate
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

class MultiCollector : FlowCollector<Any?> {
    /**
     * Selects the branch of emit; any value outside 0 to 23 falls through to the offset animation
     * branch.
     */
    val caseIndex: Int
    /**
     * Meaning depends on caseIndex, for example a downstream collector, a node, an activity or a
     * mutable ref; a wrong type for the chosen case fails with a cast exception on the first
     * emission.
     */
    val first: Any?
    val second: Any?

    constructor(caseIndex: Int, first: Any?, second: Any?) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    /**
     * Every branch casts value to the type its case expects, so a collector must only be attached
     * to a flow of that type.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> finishWithResult(value as PaymentOptionResult)
            1 -> finishWithSheetResult(value as PaymentDetails)
            // Keeps a list of focus events that are still active and publishes whether any remain;
            // for example two Focus events and one matching Unfocus leave one entry, so the state
            // stays true.
            2 -> {
                val interaction = value as Interaction
                val items = first as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) {
                    items.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    items.remove(interaction.focus)
                }
                (second as MutableState<Boolean>).value = items.isNotEmpty()
            }
            3 -> {
                val interaction = value as Interaction
                val node = first as RippleNode
                // Presses that arrive before the node has a valid size are queued in
                // pendingInteractions rather than dropped, so they can be handled once the size is
                // known.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = second as CoroutineScope
                    var stateLayer = node.stateLayer
                    // The state layer is created lazily on the first non-press interaction, and
                    // the draw is invalidated so the new layer gets drawn.
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.bounded, node.rippleAlpha)
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }
                    val interactions = stateLayer.interactions
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The most recent interaction still active decides the state layer's alpha
                    val newInteraction = interactions.lastOrNull()
                    // The animation is only relaunched when the top interaction changes; for
                    // example after hover Enter then focus Focus the list is hover, focus, so
                    // alpha animates to focusedAlpha over 45 ms, and a later Unfocus makes hover
                    // the top again and animates to hoveredAlpha with DefaultTweenSpec.
                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = stateLayer.rippleAlpha()
                            val targetAlpha = when (newInteraction) {
                                is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                                is FocusInteraction.Focus -> rippleAlpha.focusedAlpha
                                is DragInteraction.Start -> rippleAlpha.draggedAlpha
                                else -> 0f
                            }
                            val spec = when (newInteraction) {
                                is HoverInteraction.Enter -> DefaultTweenSpec
                                is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                else -> DefaultTweenSpec
                            }
                            // Launched in the given scope so emit returns without waiting for the
                            // animation to finish.
                            scope.launch { stateLayer.animatedAlpha.animateTo(targetAlpha, spec) }
                        } else {
                            // With nothing left active the layer fades to zero; the fade speed is
                            // chosen by the interaction that just ended, 150 ms linear after a
                            // drag and the default spec otherwise.
                            val spec = when (stateLayer.currentInteraction) {
                                is HoverInteraction.Enter -> DefaultTweenSpec
                                is FocusInteraction.Focus -> DefaultTweenSpec
                                is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                                else -> DefaultTweenSpec
                            }
                            scope.launch { stateLayer.animatedAlpha.animateTo(0f, spec) }
                        }
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }
            4 -> {
                val interaction = value as Interaction
                // Counts presses still outstanding; Release and Cancel both decrement, and other
                // interactions leave the count alone.
                val count = first as Ref.IntRef
                when (interaction) {
                    is PressInteraction.Press -> count.element++
                    is PressInteraction.Release -> count.element--
                    is PressInteraction.Cancel -> count.element--
                }
                // For example two Press events and one Release leave a count of 1, so the thumb
                // stays pressed.
                val pressed = count.element > 0
                val node = second as ThumbNode
                // Measurement is only invalidated when the pressed flag actually flips, not on
                // every press event.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.invalidateMeasurement()
                }
            }
            5 -> {
                val mapper = second as OffsetPressMapper
                val pressMap = mapper.pressMap
                val collector = first as FlowCollector<Any?>
                var interaction = value as Interaction
                // Press positions are shifted by the mapper's offset; releases and cancels follow their mapped press
                if (interaction is PressInteraction.Press) {
                    // For example a press at (50, 40) with an offset of (10, 10) becomes a press
                    // at (40, 30); the original press is kept as the key so its release can find
                    // the mapped one.
                    val mapped = PressInteraction.Press(interaction.pressPosition - mapper.offset)
                    pressMap[interaction] = mapped
                    interaction = mapped
                } else if (interaction is PressInteraction.Cancel) {
                    val press = pressMap.remove(interaction.press)
                    // A release or cancel whose press was never mapped is forwarded unchanged;
                    // removing the entry keeps the map from growing with finished presses.
                    if (press != null) {
                        interaction = PressInteraction.Cancel(press)
                    }
                } else if (interaction is PressInteraction.Release) {
                    val press = pressMap.remove(interaction.press)
                    if (press != null) {
                        interaction = PressInteraction.Release(press)
                    }
                }
                // Interactions other than presses, releases and cancels are forwarded unchanged.
                collector.emit(interaction)
            }
            6 -> {
                // Forwards every constraints state to the listener, paired with the work spec held
                // by this collector.
                val state = value as ConstraintsState
                (first as OnConstraintsStateChangedListener).onConstraintsStateChanged(second as WorkSpec, state)
            }
            7 -> {
                val collector = first as FlowCollector<Any?>
                val input = value as InputValue
                // When validation is disabled every input counts as valid, so true is emitted
                // regardless of the input.
                val valid = if ((second as FormViewModel).state.value.validationEnabled) input.isValid() else true
                collector.emit(valid)
            }
            8 -> {
                val collector = first as FlowCollector<Any?>
                // Emits the function's result for each value, one output per input.
                collector.emit((second as (Any?) -> Any?).invoke(value))
            }
            9 -> {
                // Null tasks are ignored; for a non-null task the launcher is started once.
                val task = value as Task<*>?
                if (task != null) {
                    (first as ActivityResultLauncher<Task<*>>).launch(task, null)
                    val viewModel = (second as GooglePayLauncherActivity).viewModel
                    // Recording the launch in the saved state handle and clearing the pending task
                    // keeps the same task from being launched again.
                    viewModel.savedStateHandle["has_launched"] = true
                    viewModel.pendingTask.value = null
                }
            }
            10 -> {
                val previousKey = first as Ref.ObjectRef<Any?>
                val key = previousKey.element
                // The NULL marker means nothing has been emitted yet, so the first value always
                // passes; afterwards only values unequal to the last emitted one pass, so 1, 1, 2,
                // 2, 1 emits 1, 2, 1.
                if (key === NULL || key != value) {
                    previousKey.element = value
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            11 -> {
                var emitted = false
                if ((first as suspend (Any?) -> Boolean).invoke(value)) {
                    (second as FlowCollector<Any?>).emit(value)
                    emitted = true
                }
                // A rejected value stops the upstream collection
                if (!emitted) {
                    // The exception carries this collector as its owner, so the enclosing operator
                    // can tell its own abort apart from other failures.
                    throw AbortFlowException(this)
                }
            }
            12 -> {
                val collector = first as FlowCollector<Any?>
                (second as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }
            // Values are converted with toInt, so a fractional count is truncated before the
            // positive check.
            13 -> startWhenPositive((value as Number).toInt())
            14 -> {
                val interaction = value as Interaction
                val holder = second as InteractionFlagsHolder
                // Active interactions are kept in order of arrival; an end event removes the exact
                // start event it refers to.
                val interactions = first as MutableObjectList<Interaction>
                if (interaction is HoverInteraction.Enter ||
                    interaction is FocusInteraction.Focus ||
                    interaction is PressInteraction.Press
                ) {
                    interactions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    interactions.remove(interaction.press)
                }
                // Bit flags: 1 = focused, 2 = hovered, 4 = pressed
                var flags = 0
                // Flags are rebuilt from all still-active interactions on every emission; for
                // example an active hover and press give 2 or 4 = 6, and releasing the press
                // leaves 2.
                interactions.forEach {
                    when (it) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                holder.target.setInteractionFlags(flags)
            }
            15 -> {
                val completed = value as Boolean?
                (second as MutableState<Boolean>).value = true
                val activity = first as EmbeddedSheetActivity
                when (activity.sheetState.value?.content) {
                    is FormContent -> activity.handleFormContent()
                    is ManageContent -> {
                        val customerState = activity.customerStateHolder.customer.value
                        activity.setSheetResult(ManageResult(customerState, ManageContent))
                        activity.finish()
                    }
                    is SelectionContent, null -> {
                        activity.setCompletedResult(completed == true)
                        activity.finish()
                    }
                }
            }
            16 -> finishWithLinkResult(value as LinkAuthEvent)
            17 -> {
                val collector = first as FlowCollector<Any?>
                // Only a stored true gives true; a missing key gives false.
                val enabled = (value as Preferences)[(second as BooleanPreference).key] == true
                collector.emit(enabled)
            }
            18 -> {
                val collector = first as FlowCollector<Any?>
                val stored = (value as Preferences)[(second as SwitchPreference).key] as Boolean?
                collector.emit(stored ?: false)
            }
            19 -> {
                val resolver = second as LinkStateResolver
                val collector = first as FlowCollector<Any?>
                val update = value as LinkAccountUpdate
                // The account is treated as active unless it is logged out and the configuration
                // hides it when logged out; for example LoggedOut with hideWhenLoggedOut false
                // still gives active true.
                val active = update.status != LinkAccountStatus.LoggedOut || !resolver.configuration.hideWhenLoggedOut
                collector.emit(resolver.resolve(update.account, active))
            }
            20 -> {
                val prefs = second as FixedExpenseReminderPrefs
                val collector = first as FlowCollector<Any?>
                val preferences = value as Preferences
                // A missing count reads as 0, and a missing or unparseable date gives null, so a
                // bad stored date never stops the flow.
                val count = preferences[prefs.countKey] ?: 0
                var date: LocalDate? = null
                val storedDate = preferences[prefs.dateKey]
                if (storedDate != null) {
                    // LocalDate.parse expects ISO form such as 2000-01-31; any other text yields
                    // null.
                    date = runCatching { LocalDate.parse(storedDate) }.getOrNull()
                }
                collector.emit(ReminderState(count, date))
            }
            21 -> {
                val preference = second as JsonMapPreference
                val collector = first as FlowCollector<Any?>
                val json = (value as Preferences)[preference.key]
                var map: Map<*, *> = emptyMap<Any?, Any?>()
                // A missing key or malformed JSON both yield an empty map, so readers never see a
                // parse failure.
                if (json != null) {
                    map = runCatching { preference.gson.fromJson<Map<*, *>>(json, preference.type) }
                        .getOrElse { emptyMap<Any?, Any?>() }
                }
                collector.emit(map)
            }
            22 -> {
                val collector = first as FlowCollector<Any?>
                val repository = second as StoreRepository
                val entities = value as List<StoreEntity>
                // Each entity is converted through the repository; an empty list is emitted as an
                // empty list.
                collector.emit(entities.map { repository.toModel(it) })
            }
            23 -> {
                val collector = first as FlowCollector<Any?>
                val repository = second as VariableIncomeRepository
                val entities = value as List<VariableIncomeEntity>
                collector.emit(entities.map { repository.toModel(it) })
            }
            else -> {
                // Reached for every caseIndex not listed above, not only one specific value.
                val target = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // Animate only vertical moves between specified positions; otherwise jump straight to the target
                if (animatable.value.isSpecified &&
                    target.isSpecified &&
                    animatable.value.y != target.y
                ) {
                    (second as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    // snapTo suspends inside emit, unlike the launched animation, so the next
                    // value is only collected after the snap.
                    animatable.snapTo(target)
                }
            }
        }
    }

    /**
     * Fixes the case to the distinct-value filter; first must start as the NULL marker so the
     * first value is always passed on.
     */
    constructor(flow: Flow<*>, first: Ref.ObjectRef<Any?>, second: FlowCollector<Any?>) {
        this.caseIndex = 10
        this.first = first
        this.second = second
    }

    /**
     * Fixes the case to the run-then-forward branch: first is the downstream collector, second the
     * action.
     */
    constructor(first: FlowCollector<Any?>, second: suspend (Any?) -> Unit) {
        this.caseIndex = 12
        this.first = first
        this.second = second
    }

    /**
     * The arguments are stored crosswise so that first holds the activity and second the resource
     * holder, matching the casts in finishWithLinkResult.
     */
    constructor(first: ResourceHolder, second: LinkActivity) {
        this.caseIndex = 16
        this.second = first
        this.first = second
    }

    /**
     * Emits START the first time the count becomes positive; the boolean ref stops later positive
     * counts from emitting again, so counts 0, 1, 2, 0, 1 emit START once.
     */
    suspend fun startWhenPositive(count: Int): Unit {
        if (count > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * The result is put in the intent extras and its own resultCode is used, then the holder is
     * hidden before the activity finishes.
     */
    suspend fun finishWithResult(result: PaymentOptionResult): Unit {
        val activity = first as PaymentOptionsActivity
        val intent = Intent().putExtras(bundleOf("extra_activity_result" to result))
        activity.setResult(result.resultCode, intent)
        (second as ResourceHolder).hide()
        activity.finish()
    }

    /**
     * The activity builds its own result from the details; the holder is hidden before the
     * activity finishes.
     */
    suspend fun finishWithSheetResult(result: PaymentDetails) {
        val activity = first as PaymentSheetActivity
        activity.setActivityResult(result)
        (second as ResourceHolder).hide()
        activity.finish()
    }

    /**
     * Unlike the two methods above, the holder is hidden before the result is set, and the result
     * code is a fixed value rather than taken from the event.
     */
    suspend fun finishWithLinkResult(result: LinkAuthEvent) {
        (second as ResourceHolder).hide()
        val activity = first as LinkActivity
        val intent = Intent().putExtras(
            bundleOf("com.stripe.android.link.LinkActivityContract.extra_result" to result),
        )
        activity.setResult(73563, intent)
        activity.finish()
    }
}
