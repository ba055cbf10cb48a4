/*
 * Runs one of many small composable bodies or helper functions, chosen by the index fixed at
 * construction, behind a single two-argument function type. For most indices, invoke casts the
 * first argument to a Composer and the second to an Int of changed flags. It then asks the
 * composer whether the body must run: if so it emits text, an icon, an image or a box node, and if
 * not it skips to the group's end. Other indices map an expense input to its name, collect saved
 * input state into a map, or hand the work to StaticContent. The index is the only state and never
 * changes, so one instance always runs the same branch.
 */
package app.home2

import com.google.android.gms.internal.play_billing.t1_2
import com.dalvitra.finanzas.directo.R
import app.ui.compose.ButtonComposable
import app.ui.compose.ContentColors
import app.ui.compose.ContentColorsLocal
import app.ui.compose.IconView
import app.ui.compose.StripeResources
import app.ui.compose.StripeResourcesLocal
import components.SurfaceContainer
import draw.BackgroundModifiers
import app.budget.FixedExpenseInput
import fonts.FontWeights
import app.ui.screens.ModifierExtensions
import graphics.Color
import graphics.ColorConstants
import graphics.SolidBrush
import app.home.ComposeHelpers
import iconography.PainterIcon
import app.ui.common.SharedUtils
import layout.ArrangementHolderHelper
import app.dispatch2.BoxMeasure
import app.dispatch2.ColumnLayout
import layout.FieldSpec
import app.dispatch2.ModifierFactory
import app.dispatch2.PaddingModifiers
import app.dispatch2.RowLayout
import node.ComposeNodeConstants
import app.budget3.OnboardingScreens
import app.summary.StaticContent
import expenses.ui.ComponentTokens
import expenses.ui.ThemeColors
import paths.PathCommands
import previews.FormPreviews
import previews.SheetPreviews
import app.functions.Hashes
import runtime.Composer
import runtime.ComposerUtils
import saveable.InputValidator
import saveable.InputWrapper
import scaling.ImageScaling
import shapes.Dimens
import strings.CursorUtils
import symbols.CoroutineUtils
import app.theme3.AppThemeProvider
import ui.AlignmentCompanion
import ui.ComposedModifier
import ui.ModifierCompanion
import units.TextUnits
import vector.ImageVectorBuilder
import vector.VectorDefaults

/**
 * Function object whose behaviour is chosen only by index. Both arguments are untyped, so each
 * branch casts them itself. A wrong argument type for the chosen index fails with a
 * ClassCastException at the cast, not earlier.
 */
