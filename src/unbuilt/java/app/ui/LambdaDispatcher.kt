/*
 * Turns a single two-argument call into one of thirty behaviors picked by caseIndex. The behaviors
 * include bottom-sheet anchor computation, composable rendering entry points, coroutine launches,
 * alignment packing, delimiter search and snapshot-change observers. Each branch casts captured,
 * p1 and p2 to the types it needs, so a caseIndex paired with the wrong values ends in a
 * ClassCastException. Composable branches either forward to a render function with fresh change
 * flags or run their remember steps against the Composer. The observer branches do their
 * bookkeeping under the holder's lock and only signal or resume after it is released.
 */
package app.ui

import address.Action
import address.AmountsHelper
import alignment.Alignment
import alignment.AlignmentHolder
import alignment.Bias
import amount.AmountHost
import amount.AmountSuspend
import anchors.StateMapHolder
import base.AnimatorScale
import bottomsheet.AnimatedHost
import bottomsheet.GestureNode
import bottomsheet.GestureSuspend
import bottomsheet.SheetConfig
import bottomsheet.SheetStep
import channels.SignalChannel
import collections.ObserverSet
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import components.ComposeLambdaHost
import composition.ComposerFactory
import content.ComposableContent
import coroutines.ContinuationK
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import app.continuations.SuspendContinuation
import factories.ChannelHolder
import app.forms.FormArguments
import functions.Callback
import functions.SuspendFunction2
import geometry.Duration
import graphics.Color
import handlers.Hashes2
import app.functions.Hashes
import helpers.SheetsHelper
import hosting.ComposerHost
import hosts.HostState
import inject.ConfigProvider
import input.Gesture
import interactor.TapToAddInteractor
import lambdas.ComposableLambdas
import layouts.ComposeLayoutHelper
import lists.ListUtils
import model.CardBrand
import model.PaymentDetails
import model.PaymentMethodInfo
import model.SavedPaymentHost
import navigation.NavigationState
import observers.ObserverCollector
import observers.ObserverSetHolder
import panels.SheetsHolder
import panels.SheetsHost
import payments.PaymentScreens
import payments.SummaryHost
import bottomsheet.ResourceHolder
import routing.NavigationHelper
import runtime.ChangeRecord
import runtime.Composer
import runtime.ComposerEmpty2
import runtime.ComposerUtils
import runtime.ListenerHolder
import runtime.MutableState
import runtime.MutableValueState
import runtime.RecomposeScope
import runtime.ScopeHolder
import runtime.State
import runtime.StateFlowHolder
import runtime.StateHolder
import runtime.StateTag
import app.ui.ComposeLambda
import app.summary.ExpensesKt
import screens.PaymentState
import screens.StateUpdate
import app.summary.YearStats
import sheets.SheetLayout
import snapshots.SnapshotRef
import snapshots.StateObject
import app.form.ui.CardAddedInteractorFactory
import app.form.ui.Confirmation
import app.form.ui.Delay
import app.form.ui.Interactor
import app.form.ui.InteractorAction
import taptoadd.InteractorLauncher
import app.form.ui.PaymentMethodHolder
import app.form.ui.PaymentViewModel
import taptoadd.TapToAddState
import text.StringUtils
import java.util.LinkedHashMap

/**
 * invoke never writes caseIndex or captured, so one instance runs the same branch on every call.
 * caseIndex values 0 through 28 select a specific branch, and every other value, negative ones
 * included, falls through to the summary branch.
 */
