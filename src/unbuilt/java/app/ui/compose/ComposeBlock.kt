/*
 * Runs one of thirteen composable bodies: kinds 0 to 11 each have their own branch, and every
 * other value goes to the last one. Each branch reads a Composer and an Int of change flags from
 * its two arguments and returns Unit. Kinds 0, 1, 4, 6, 7 and 8 build a layout node by hand in the
 * same order: build the modifier, pick a box or row measure policy, start or reuse the node, set
 * its measure policy, composition locals, key hash and modifier, then run the children and close
 * the node. The other kinds hand arg and content to another composable. Because arg and content
 * are cast differently in each branch, kind must match what was captured, or a ClassCastException
 * follows.
 */
package app.ui.compose

import common.ComposeUiNodeSetter
import common.SemanticsBlock
import composablelambda.ComposableLambda
import flow.FlowState
import foundation.Backgrounds
import functions.ComposableContent
import functions.SuspendFunction2
import graphics.ColorConstants
import app.home.ComposeHelpers
import layers.LayerBlock
import layout.Arrangements
import layout.BoxChildAlignment
import app.dispatch2.BoxMeasure
import app.dispatch2.PaddingValues
import layout.Paddings
import layout.RowMeasure
import layout.RowScopeImpl
import layout.Sizes
import measure.LayoutModifiers
import navcompose.ComposeDestination
import navcompose.ContentDestination
import navhost.EntryProviders
import navigation.BackStackEntry
import node.ComposeNodeConstants
import positioning.LayoutCallback
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerUtils
import runtime.ObservedState
import runtime.StateHolder
import saveable.SaveableHolder
import semantics.PointerInputHelper
import tokens.ShapeKeyTokens
import tokens.TimeFieldTokens
import transitions.AnimatedScope
import ui.Alignment
import ui.EmptyModifier
import app.dispatch2.ModifierFactory

/**
 * Composable lambda bodies taking a composer and change flags, selected by [kind].
 * [arg] and [content] are the values the lambda captured.
 */
