/*
 * Draws a surface. It derives the container color for the given elevation, converts spacing to
 * pixels with the current density, and builds the surface modifier from modifier, state, that
 * color and insets. It then adds a semantics block and a pointer-input handler, and emits a box
 * node that holds content. Both the semantics block and the handler are kept in the composer's
 * remembered slots and reused on later passes. When the change flags allow skipping, none of this
 * runs and the group is skipped.
 */
package app.ui.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import common.ComposeUiNodeSetter
import composablelambda.ComposableLambda
import focus.FocusAction
import foundation.Border
import functions.SuspendFunction2
import graphics.Shape
import app.home.ComposeHelpers
import app.dispatch2.BoxMeasure
import node.ComposeNodeConstants
import platform.CompositionLocals
import pointer.PointerInputModifiers
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerUtils
import semantics.PointerInputHelper
import ui.Alignment
import ui.Modifier
import app.dispatch2.ModifierFactory
import unit.Density

/**
 * Applies the container color, shape and border to [modifier] and lays out
 * [content] in a box on top of it.
 */
class ScaffoldContent(
    val modifier: Modifier,
    val state: Shape,
    val containerColor: Long,
    val elevation: Float,
    val insets: Border,
    val spacing: Float,
    val content: ComposableLambda,
) : SuspendFunction2 {
    /**
     * p1 must be the Composer and p2 a Number of change flags; the result is Unit on both paths.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // This uses the same skip test as the ComposeBlock bodies: bit 0 of changed, and whether
        // the low two bits differ from 2.
        val shouldRun = composer.shouldExecute(changed and 1, (changed and 3) != 2)
        val unit = kotlin.Unit
        if (shouldRun) {
            val proxy = Dimensions.surfaceColor(containerColor, elevation, composer)

            val density = composer.consume(CompositionLocals.LocalDensity) as Density

            // spacing is converted with the density read from LocalDensity just above, and the
            // pixel value goes to surfaceModifier.
            val spacingPx = density.toPx(spacing)

            val behaviorModifier =
                Dimensions.surfaceModifier(modifier, state, proxy, insets, spacingPx)

            var focusCleaner = composer.rememberedValue()
            val empty = ComposerDefaults.Empty
            // The FocusAction is created only when the remembered slot is empty, then reused on
            // every later pass.
            if (focusCleaner === empty) {
                focusCleaner = FocusAction(18)
                composer.updateRememberedValue(focusCleaner)
            }

            @Suppress("UNCHECKED_CAST")
            val modifierWithFocusClearing =
                PointerInputHelper.semantics(
                    behaviorModifier,
                    false,
                    focusCleaner as (Any?) -> Unit,
                )

            var handler = composer.rememberedValue()
            // The handler is remembered the same way, after the focus block:
            // ScrollDefaults.pointerHandler is stored on the first pass and never replaced.
            if (handler === empty) {
                handler = ScrollDefaults.pointerHandler
                composer.updateRememberedValue(handler)
            }

            val gapFixerModifier =
                PointerInputModifiers.pointerInput(
                    modifierWithFocusClearing,
                    unit,
                    handler as PointerInputEventHandler,
                )

            // The measure policy takes true as its second argument, where the ComposeBlock boxes
            // pass false.
            val measurePolicy =
                BoxMeasure.measurePolicy(
                    Alignment.TopStart,
                    true,
                )

            val keyHash = ComposerUtils.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierFactory.materialize(composer, gapFixerModifier)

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

            ComposeHelpers.invokeAndEnd(
                0,
                content,
                composer,
                composer,
                true,
            )

            // Returning here keeps the skipToGroupEnd call below for the path that does not run.
            return unit
        }
        composer.skipToGroupEnd()
        return unit
    }
}