class LambdaDispatcher(
    val caseIndex: Int,
    val captured: Any?,
) : SuspendFunction2 {

    // The first argument is ignored; only the case index and the captured value are kept.
    constructor(unused: Int, caseIndex: Int, captured: Any?) : this(caseIndex, captured)

    /**
     * Most branches return Unit. Cases 0 and 12 return a Pair of anchor state and chosen value,
     * case 4 returns TRUE, cases 14 to 16 return a packed value, and case 19 returns a Pair or
     * null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both locals carry a value out of the synchronized blocks in cases 25 and 26, so the
        // resume or send happens after host.lock is released.
        var anchorsResult: Any? = null
        var resumeTarget: Any? = null
        when (caseIndex) {
            0 -> {
                // Builds anchors for the sheet from its bounds and the height taken from p2, then
                // picks the value the sheet should settle on.
                val sheet = captured as SheetController
                val bounds = p1 as units.Bounds
                val offset = units.Velocity.height((p2 as units.Velocity).packedValue)
                val block = AnchorsBlock(offset, sheet, bounds, 0)
                val builder = AnchorsBuilder()
                // AnchorsBlock fills the builder, and builder.anchors is read only after this
                // call.
                block.invoke(builder)
                val anchors = builder.anchors
                val state = DraggableAnchors(anchors)
                val animatable = sheet.anchoredState
                // The current value is kept only when the sheet had no anchors before and the new
                // anchors still contain it; otherwise a replacement is chosen from the target
                // value.
                val hasAnchors = if (animatable.currentAnchors().anchorMap.size > 0) 1 else 0
                var value = (animatable.currentValueState as MutableValueState).value as SheetValue
                if (hasAnchors != 0 || !anchors.containsKey(value)) {
                    // A target ordinal of 0 maps straight to Hidden. Ordinals 1 and 2 try
                    // HalfExpanded, then Expanded, then Hidden, taking the first one present in
                    // the new anchors, and any other ordinal throws. For example, new anchors
                    // holding only Hidden and Expanded with a target ordinal of 2 give Expanded.
                    val ordinal = ((animatable.targetValueState as State).value as SheetValue).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw androidx.fragment.app.y_2()
                        }
                        value = SheetValue.HalfExpanded
                        if (!anchors.containsKey(value)) {
                            value = SheetValue.Expanded
                            if (!anchors.containsKey(value)) {
                                value = SheetValue.Hidden
                            }
                        }
                    } else {
                        value = SheetValue.Hidden
                    }
                }
                return Pair(state, value)
            }
            1 -> {
                val summary = captured as YearStats
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // The cast above only type-checks p2; the incoming flags are never used, and the
                // call always gets updateChangedFlags(1). Cases 2, 3, 6, 9, 11, 13, 18, 20, 28 and
                // the default branch follow the same pattern.
                ExpensesKt.showYearStats(summary, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val summary = captured as PaymentState
                val composer = p1 as Composer
                (p2 as Int).javaClass
                ExpensesKt.showPaymentState(summary, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val sheet = captured as SheetLayout
                val composer = p1 as Composer
                (p2 as Int).javaClass
                SheetsHelper.show(sheet, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val host = captured as AmountHost
                val startValue = p1 as Float
                val endValue = p2 as Float
                // The coroutine is only launched here, so TRUE is returned before AmountSuspend
                // has run. The start value comes from p1 and the end value from p2.
                CoroutineLauncher.launch(host.coroutineScope(), null, AmountSuspend(host, startValue, endValue, null), 3)
                return java.lang.Boolean.TRUE
            }
            5 -> {
                val activity = captured as AddressElementActivity
                val composer = p1 as Composer
                val flags = p2 as Int
                val i = AddressElementActivity.K
                // The body runs only when shouldExecute agrees for these flags; otherwise
                // skipToGroupEnd skips the whole group.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The remember steps in this branch must run in the same order on every pass.
                    // ComposerEmpty2.EMPTY marks a slot that has never been written, and that is
                    // the only time a new coroutine scope is created.
                    var scope = composer.rememberedValue()
                    val empty = ComposerEmpty2.EMPTY
                    if (scope === empty) {
                        scope = ComposerUtils.createCompositionScope(composer)
                        composer.updateRememberedValue(scope)
                    }
                    val coroutineScope = scope as CoroutineScope
                    val navController = NavigationHelper.rememberNavigator(arrayOf<NavigationState>(), composer)
                    // The navigator is written to activity.r().m on every pass, not only when
                    // first created.
                    activity.r().m.navController = navController
                    val resources = ResourceHolder.rememberResources(null, composer, 3)
                    val changed = composer.changed(activity)
                    var lambda = composer.rememberedValue()
                    // The back-handler Action is rebuilt only when the activity changed or the
                    // slot is empty, so a stable activity keeps the same Action.
                    if (changed || lambda === empty) {
                        lambda = Action(activity, 4)
                        composer.updateRememberedValue(lambda)
                    }
                    ComposeLayoutHelper.backHandler(false, lambda as Callback, composer, 0, 1)
                    val holder = activity.r().m
                    // The non-short-circuit or makes all three changed() calls run on every pass,
                    // so the sequence of composer reads stays fixed.
                    val z = composer.changed(coroutineScope) or composer.changed(resources) or composer.changed(activity)
                    var content = composer.rememberedValue()
                    if (z || content === empty) {
                        content = ScopeLambda(coroutineScope, resources, activity, 7)
                        composer.updateRememberedValue(content)
                    }
                    // resultCallback is reassigned on each pass to the remembered lambda. That
                    // lambda is rebuilt whenever the scope, the resources or the activity changes.
                    holder.resultCallback = content as Function1<*, *>
                    activity.q(resources, navController, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val host = captured as ConfigProvider
                val composer = p1 as Composer
                (p2 as Int).javaClass
                AmountsHelper.show(host, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                // Saves the tap-to-add arguments, builds an interactor with a confirmation around
                // it, and dispatches a delayed action through the launcher.
                val factory = captured as CardAddedInteractorFactory
                val method = p1 as PaymentMethodInfo
                val formArgs = p2 as FormArguments
                val holder = factory.stateHolder as PaymentMethodHolder
                val tapState = TapToAddState(method, formArgs)
                // The state is stored under "TAP_TO_ADD_STATE" before any interactor is created.
                holder.savedState.set(tapState, "TAP_TO_ADD_STATE")
                val inter = (factory.interactorFactory as ChannelHolder).create(method, formArgs, false)
                val confirmation = Confirmation(inter)
                val launcher = (factory.launcherProvider as ConfigProvider).get() as InteractorLauncher
                val vm = factory.viewModel as PaymentViewModel
                val context = vm.context
                val action = StateUpdate(18, vm, confirmation)
                val holderResult = TapToAddInteractor()
                holderResult.onUpdate = action
                val tRef = method.card
                // Falls back to CardBrand.Unknown when the method has no card or the card has no
                // brand; without a card the label stays null.
                var kindValue: CardBrand?
                if (tRef == null || run { kindValue = tRef.brand; kindValue } == null) {
                    kindValue = CardBrand.Unknown
                }
                holderResult.brand = kindValue
                holderResult.label = if (tRef != null) tRef.label else null
                // The interactor gets its own scope, built from the view model's context plus a
                // new job rather than from any caller scope.
                val scope = CoroutineLauncher.scopeOf(context.plus(CoroutineLauncher.newJob()))
                holderResult.scope = scope
                CoroutineLauncher.launch(scope, null, androidx.lifecycle.b_2(holderResult, null, 20), 3)
                val delay = Delay(holderResult)
                // launch returns without waiting, so this action is dispatched while the coroutine
                // started above may still be running.
                launcher.dispatch(InteractorAction(delay))
                return Unit
            }
            8 -> {
                val interactor = captured as Interactor
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // Unlike the other forwarding branches, this one passes updateChangedFlags(7) and
                // puts the flags before the composer.
                interactor.render(ComposerUtils.updateChangedFlags(7), composer)
                return Unit
            }
            9 -> {
                val info = captured as PaymentDetails
                val composer = p1 as Composer
                (p2 as Int).javaClass
                ComposableContent.show(info, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val host = captured as GestureNode
                val gesture = p1 as Gesture
                val duration = p2 as Duration
                // The gesture in p1 is not used. Only the duration reaches GestureSuspend, which
                // is launched in the node's scope without waiting.
                CoroutineLauncher.launch(host.coroutineScope(), null, GestureSuspend(host, duration, null, 0), 3)
                return Unit
            }
            11 -> {
                val host = captured as AnimatedHost
                val composer = p1 as Composer
                (p2 as Int).javaClass
                host.render(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
            12 -> {
                val host = captured as SheetConfig
                val bounds = p1 as units.Bounds
                val offset = units.Velocity.height((p2 as units.Velocity).packedValue)
                // Maps each step to an offset: Hidden at the full offset, PartiallyExpanded at
                // half of it, and Expanded at the offset minus the low 32-bit value of bounds,
                // clamped at zero. LinkedHashMap keeps that insertion order.
                val map = LinkedHashMap<SheetStep, Float>()
                var target = SheetStep.Hidden
                map[target] = offset
                // With offset 1000 and a low value of 800, the map is Hidden 1000,
                // PartiallyExpanded 500 and Expanded 200. A low value of 300 fails 300 > 500,
                // leaving Hidden 1000 and Expanded 700. skipPartiallyExpanded also drops the half
                // step.
                if ((bounds.packedValue and 0xffffffffL).toInt() > offset / 2 && !host.skipPartiallyExpanded) {
                    map[SheetStep.PartiallyExpanded] = offset / 2.0f
                }
                val i = (bounds.packedValue and 0xffffffffL).toInt()
                // A low value of 0 adds no Expanded entry; with a non-negative offset it also
                // fails the half-step test, so Hidden is the only anchor.
                if (i != 0) {
                    map[SheetStep.Expanded] = Math.max(0.0f, offset - i)
                }
                val state = StateMapHolder(map)
                // A target ordinal of 0 keeps Hidden, and 1 uses Expanded if present. Ordinal 2
                // prefers PartiallyExpanded, then Expanded. Each falls back to Hidden when its
                // choices are absent, and any other ordinal throws.
                val ordinal = ((host.anchoredState.targetValueState as State).value as SheetStep).ordinal
                if (ordinal != 0) {
                    val step: SheetStep
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw androidx.fragment.app.y_2()
                        }
                        step = SheetStep.PartiallyExpanded
                        if (!map.containsKey(step)) {
                            val alt = SheetStep.Expanded
                            if (map.containsKey(alt)) {
                                target = alt
                            }
                        } else {
                            target = step
                        }
                    } else {
                        val alt = SheetStep.Expanded
                        if (map.containsKey(alt)) {
                            target = alt
                        }
                    }
                }
                return Pair(state, target)
            }
            13 -> {
                val host = captured as HostState
                val composer = p1 as Composer
                (p2 as Int).javaClass
                AnimatorScale.show(host, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val align = captured as Alignment
                val bounds = p1 as units.Bounds
                val constraint = p2 as units.Constraint
                // Aligns using the high 32 bits of bounds and places the result in the high half
                // of the packed value; the low half is always zero.
                val packed = align.align(0, (bounds.packedValue shr 32).toInt(), constraint).toLong() shl 32 or (0L and 0xffffffffL)
                return units.Packed(packed)
            }
            15 -> {
                val align = captured as AlignmentHolder
                val bounds = p1 as units.Bounds
                val constraint = p2 as units.Constraint
                // Mirrors case 14 using the low 32 bits, and the constraint is not passed to
                // align. Masking with 0xffffffffL keeps a negative result from filling the high
                // half with sign bits.
                val packed = (0L shl 32) or (align.align(0, (bounds.packedValue and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return units.Packed(packed)
            }
            16 -> {
                val align = captured as Bias
                val bounds = p1 as units.Bounds
                val constraint = p2 as units.Constraint
                // Passes the whole packed bounds and the constraint to align unchanged and wraps
                // the returned long.
                val packed = align.align(0L, bounds.packedValue, constraint)
                return units.Packed(packed)
            }
            17 -> {
                val activity = captured as IntentConfirmationChallengeActivity
                val composer = p1 as Composer
                val flags = p2 as Int
                val i = IntentConfirmationChallengeActivity.P
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var scope = composer.rememberedValue()
                    val empty = ComposerEmpty2.EMPTY
                    if (scope === empty) {
                        // The MutableState is created once with TRUE. The bridge and the content
                        // lambda below both work on this same state object.
                        scope = ComposerUtils.stateOf(java.lang.Boolean.TRUE)
                        composer.updateRememberedValue(scope)
                    }
                    val state = scope as MutableState
                    val changed = composer.changed(activity)
                    var bridge = composer.rememberedValue()
                    // The bridge is recreated when the activity changes and then handed to
                    // launchEffect under the "BridgeEvents" key.
                    if (changed || bridge === empty) {
                        bridge = SuspendContinuation(activity, state, null, 6)
                        composer.updateRememberedValue(bridge)
                    }
                    ComposerUtils.launchEffect(composer, "BridgeEvents", bridge as SuspendFunction2)
                    ResultCallbackHolder.layout(null, null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, Color.defaultColor, 0L,
                        ComposableLambdas.composableLambda(1651918913, ComposeLambda(11, activity, state), composer), composer, 0, 12779520, 98303)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val host = captured as ComposeLambdaHost
                val composer = p1 as Composer
                (p2 as Int).javaClass
                ComposeLayoutHelper.show(host, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The search starts at startIndex with case-sensitive matching.
                val index = StringUtils.indexOfAny(sequence, delimiters, startIndex, false)
                // A match pairs its index with length 1, because every delimiter is a single char.
                // For example, delimiters ',' and ';' in "a;b,c" from 0 give Pair(1, 1); no match
                // returns null.
                if (index >= 0) {
                    val first: Int = index
                    val second: Int = 1
                    return Pair(first, second)
                }
                return null
            }
            20 -> {
                val host = captured as ComposerHost
                val composer = p1 as Composer
                (p2 as Int).javaClass
                Hashes.show(host, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val host = captured as SheetsHost
                val composer = p1 as Composer
                val flags = p2 as Int
                // Unlike the forwarding branches, this one checks the incoming flags itself and
                // calls SheetsHolder.show with fixed arguments.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    SheetsHolder.show(host, 16, composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val factory = captured as ComposerFactory
                (p1 as Int).javaClass
                // The three type checks are independent, so an object that is both a StateHolder
                // and a RecomposeScope is handled by both blocks.
                if (p2 is StateHolder) {
                    val holder = p2
                    var set = factory.observedStates as ObserverSet?
                    if (set == null) {
                        // observedStates is created on the first StateHolder and reused
                        // afterwards.
                        set = ObserverSet()
                        factory.observedStates = set
                    }
                    set.plusAssign(holder)
                    (factory.collector as ObserverCollector).add(holder)
                }
                if (p2 is ChangeRecord) {
                    factory.record(p2)
                }
                if (p2 is RecomposeScope) {
                    p2.release()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }
            24 -> {
                val host = captured as ScopeHolder
                val set = p1 as Set<*>
                val update = p2 as SnapshotRef
                // Runs Hashes2(9, set, host) on every occupied observer slot, sends Unit to every
                // channel and then clears the channel set. The SnapshotRef in p2 is not used.
                synchronized(host.lock) {
                    val c2 = host.observers
                    val action = Hashes2(9, set, host)
                    val b = c2.elements
                    val a2 = c2.metadata
                    // Metadata holds one long per group of eight slots, one byte per slot, read
                    // from the low byte up, and i is the index of the last group. An empty
                    // metadata array gives a negative i, so nothing is visited.
                    val i = a2.size - 2
                    // Walks the occupied slots: a control byte below 0x80 marks a full slot.
                    if (i >= 0) {
                        var i1 = 0
                        while (true) {
                            var l1 = a2[i1]
                            // When this test fails, the whole group is skipped without reading its
                            // bytes.
                            if ((l1.inv() shl 7 and l1 and -9187201950435737472L.inv().inv() and -9187201950435737472L) != -9187201950435737472L) {
                                // For groups before the last one, (i1 - i).inv() is non-negative,
                                // so i2 is 8. On the last group it is -1, ushr 31 gives 1, and
                                // only 7 slots are read before the loop stops.
                                val i2 = 8 - (((i1 - i).inv()) ushr 31)
                                for (i3 in 0 until i2) {
                                    if ((l1 and 255L) < 128L) {
                                        action.invoke(b[(i1 shl 3) + i3])
                                    }
                                    l1 = l1 shr 8
                                }
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (i1 == i) {
                                break
                            }
                            i1++
                        }
                    }
                    val e = host.channels
                    val b2 = e.elements
                    val a3 = e.metadata
                    val i1b = a3.size - 2
                    if (i1b >= 0) {
                        var i2 = 0
                        while (true) {
                            var l1 = a3[i2]
                            // trySend is called from a non-suspending function, so it cannot wait
                            // for a receiver while host.lock is held.
                            if ((l1.inv() shl 7 and l1 and -9187201950435737472L) != -9187201950435737472L) {
                                val i3 = 8 - (((i2 - i1b).inv()) ushr 31)
                                for (i4 in 0 until i3) {
                                    if ((l1 and 255L) < 128L) {
                                        (b2[(i2 shl 3) + i4] as SignalChannel).trySend(Unit)
                                    }
                                    l1 = l1 shr 8
                                }
                                if (i3 != 8) {
                                    break
                                }
                            }
                            if (i2 == i1b) {
                                break
                            }
                            i2++
                        }
                    }
                    // Clearing after the sends means each channel present now gets one signal per
                    // call and must be added again to be signalled again.
                    host.channels.clear()
                }
                return Unit
            }
            25 -> {
                val host = captured as StateFlowHolder
                val set = p1 as Set<*>
                val update = p2 as SnapshotRef
                synchronized(host.lock) {
                    // Changes are recorded only when the state is at or past Idle in StateTag
                    // order; otherwise the set is ignored and nothing is resumed.
                    if ((host.state.value as StateTag).compareTo(StateTag.Idle) >= 0) {
                        val target = host.pendingChanges
                        // An ObserverSetHolder is scanned slot by slot as in case 24, and any
                        // other Set is iterated normally. Both paths apply the same filter.
                        if (set is ObserverSetHolder) {
                            val m1 = (set as ObserverSetHolder).backingSet
                            val b = m1.elements
                            val a2 = m1.metadata
                            val i1 = a2.size - 2
                            if (i1 >= 0) {
                                var i2 = 0
                                while (true) {
                                    var l1 = a2[i2]
                                    if ((l1.inv() shl 7 and l1 and -9187201950435737472L.inv().inv() and -9187201950435737472L) != -9187201950435737472L) {
                                        val i3 = 8 - (((i2 - i1).inv()) ushr 31)
                                        for (i4 in 0 until i3) {
                                            if ((l1 and 255L) < 128L) {
                                                val o3 = b[(i2 shl 3) + i4]
                                                // 4 shr 2 is 1, so a StateObject is kept only when
                                                // isReadIn(1) holds; every other element is kept.
                                                if (!(o3 is StateObject) || o3.isReadIn(4 shr 2)) {
                                                    target.add(o3)
                                                }
                                            }
                                            l1 = l1 shr 8
                                        }
                                        if (i3 != 8) {
                                            break
                                        }
                                    }
                                    if (i2 == i1) {
                                        break
                                    }
                                    i2++
                                }
                            }
                        } else {
                            for (o3 in set) {
                                if (o3 is StateObject && !o3.isReadIn(0x04 shr 2)) {
                                    continue
                                }
                                target.add(o3)
                            }
                        }
                        // The continuation is taken under the lock but resumed only after the
                        // synchronized block ends, so the resumed code never runs with host.lock
                        // held.
                        anchorsResult = host.takeContinuation()
                    }
                }
                if (anchorsResult != null) {
                    val a2 = Unit
                    (anchorsResult as ContinuationK).resumeWith(Result.success(a2))
                }
                return Unit
            }
            26 -> {
                val host = captured as ListenerHolder
                val set = p1 as Set<*>
                val update = p2 as SnapshotRef
                synchronized(host.lock) {
                    // When observedSet is null, containsAny checks the changed set against
                    // host.observed; otherwise observedSet is scanned for any member of the
                    // changed set.
                    val e = host.observedSet
                    if (e == null) {
                        if (ListUtils.containsAny(set as Iterable<*>, host.observed)) {
                            resumeTarget = host.channel
                            anchorsResult = resumeTarget
                        }
                    } else {
                        val b = e.elements
                        val a2 = e.metadata
                        val i = a2.size - 2
                        if (i >= 0) {
                            var i1 = 0
                            l5@ while (true) {
                                var l1 = a2[i1]
                                if ((l1.inv() shl 7 and l1 and -9187201950435737472L) != -9187201950435737472L) {
                                    val i2 = 8 - (((i1 - i).inv()) ushr 31)
                                    for (i3 in 0 until i2) {
                                        if ((l1 and 255L) < 128L && set.contains(b[(i1 shl 3) + i3])) {
                                            resumeTarget = host.channel
                                            anchorsResult = resumeTarget
                                            // Breaking to l5 stops at the first match, so
                                            // host.channel is signalled at most once per call.
                                            break@l5
                                        }
                                        l1 = l1 shr 8
                                    }
                                    if (i2 != 8) {
                                        break
                                    }
                                }
                                if (i1 == i) {
                                    break
                                }
                                i1++
                            }
                        }
                    }
                }
                // The send happens only after the lock is released and only when a match was
                // found.
                if (anchorsResult != null) {
                    (resumeTarget as SignalChannel).trySend(Unit)
                }
                return Unit
            }
            27 -> {
                // Adapts a one-argument function. p1 is passed on, p2 must be Unit or the cast
                // throws, and the function's result is replaced by Unit.
                val fn = captured as Function1<Any?, Any?>
                val unit = p2 as Unit
                fn.invoke(p1)
                return Unit
            }
            28 -> {
                val host = captured as SavedPaymentHost
                val composer = p1 as Composer
                (p2 as Int).javaClass
                PaymentScreens.showSavedPayment(host, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Reached for any caseIndex not listed above, including values past 28 and
                // negative ones.
                val host = captured as SummaryHost
                val composer = p1 as Composer
                (p2 as Int).javaClass
                PaymentScreens.showSummary(host, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