class ComposeBlock(
    val kind: Int,
    val arg: Any?,
    val content: Any?,
) : SuspendFunction2 {
    /**
     * In every branch p1 must be the Composer and p2 a Number holding the change flags; arg and
     * content are cast to whatever types that branch expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    // shouldExecute gets bit 0 of changed and whether the low two bits differ from
                    // 2, so changed = 2 gives (0, false) and changed = 3 gives (1, true). When it
                    // returns false the group is skipped. Kinds 1 to 9 use this same test.
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        val padded = Paddings.padding(EmptyModifier, SlotDefaults.SlotPadding)
                        val alignment =
                            if ((arg as SuspendFunction2?) == null) {
                                Alignment.AlignmentWhenAbsent
                            } else {
                                Alignment.AlignmentWhenPresent
                            }
                        // The child-alignment element is added after the padding, so it follows
                        // the padding in the modifier chain.
                        val aligned = padded.then(BoxChildAlignment(alignment))
                        val inner = content as SuspendFunction2
                        val measurePolicy = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                        val keyHash = ComposerUtils.currentKeyHash(composer)
                        val locals = composer.currentLocals()
                        // materialize receives the finished chain, so every modifier element must
                        // be added before this call.
                        val materialized = ModifierFactory.materialize(composer, aligned)
                        val factory = ComposeNodeConstants.Constructor
                        // startNode opens the node. A new node is built from the factory only
                        // while inserting; otherwise the existing node is reused, and the setters
                        // below apply to whichever one is current.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SetMeasurePolicy)
                        ComposerUtils.set(composer, locals, ComposeNodeConstants.SetCompositionLocals)
                        val setKeyHash = ComposeNodeConstants.SetCompositeKeyHash
                        // The key hash is written on first insertion, or later only when the
                        // composer's remembered value no longer equals the current hash.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUiNodeSetter.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, materialized, ComposeNodeConstants.SetModifier)
                        // The child content runs while the node is still open, before end(true)
                        // closes it.
                        inner.invoke(composer, 0)
                        composer.end(true)
                    } else {
                        // Skipping jumps to the end of the group, so no node calls are made on
                        // this pass.
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            1 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        val minWidth = ButtonDimensions.MinWidth
                        val minHeight = ButtonDimensions.MinHeight
                        // defaultMinSize wraps EmptyModifier first and the padding from arg wraps
                        // that result, so the minimum-size element comes before the padding in the
                        // chain.
                        val padded =
                            Paddings.padding(
                                Sizes.defaultMinSize(EmptyModifier, minWidth, minHeight),
                                arg as PaddingValues,
                            )
                        // The Center arrangement together with CenterVertically centres the row's
                        // children along both axes.
                        val arrangement = Arrangements.Center
                        val vertical = Alignment.CenterVertically
                        val rowContent = content as ComposableContent
                        val measurePolicy = RowMeasure.rowMeasurePolicy(arrangement, vertical, composer, 54)
                        val keyHash = ComposerUtils.currentKeyHash(composer)
                        val locals = composer.currentLocals()
                        val materialized = ModifierFactory.materialize(composer, padded)
                        val factory = ComposeNodeConstants.Constructor
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SetMeasurePolicy)
                        ComposerUtils.set(composer, locals, ComposeNodeConstants.SetCompositionLocals)
                        val setKeyHash = ComposeNodeConstants.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUiNodeSetter.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, materialized, ComposeNodeConstants.SetModifier)
                        // The row content is called with RowScopeImpl as its first argument, then
                        // the composer.
                        rowContent.invoke(RowScopeImpl, composer, 6)
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            2 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        // arg must be a TextStyleSet; its style is provided to the content lambda,
                        // and this branch emits no node of its own.
                        TextStyleProvider.provide((arg as TextStyleSet).style, content as ComposableLambda, composer, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            3 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    // state is cast before the skip test, so a wrong arg type fails even on a pass
                    // that would be skipped.
                    val state = arg as StateHolder
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        val tagged = LayoutModifiers.layoutId(EmptyModifier, "indicator")
                        val stateChanged = composer.changedInstance(state)
                        var layerBlock = composer.rememberedValue()
                        // The LayerBlock is rebuilt and stored when the composer reports a
                        // different state instance or the slot is still empty; otherwise the
                        // stored block is reused.
                        if (stateChanged || layerBlock === ComposerDefaults.Empty) {
                            layerBlock = LayerBlock(state, 4)
                            composer.updateRememberedValue(layerBlock)
                        }
                        // The chain is layoutId "indicator", then the graphics layer, then a
                        // background in content's indicatorColor with the shape resolved from
                        // IndicatorShape. BoxMeasure.box gets this modifier and no child content.
                        @Suppress("UNCHECKED_CAST")
                        BoxMeasure.box(
                            Backgrounds.background(
                                ColorConstants.graphicsLayerBlock(tagged, layerBlock as (Any?) -> Unit),
                                (content as IndicatorColors).indicatorColor,
                                ShapeResolver.fromToken(ShapeKeyTokens.IndicatorShape, composer),
                            ),
                            composer,
                            0,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            4 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        // Here arg is the box content and content is the scope passed to it, the
                        // reverse of kind 0, where content holds the child lambda.
                        val boxContent = arg as ComposableLambda
                        val scope = content as BoxContentScope
                        val measurePolicy = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                        val keyHash = ComposerUtils.currentKeyHash(composer)
                        val locals = composer.currentLocals()
                        // No modifier elements are added, so materialize receives only
                        // EmptyModifier.
                        val materialized = ModifierFactory.materialize(composer, EmptyModifier)
                        val factory = ComposeNodeConstants.Constructor
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SetMeasurePolicy)
                        ComposerUtils.set(composer, locals, ComposeNodeConstants.SetCompositionLocals)
                        val setKeyHash = ComposeNodeConstants.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUiNodeSetter.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, materialized, ComposeNodeConstants.SetModifier)
                        boxContent.invoke(scope, composer, 6)
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            5 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        val block = arg as ComposableContent
                        // content may be null by its type, but the !! below throws
                        // NullPointerException when it is.
                        val scope = content as ItemScope?
                        block.invoke(scope!!, composer, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            6 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        val state = arg as TimePickerState
                        val colors = content as TimePickerColors
                        // The row lays the fields out from the start edge and aligns them to its
                        // top.
                        val measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.Start, Alignment.Top, composer, 0)
                        val keyHash = ComposerUtils.currentKeyHash(composer)
                        val locals = composer.currentLocals()
                        val empty = EmptyModifier
                        val materialized = ModifierFactory.materialize(composer, empty)
                        val factory = ComposeNodeConstants.Constructor
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SetMeasurePolicy)
                        ComposerUtils.set(composer, locals, ComposeNodeConstants.SetCompositionLocals)
                        val setKeyHash = ComposeNodeConstants.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUiNodeSetter.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, materialized, ComposeNodeConstants.SetModifier)
                        // Both time fields are sized FieldWidth by FieldHeight; the separator
                        // between them has its own width and height.
                        val fieldWidth = TimeFieldTokens.FieldWidth
                        val fieldHeight = TimeFieldTokens.FieldHeight
                        // Hour field: 24-hour value, or 12-hour value where 0 and 12 show as 12.
                        TimeInput.timeField(
                            Sizes.size(empty, fieldWidth, fieldHeight),
                            if (state.is24Hour()) {
                                // The % 24 wraps the hour in 24-hour mode: 13 shows as 13, and 25
                                // would show as 1.
                                state.hour() % 24
                            } else if (state.hour() % 12 == 0) {
                                12
                            } else if (TimeInput.isAfternoon(state)) {
                                state.hour() - 12
                            } else {
                                state.hour()
                            },
                            state,
                            0,
                            colors,
                            composer,
                            3078,
                        )
                        // The separator is emitted between the two calls, so the row reads hour,
                        // separator, minute.
                        TimeInput.separator(
                            Sizes.size(empty, TimeInput.SeparatorWidth, TimeFieldTokens.SeparatorHeight),
                            composer,
                            6,
                        )
                        // The minute value is passed unchanged, with 1 in the place where the hour
                        // call passed 0.
                        TimeInput.timeField(
                            Sizes.size(empty, fieldWidth, fieldHeight),
                            state.minute(),
                            state,
                            1,
                            colors,
                            composer,
                            3078,
                        )
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            7 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        val state = arg as ObservedState
                        // The LayoutCallback is created only while the slot is empty. Unlike kinds
                        // 3 and 8, there is no changed-instance check, so it keeps the state it
                        // was first built with.
                        var callback = composer.rememberedValue()
                        if (callback === ComposerDefaults.Empty) {
                            callback = LayoutCallback(state, 4)
                            composer.updateRememberedValue(callback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function = callback as (Any?) -> Unit
                        val positioned = LayoutModifiers.onPositioned(EmptyModifier, function)
                        val inner = content as ComposableLambda
                        val measurePolicy = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                        val keyHash = ComposerUtils.currentKeyHash(composer)
                        val locals = composer.currentLocals()
                        val materialized = ModifierFactory.materialize(composer, positioned)
                        val factory = ComposeNodeConstants.Constructor
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SetMeasurePolicy)
                        ComposerUtils.set(composer, locals, ComposeNodeConstants.SetCompositionLocals)
                        val setKeyHash = ComposeNodeConstants.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUiNodeSetter.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, materialized, ComposeNodeConstants.SetModifier)
                        // ComposeHelpers.invokeAndEnd replaces the explicit content call and
                        // end(true) used in kind 0; no other end follows in this branch.
                        ComposeHelpers.invokeAndEnd(0, inner, composer, composer, true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            8 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    val text = arg as String
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        // A different text instance rebuilds the SemanticsBlock, so the semantics
                        // follow the current string.
                        val textChanged = composer.changedInstance(text)
                        var semanticsBlock = composer.rememberedValue()
                        if (textChanged || semanticsBlock === ComposerDefaults.Empty) {
                            semanticsBlock = SemanticsBlock(text, 12)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function = semanticsBlock as (Any?) -> Unit
                        val described = PointerInputHelper.semantics(EmptyModifier, false, function)
                        val inner = content as ComposableLambda
                        val measurePolicy = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                        val keyHash = ComposerUtils.currentKeyHash(composer)
                        val locals = composer.currentLocals()
                        val materialized = ModifierFactory.materialize(composer, described)
                        val factory = ComposeNodeConstants.Constructor
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SetMeasurePolicy)
                        ComposerUtils.set(composer, locals, ComposeNodeConstants.SetCompositionLocals)
                        val setKeyHash = ComposeNodeConstants.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUiNodeSetter.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, materialized, ComposeNodeConstants.SetModifier)
                        ComposeHelpers.invokeAndEnd(0, inner, composer, composer, true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            9 ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        (arg as ComposableContent).invoke(content as FlowState, composer, 6)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    kotlin.Unit
                }
            10 ->
                run {
                    val composer = p1 as Composer
                    // Kinds 10, 11 and the fallback skip only when the low two bits equal 2 and
                    // the composer is skipping. changed = 2 skips only while the composer is
                    // skipping, and changed = 0 or 3 always runs the content.
                    if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd()
                    } else {
                        (arg as ContentDestination).content.invoke(content as BackStackEntry, composer, 0)
                    }
                    kotlin.Unit
                }
            11 ->
                run {
                    val composer = p1 as Composer
                    if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd()
                    } else {
                        // The SaveableHolder from arg and the content lambda are passed together
                        // to EntryProviders.provide.
                        EntryProviders.provide(arg as SaveableHolder, content as ComposableLambda, composer, 0)
                    }
                    kotlin.Unit
                }
            else ->
                run {
                    val composer = p1 as Composer
                    val changed = (p2 as Number).toInt()
                    // Every kind above 11, and every negative kind, lands here. entry is cast
                    // before the skip test, so an arg that is not a BackStackEntry fails even when
                    // the group is skipped.
                    val entry = arg as BackStackEntry
                    if ((changed and 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd()
                    } else {
                        // The entry's destination must be a ComposeDestination. Its content is
                        // called with content as the AnimatedScope and the entry itself.
                        val destination = entry.destination
                        (destination as ComposeDestination).content.invoke(content as AnimatedScope, entry, composer, 0)
                    }
                    kotlin.Unit
                }
        }
}