class BudgetComposableLambda(
    @JvmField val index: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Second constructor that ignores its first parameter and keeps only index, so both
     * constructor shapes build the same object.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Returns Unit for every composable branch, a String for index 15, a map or null for index 28,
     * and the second argument unchanged for any index with no branch of its own.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read up front for every call, but only branch 24 uses these two values, to size and
        // shape the icon box.
        val m = ModifierCompanion.instance
        val shape = ColorConstants.rectangleShape
        when (index) {
            0 -> {
                val composer = first as Composer
                val i = second as Int
                // Passes bit 0 of the flags and whether the low two bits differ from 2. For
                // example, flags 3 passes (1, true) and flags 2 passes (0, false). The composer
                // decides from these whether the body must run.
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Emits a fixed reminder-time label in semi-bold. The trailing integers are
                    // the changed and default masks for this call, so they must stay in step with
                    // the arguments that are actually supplied.
                    ButtonComposable.text(
                        "Hora del recordatorio", null, 0L, null, 0L, null, FontWeights.semiBold,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1572870, 0, 262078,
                    )
                } else {
                    // Keeps the composer's slot table aligned when the body is not re-executed.
                    // Every branch needs either the emitted content or this skip.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                // Delegates to SectionHeader with freshly computed changed flags and ignores the
                // second argument entirely.
                SectionHeader(ComposerUtils.updateChangedFlags(7), composer)
                return Unit
            }
            2 -> {
                val composer = first as Composer
                // Same pattern as branch 1 but for Spacer, with a different flag seed.
                Spacer(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
            // Moved whole into app/summary/StaticContent.kt, which builds.
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> return StaticContent(index).invoke(first as Composer, second as Int)
            // Not a composable. It maps a FixedExpenseInput to its name, so the first argument is
            // ignored and may be anything.
            15 -> return (second as FixedExpenseInput).name
            // Moved whole into app/summary/StaticContent.kt, which builds.
            16 -> return StaticContent(0, index).invoke(first as Composer, 0)
            17 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    // Draws a drawable that fills the available size and is scaled to fit, with no
                    // content description.
                    ModifierExtensions.image(
                        Hashes.painterResource(R.drawable.stripe_ic_cbc, 0, composer),
                        null,
                        ModifierFactory.fillMaxSize,
                        null,
                        ImageScaling.fit,
                        0.0f,
                        null,
                        composer,
                        25016,
                        104,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Close icon whose accessible label comes from a string resource and whose
                    // tint comes from the current theme's icon color. It therefore picks up theme
                    // changes on recomposition.
                    PainterIcon.icon(
                        Hashes.painterResource(R.drawable.stripe_ic_paymentsheet_close, 0, composer),
                        CursorUtils.stringResource(R.string.stripe_paymentsheet_close, composer),
                        null,
                        AppThemeProvider.current(composer).iconColor,
                        composer,
                        8,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = first as Composer
                // Runs the sheet preview with fresh flags. The changed flags from the caller are
                // not used.
                SheetPreviews.show(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
            20 -> {
                val composer = first as Composer
                FormPreviews.show(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
            21 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Back arrow tinted with the header content color and labelled "Atrás" for
                    // accessibility. Branch 23 emits exactly the same call.
                    IconView.icon(
                        CoroutineUtils.backIcon(),
                        "Atrás",
                        null,
                        ComponentTokens.headerContent,
                        composer,
                        3120,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    // Header title at 22 sp in bold, colored with the header content token. Its
                    // masks differ from branch 0 because more arguments are supplied.
                    ButtonComposable.text(
                        "Mis productos",
                        null,
                        ComponentTokens.headerContent,
                        null,
                        TextUnits.sp(22),
                        null,
                        FontWeights.bold,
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
                        1597830,
                        0,
                        262058,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    IconView.icon(
                        CoroutineUtils.backIcon(),
                        "Atrás",
                        null,
                        ComponentTokens.headerContent,
                        composer,
                        3120,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Builds a 36-unit square clipped to a radius of 10 and filled with the icon
                    // background color. The clip is applied before the background so the fill
                    // takes the rounded shape.
                    val padded = ModifierExtensions.background(
                        BackgroundModifiers.clip(ModifierFactory.size(m, 36f), Dimens.rounded(10f)),
                        ComponentTokens.iconBackground,
                        shape,
                    )
                    // Centers the child in the box. The false argument is passed through to the
                    // measure policy unchanged.
                    val measurePolicy = BoxMeasure.measurePolicy(AlignmentCompanion.center, false)
                    // The key hash, local map and materialized modifier are read before the node
                    // starts, so they reflect the surrounding composition.
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val newModifier = ComposedModifier.materialize(composer, padded)
                    val applier = ComposeNodeConstants.factory
                    // Starts a reusable node. A new node is created only while the composer is
                    // inserting; otherwise the existing one is reused. The updates after it must
                    // come between start and end.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    // The attach action runs between the key-hash update and the modifier update,
                    // following the node's own order of steps.
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    // The plus icon is the box's only child, so the measure policy centers it.
                    IconView.icon(
                        CoroutineUtils.addIcon(),
                        "Nueva tienda",
                        null,
                        ThemeColors.primary,
                        composer,
                        3120,
                        4,
                    )
                    // Closes the node begun by startReusableNode. Without this call the composer's
                    // groups would be left unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    // Search glyph at 14 sp, using default color and weight.
                    ButtonComposable.text(
                        "🔍",
                        null,
                        0L,
                        null,
                        TextUnits.sp(14),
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
                        24582,
                        0,
                        262126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    ButtonComposable.text(
                        "Nueva tienda",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        FontWeights.semiBold,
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
                        1572870,
                        0,
                        262078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    // Example store name shown as placeholder text, in the default style.
                    ButtonComposable.text(
                        "Ej. Chedraui Selecto",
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
                return Unit
            }
            28 -> {
                // The first argument is unused here; all input comes from the wrapper.
                val inputWrapper = second as InputWrapper
                // Saved states are written into this map, which is also the result. Keys whose
                // validators now save nothing are removed from it.
                val savedStates = inputWrapper.savedStates
                val holders = inputWrapper.holders
                val keys = holders.keys
                val values = holders.values
                val metadata = holders.metadata
                // Walks every occupied slot of the holder table (one metadata byte per slot, 8 per word)
                // and stores each holder's saved values, dropping keys that saved nothing.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var i = 0
                    while (true) {
                        val word = metadata[i]
                        // Checks the metadata word and skips it when no slot in it qualifies.
                        val full = (word.inv() shl 7) and word and -9187201950435737472L
                        if (full != -9187201950435737472L) {
                            var slots = word
                            var k = 0
                            // Processes 8 slots per word, except 7 on the last group. For i below
                            // lastGroup the difference is negative, so its inverse shifted right
                            // by 31 gives 0. At i equal to lastGroup it gives 1. Example: with a
                            // metadata size of 3, lastGroup is 1, so word 0 covers 8 slots and
                            // word 1 covers 7.
                            val bitCount = 8 - ((i - lastGroup).inv() ushr 31)
                            while (k < bitCount) {
                                // The lowest byte of the shifted word belongs to slot k, and a
                                // value below 128 marks it as occupied.
                                if ((slots and 255L) < 128L) {
                                    // Slot k of word i maps to entry i times 8 plus k, for example
                                    // word 2, slot 3 maps to entry 19.
                                    val entryIndex = (i shl 3) + k
                                    val key = keys[entryIndex]
                                    // Every occupied value must be an InputValidator, or the cast
                                    // throws.
                                    val saved = (values[entryIndex] as InputValidator).save()
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                slots = slots shr 8
                                k++
                            }
                            // Only the last group processes fewer than 8 slots, so this ends the
                            // walk after it.
                            if (bitCount != 8) break
                        }
                        if (i == lastGroup) break
                        i++
                    }
                }
                // Returns null rather than an empty map when nothing was saved, so callers treat
                // an empty result as nothing saved.
                return if (savedStates.isEmpty()) null else savedStates
            }
            else -> return second
        }
    }
}
