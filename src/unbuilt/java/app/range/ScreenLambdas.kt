/*
 * Packs many unrelated two-argument callbacks into one function class, where the `kind` fixed at
 * construction decides which branch `invoke` runs. Kinds 0 through 28 each have their own branch,
 * and every other value falls through to the header-row branch. Most branches take a ComposerState
 * and a changed-bit Int, then either emit a label or icon or tell the composer to skip. The other
 * branches read fields from a holder, build a saved list, combine or describe task contexts, or
 * snapshot a scroller. No instance holds mutable state, so one instance can be invoked repeatedly
 * and each call depends only on its arguments.
 */
package app.range

import androidx.datastore.preferences.protobuf.k1_2
import animation.AnimationSpecs
import animation.Easings
import backicons.BackArrowIcon
import cards.CardPreviews
import closeicons.CloseIcon
import collections.Lists
import colors.AppColors
import com.dalvitra.finanzas.directo.R
import context.CombinedTaskContext
import context.EmptyTaskContext
import context.Interceptor
import context.InterceptorKey
import context.TaskContext
import context.TaskContextElement
import fonts.FontWeights
import gestures.DragOrientation
import graphics.Colors
import graphics.Tints
import images.Painters
import layout.RowPolicies
import layout.SizeModifiers
import layout.Spacing
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierTools
import node.NodeUpdates
import app.ui.compose.IconView
import panels.PanelContent
import resources.Strings
import runtime.ComposeOps
import runtime.ComposerState
import saving.SaveScope
import scrolling.ScrollerState
import style.FlagSet
import style.StyleFlag
import style.StyleHolder
import theme.Palette
import theme.ThemeLocals
import units.TextUnits
import widgets.IconComposables
import widgets.Label
import widgets.TypeScale
import widgets.TypeScaleLocals

