/*
 * Holds several composable bodies in one class and runs the one chosen by switchIndex each time
 * invoke is called with a scope or value, a ComposerCore and an Int of change flags. Most branches
 * first fold the argument's own change state into those flags, then ask the composer whether to
 * run. When the composer declines, they call skipToGroupEnd so it moves past that group. Branch 5
 * differs: it wraps its work in a replace group and returns an animation spec picked from the
 * phase change of a TransitionSegment. Indices without a branch return Unit.
 */
package app.ui

import animation.AnimationSpecs
import animation.Easings
import animation.TransitionSegment
import animation.TweenAnimation
import colors.ColorConstants
import colors.ColorValues
import com.dalvitra.finanzas.directo.R
import app.ui.compose.ButtonComposable
import components.ColorHelpers
import app.ui.ContentColors
import app.ui.ThemedContentLambda
import app.ui.screens.ModifierExtensions
import font.FontWeights
import font.TextStyleHolder
import functions.ComposableContent
import functions.SuspendFunction2
import geometry.BoxedDp
import geometry.ConstraintsOps
import geometry.ConstraintsValue
import layout.ArrangementSpecs
import layout.BoxContentScope
import layout.BoxLayouts
import app.dispatch2.ButtonScope
import layout.ColumnContentScope
import layout.ColumnPolicies
import app.dispatch2.PaddingModifiers
import layout.RowPolicies
import layout.SizeModifiers
import lazy.ListItemScope
import measure.LayoutMeasureScope
import measure.MeasurableNode
import modifier.AlignmentCompanion
import modifier.ComposedModifiers
import modifier.ModifierCompanion
import node.NodeSetters
import outline.OutlinedHelpers
import params.DefaultParams
import expenses.ui.ComponentTokens
import expenses.ui.SharedPlaceholders
import placement.ActionRoute
import placement.StateHelpers
import resources.CursorUtils
import app.address.ActionRouter
import runtime.ComposerCore
import runtime.NodeUpdater
import semantics.TestTags
import style.TextAlignment
import summary.SummaryBlock
import textstyle.TextStyleValue
import theme.BrandColors
import theme.BrandThemeLocals
import units.TextUnits
import util.CollectionUtils
import app.ui2.PickerScreen
import visibility.VisibilityScope

/**
 * Composable lambda selected by [switchIndex].
 */
internal class ComposableLambda(
    @JvmField val switchIndex: Int,
) : ComposableContent {

    /**
     * Branches cast the arguments to the types they expect, so a wrong type throws
     * ClassCastException instead of falling through; the else branch reads none of them.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        when (switchIndex) {
            // Branches 0 and 1 emit nothing. They pass the composer the low flag bit and whether
            // the flags masked with 0x11 differ from 0x10, and skip the group when it declines.
            0 -> {
                val rowScope = first as ButtonScope
                val composer = second as ComposerCore
                val changed = third as Int
                if (!composer.shouldExecute(changed and 0x1, (changed and 0x11) != 0x10)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val rowScope = first as ButtonScope
                val composer = second as ComposerCore
                val changed = third as Int
                if (!composer.shouldExecute(changed and 0x1, (changed and 0x11) != 0x10)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val label = first as FieldLabel
                val composer = second as ComposerCore
                var changed = third as Int
                // When both 0x6 bits are clear, the flags say nothing yet about label, so the
                // composer is asked: a changed label ORs in 4 and an unchanged one ORs in 2. For
                // example, flags of 0 with a changed label become 4.
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(label)) 4 else 2)
                }
                // With flags of 4, masking with 0x13 gives 0, which is not 18, so the second
                // argument is true; flags of 18 give false, which lets the composer skip.
                if (composer.shouldExecute(changed and 0x1, (changed and 0x13) != 18)) {
                    // Only the bits under 0xE are passed on, so the callee gets the label's change
                    // state worked out above and none of the caller's other bits.
                    TextFieldComposables.labelContent(label, null, null, composer, changed and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val label = first as FieldLabel
                val composer = second as ComposerCore
                var changed = third as Int
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(label)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x1, (changed and 0x13) != 18)) {
                    TextFieldComposables.labelContent(label, null, null, composer, changed and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Branch 4 accepts only a null first argument; anything else throws
                // ClassCastException, the same exception a failed cast would give.
                if (first != null) {
                    throw ClassCastException()
                }
                val composer = second as ComposerCore
                var changed = third as Int
                // Bit 0x8 chooses between changed and changedInstance for the null slot; either
                // result then becomes 4 or 2, as in branch 2.
                if ((changed and 0x6) == 0) {
                    val slotChanged =
                        if ((changed and 0x8) == 0) composer.changed(null) else composer.changedInstance(null)
                    changed = changed or (if (slotChanged) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x1, (changed and 0x13) != 18)) {
                    SlotComposables.slot(
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0f,
                        composer,
                        changed and 0xE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val state = first as TransitionSegment
                val composer = second as ComposerCore
                // The cast only checks that the flags are an Int; the value is not used
                // afterwards.
                third as Int
                // Every path through the spec choice below reaches the end(false) call, so this
                // group is always closed before the spec is returned.
                composer.startReplaceGroup(1849239065)
                val focused = InputPhase.Focused
                val unfocusedEmpty = InputPhase.UnfocusedEmpty
                // A change from Focused to UnfocusedEmpty gets AnimationSpecs.tween. A change from
                // UnfocusedEmpty to Focused, or from UnfocusedNotEmpty to UnfocusedEmpty, gets
                // TweenAnimation(83, 67, defaultEasing). Any other change falls through to the
                // spring.
                val spec: Any? = if (state.transitionsBetween(focused, unfocusedEmpty)) {
                    AnimationSpecs.tween(
                        67,
                        0,
                        Easings.defaultEasing,
                        2,
                    )
                } else if (!state.transitionsBetween(unfocusedEmpty, focused) &&
                    !state.transitionsBetween(InputPhase.UnfocusedNotEmpty, unfocusedEmpty)
                ) {
                    AnimationSpecs.spring(0f, 0f, null, 7)
                } else {
                    val easing = Easings.defaultEasing
                    TweenAnimation(83, 67, easing)
                }
                // The spec is computed before this call, so it is returned only after the group
                // has been closed.
                composer.end(false)
                spec
            }
            6 -> {
                val rowScope = first as ButtonScope
                val composer = second as ComposerCore
                val changed = third as Int
                // Unlike branches 0 and 1, this branch draws a label when the composer agrees to
                // run.
                if (composer.shouldExecute(changed and 0x1, (changed and 0x11) != 0x10)) {
                    // Renders the text "Cancelar", with zero or null for most style arguments; the
                    // trailing integers are passed through as given.
                    ButtonComposable.styledText(
                        "Cancelar",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Branch 7 only checks the type of first and returns Unit, emitting nothing and
                // never touching the composer.
                val rowScope = first as ColumnContentScopeOrButton.Button
                Unit
            }
            else -> Unit
        }
}