// Several two-argument lambdas sharing one class; `kind` selects the body.
class ScreenLambdas(private val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * This secondary constructor ignores its first parameter and forwards only `kind`, so
     * ScreenLambdas(5, 3) behaves exactly like ScreenLambdas(3).
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Each branch casts its arguments to the types it expects, so passing the wrong type for the
     * chosen kind throws at the cast. Drawing branches return Unit, while the other branches
     * return the computed value.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 3 ignore arg1 and return the `value` of the holder passed as arg2.
            0 -> (arg2 as ValueBox).value
            1 -> (arg2 as StyleHolder).value
            2 -> {
                // Builds a two-element list for saving. The first element is the flag, wrapped in
                // a new StyleFlag and passed through the registry's flag saver in this scope. The
                // second element is the state's `extra`, which is stored unchanged.
                val scope = arg1 as SaveScope
                val state = arg2 as FlagSet
                val flag = state.flag
                Lists.fromArray(
                    arrayOf<Any?>(
                        SaveFunctions.save(StyleFlag(flag), SaverRegistry.flagSaver, scope),
                        state.extra
                    )
                )
            }
            3 -> (arg2 as StyleFlag).value
            4 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                // Only the low two bits of `changed` are used. The second argument is false only
                // when those bits equal exactly 2. For example, changed = 2 gives (0, false),
                // changed = 3 gives (1, true) and changed = 0 gives (0, true). Every drawing
                // branch below repeats this check.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Loads the icon and the edit string through the composer, then takes the tint
                    // from the palette read from the theme locals. It draws the icon with a square
                    // size modifier.
                    val painter = Painters.load(R.drawable.stripe_ic_material_more_vert, 0, composer)
                    val string = Strings.get(R.string.stripe_edit, composer)
                    val color = (composer.read(ThemeLocals.palette) as Palette).iconColor
                    IconView.show(painter, string, SizeModifiers.size(BaseModifier.instance, 24), color, composer, 392, 0)
                } else {
                    // When the check fails, nothing is emitted and the composer skips the rest of
                    // this group. Every drawing branch ends the same way.
                    composer.skipRest()
                }
                Unit
            }

            5 -> {
                // Ignores arg2 and passes freshly built changed flags, together with the composer
                // taken from arg1. Kinds 25 to 27 follow the same pattern.
                PanelContent.draw(ComposeOps.changedFlags(1), arg1 as ComposerState)
                Unit
            }
            6 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws the close-card title in bold at the primary text color, with a larger
                    // font size than the small "Auto" label in kind 15.
                    val fontSize = TextUnits.sp(18)
                    val weight = FontWeights.bold
                    Label.draw(
                        "Cerrar tarjeta de crédito", null, AppColors.primaryText, null, fontSize, null, weight, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }

            7 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws the back-arrow vector icon with a spoken description and the primary
                    // text tint.
                    IconComposables.vectorIcon(BackArrowIcon.get(), "Atrás", null, AppColors.primaryText, composer, 48, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            // Returns arg1 unchanged as a Boolean and ignores arg2. This throws if arg1 is not a
            // Boolean.
            8 -> arg1 as Boolean
            // Kinds 9 and 10 run the same code and return the context in arg1 plus the element in
            // arg2.
            9 -> (arg1 as TaskContext).plus(arg2 as TaskContextElement)
            10 -> (arg1 as TaskContext).plus(arg2 as TaskContextElement)
            // Builds the same timed animation spec on every call and never reads either argument.
            11 -> AnimationSpecs.timed(300, 0, Easings.standard, 2)
            12 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws a vector icon without a content description, tinted with a fixed
                    // color.
                    IconComposables.vectorIcon(k1_2.L(), null, null, Colors.of(4293870660L), composer, 3120, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            13 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws the close icon with the description "Cerrar", tinted with a fixed
                    // color.
                    IconComposables.vectorIcon(CloseIcon.get(), "Cerrar", null, Colors.of(4288455599L), composer, 3120, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            14 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Kinds 14 and 16 to 19 each draw one fixed, unstyled label, and only the text
                    // changes between them.
                    Label.draw(
                        "Meses", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            15 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val fontSize = TextUnits.sp(10)
                    val weight = FontWeights.medium
                    // Draws the small "Auto" tag with medium weight at the secondary text color.
                    Label.draw(
                        "Auto", null, AppColors.secondaryText, null, fontSize, null, weight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597446, 0, 262058
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }

            16 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    Label.draw(
                        "$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            17 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    Label.draw(
                        "Día (1–31)", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            18 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    Label.draw(
                        "0.00", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            19 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    Label.draw(
                        "$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            20 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws the payment-day label with medium weight and no other style overrides.
                    Label.draw(
                        "Día de pago", null, 0L, null, 0L, null, FontWeights.medium, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1572870, 0, 262078
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }

            21 -> {
                val left = arg1 as String
                val right = arg2 as TaskContextElement
                // Works as a fold step for building a context's text. An empty accumulator yields
                // just the element's text, and anything else appends ", " and the element. For
                // example, "" then A gives "A", and "A" then B gives "A, B".
                if (left.length == 0) right.toString() else "$left, $right"
            }

            // Adds an element to a context, keeping the interceptor outermost.
            22 -> {
                // Merges one element into a context so that the interceptor, if any, always ends
                // up outermost.
                val left = arg1 as TaskContext
                val keyU = arg2 as TaskContextElement
                var nextStep: TaskContext = keyU
                // Removing any element with the same key first means the new element replaces the
                // old one instead of appearing twice.
                val after = left.minusKey(keyU.key)
                val elementsBox = EmptyTaskContext.instance
                // If nothing is left after removal, the result is the element alone, because
                // `nextStep` still holds it.
                if (after !== elementsBox) {
                    val rotationBox = InterceptorKey.instance
                    val nextStepBox = after.get(rotationBox) as Interceptor?
                    if (nextStepBox == null) {
                        // When there is no interceptor, the new element wraps the remaining
                        // context. For example, A plus B gives Combined(B, A).
                        nextStep = CombinedTaskContext(keyU, after)
                    } else {
                        // When there is an interceptor, it is lifted out and placed on the
                        // outside.
                        val ordered = after.minusKey(rotationBox)
                        if (ordered === elementsBox) {
                            nextStep = CombinedTaskContext(nextStepBox, nextStep)
                        } else {
                            // Here other elements remain. For example, A with interceptor I, plus
                            // B, gives Combined(I, Combined(B, A)).
                            nextStep = CombinedTaskContext(nextStepBox, CombinedTaskContext(keyU, ordered))
                        }
                    }
                }
                nextStep
            }

            23 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws the clear icon with no description, no modifier and the default tint.
                    IconView.show(Painters.load(R.drawable.stripe_ic_clear, 0, composer), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }

            24 -> {
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Draws the warning about deleting a fixed expense as plain text with no style
                    // overrides.
                    Label.draw(
                        "Es un gasto fijo. Si lo eliminas, este pago no se va a volver a registrar solo para este período — si en realidad sí lo pagaste, vas a tener que capturarlo de nuevo a mano.",
                        null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            25 -> {
                CardPreviews.drawPanel(ComposeOps.changedFlags(1), arg1 as ComposerState)
                Unit
            }
            26 -> {
                CardPreviews.drawSummary(ComposeOps.changedFlags(1), arg1 as ComposerState)
                Unit
            }
            27 -> {
                CardPreviews.drawDetails(ComposeOps.changedFlags(1), arg1 as ComposerState)
                Unit
            }
            28 -> {
                val state = arg2 as ScrollerState
                // Returns a pair made of the scroller's current position and whether its
                // orientation is Vertical. Any other orientation gives false.
                Lists.pairOf(state.position.current(), (state.orientation.value as DragOrientation) == DragOrientation.Vertical)
            }

            // Header row: logo followed by the app name.
            else -> {
                // Any kind outside 0 to 28, including negative values, reaches this branch and
                // draws a header row with a logo followed by the app name.
                val composer = arg1 as ComposerState
                val changed = arg2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val alignment = Alignments.verticalCenter
                    // The row policy spaces its children apart and centers them vertically. It is
                    // read through the composer before the node starts.
                    val rowPolicy = RowPolicies.measurePolicy(Spacing.spacedBy(10), alignment, composer, 54)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.localsMap()
                    val base = BaseModifier.instance
                    val modifier = ModifierTools.materialize(composer, base)
                    val factory = NodeUpdates.nodeFactory
                    // The node is started first, then created when the composer is inserting or
                    // reused otherwise. Running these steps out of order would mismatch the
                    // composer's node tree.
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    // Pushes the policy, locals, key hash and modifier onto the node in this
                    // order. The extra update after the key hash runs between setting the key hash
                    // and setting the modifier.
                    ComposeOps.apply(composer, rowPolicy, NodeUpdates.setPolicy)
                    ComposeOps.apply(composer, locals, NodeUpdates.setLocals)
                    ComposeOps.apply(composer, keyHash, NodeUpdates.setKeyHash)
                    ComposeOps.update(composer, NodeUpdates.afterKeyHash)
                    ComposeOps.apply(composer, modifier, NodeUpdates.setModifier)
                    val icon = Painters.load(R.drawable.ic_dalvitra_logo, 0, composer)
                    val color = Tints.none
                    // Both children, the icon and then the label, are emitted inside the row node
                    // before it is closed.
                    IconComposables.painterIcon(icon, "Ledgerly", SizeModifiers.size(base, 30), color, composer, 3512)
                    Label.draw(
                        "Ledgerly", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.read(TypeScaleLocals.typeScale) as TypeScale).headerStyle, composer, 6, 0, 131070
                    )
                    // Closes the row node opened by startNode. Every child must be emitted before
                    // this call.
                    composer.end(true)
                } else {
                    composer.skipRest()
                }
                Unit
            }
        }
    }
}
