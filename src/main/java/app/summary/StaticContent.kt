/*
 * Emits one fixed piece of onboarding UI per index from a single function object. Callers invoke
 * it with a composer and changed flags, or with a scope first for the card slots. Each call
 * dispatches on index, and a body either runs or calls skipToGroupEnd to keep what it drew last
 * time. Bodies with layout open nodes in a strict order: read the key hash and locals, materialize
 * the modifier, start the node, create or reuse it, write policy, locals, hash, attach and
 * modifier, emit children, then end it. Branch 5 keeps its built vector for later calls, and
 * branch 16 re-enters the onboarding empty state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import app.budget3.OnboardingScreens
import app.dispatch2.BoxMeasure
import app.dispatch2.ColumnLayout
import app.dispatch2.ModifierFactory
import app.dispatch2.PaddingModifiers
import app.dispatch2.RowLayout
import androidx.compose.ui.text.font.FontWeight
import app.home.ComposeHelpers
import app.ui.compose.ButtonComposable
import androidx.compose.material3.ColorScheme
import app.ui.compose.ContentColorsLocal
import app.ui.compose.IconView
import androidx.compose.material3.Typography
import app.ui.compose.StripeResourcesLocal
import app.ui.screens.ModifierExtensions
import com.google.android.gms.internal.play_billing.t1_2
import components.SurfaceContainer
import draw.BackgroundModifiers
import expenses.ui.ThemeColors
import graphics.Color
import graphics.ColorConstants
import graphics.SolidBrush
import kotlin.jvm.internal.FunctionBase
import layout.ArrangementHolderHelper
import layout.FieldSpec
import node.ComposeNodeConstants
import paths.PathCommands
import runtime.ComposerUtils
import runtime.end
import runtime.shouldExecute
import shapes.Dimens
import androidx.compose.material.icons.outlined.Delete
import units.TextUnits
import vector.ImageVectorBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType

/**
 * Indexes 3 to 14 and 16 of the R8-merged app/home2/BudgetComposableLambda.kt (out of the build with its
 * Stripe branches), moved out whole so that they build: the style slots of OnboardingScreens (3 and 4
 * the confirmation step's warnings, 5 to 8 the expense fields' icons and amount texts, 9 to 12 the name
 * and savings fields' labels, 13 the badge, 14 the hint card) and, with the flags first, 16 the restart
 * block of OnboardingScreens.OnboardingEmptyState. A card draws its content with its scope first, so
 * the card slots (3, 4 and 14) take three arguments, the others two.
 */
@Suppress("UNUSED_VARIABLE", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class StaticContent(@JvmField val index: Int) :
    FunctionBase<Unit>, (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    /**
     * The first argument is ignored. Only `index` picks the body.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Kotlin's runtime function-type checks on a FunctionBase read this value. The class
     * implements both the two- and three-argument function interfaces, so arity tells such a check
     * which shape an instance has. For example, StaticContent(14).arity is 3 because a card calls
     * it with its scope first, while StaticContent(7).arity is 2.
     */
    override val arity: Int
        get() = if (index == 3 || index == 4 || index == 14) 3 else 2

    /**
     * The scope is dropped and the call forwarded, so the card slots run the same body as the
     * two-argument form, and no body receives the scope.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invoke(composer, changed)

    /**
     * An index with no branch, such as 0, 2 or 15, makes the call return without reading or
     * writing the composer, so such an instance draws nothing.
     */
    override fun invoke(first: Composer, second: Int) {
        // Taken once per call and used as the starting Modifier for every chain below.
        val m = Modifier
        // Rectangle shape for background fills. Rounding comes from a `clip` applied before the
        // background.
        val shape = RectangleShape
        // Each branch returns on its own. Within one branch the sequence of nodes and updates is
        // fixed, so a recomposition walks the same slots that were written on insertion.
        when (index) {
            // Over-budget warning of the confirmation step, for fixed expenses above income. The
            // message holds no figures, so the same node structure is emitted whatever the amounts
            // are.
            3 -> {
                // The parameters already have these types, so these casts always succeed. The
                // class-level USELESS_CAST suppression covers them.
                val composer = first as Composer
                val i = second as Int
                // The first argument is the lowest changed bit, and the second is true unless the
                // two low bits equal 2. For changed = 2 the call receives 0 and false; for 0 it
                // receives 0 and true, for 1 or 3 it receives 1 and true. Only values whose two
                // low bits are 2, such as 2 or 6, pass false.
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The warning row has 14 padding on the sides and 10 on top and bottom. Items
                    // are spaced 8 apart and aligned to the top, so a wrapped message stays level
                    // with the icon.
                    val padded = PaddingModifiers.symmetricPadding(m, 14f, 10f)
                    // Children go left to right with an 8 gap, top-aligned. The policy is computed
                    // before the node starts and written into it by the first update below.
                    val measurePolicy = RowLayout.measurePolicy(ArrangementHolderHelper.spacedBy(8f), Alignment.Top, composer, 54)
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, because they belong to the enclosing group.
                    val hash = composer.compoundKeyHash.hashCode()
                    // Stored on the node so that its modifiers resolve composition locals, such as
                    // theme values, as they stand at this point in the composition.
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves composed modifier elements with this composer. A chain
                    // with no composed elements, like this padding, comes back as it is.
                    val newModifier = composer.materialize(padded)
                    // This is the node constructor handed to createNode, and it is used only while
                    // the composer is inserting.
                    val applier = ComposeNodeConstants.factory
                    // A layout node starts here. Every such start needs a matching
                    // `composer.end(true)`, or the node tree and slot table drift apart.
                    composer.startReusableNode()
                    // A new node is created only on first insertion. On recomposition the existing
                    // node is reused and only changed values are written.
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    // Each setter runs only when its value differs from the one stored in the
                    // slot. Changing the call order shifts slot positions between compositions.
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    // Because the value is compared against the stored slot, a change of locals
                    // reaches the existing node without recreating it.
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    // Int.hashCode() returns the Int itself, so the value written is exactly
                    // compoundKeyHash.
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    // The attach action runs between the key-hash and modifier updates. It is kept
                    // in the same spot as every other node in this file.
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    // The modifier is written last, after the attach action, so the materialized
                    // padding lands on a node that already has its policy, locals and key hash.
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    // The 1 of top padding nudges the 16-size icon down to sit on the first text
                    // line.
                    IconView.icon(
                        Icons.Outlined.Warning,
                        null,
                        PaddingModifiers.sidePadding(ModifierFactory.size(m, 16f), 0.0f, 1f, 0.0f, 0.0f, 13),
                        ColorConstants.fromArgb(4290190364L),
                        composer,
                        3504,
                        0,
                    )
                    // The icon and text share one color so the warning reads as one unit. Line
                    // height 18 with size 13 keeps wrapped lines evenly spaced.
                    ButtonComposable.text(
                        "Tus gastos fijos superan tu ingreso. Revisa los montos antes de continuar.",
                        null,
                        ColorConstants.fromArgb(4290190364L),
                        null,
                        TextUnits.sp(13),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        TextUnits.sp(18),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24966,
                        48,
                        260074,
                    )
                    // Closes the row node opened above.
                    composer.end(true)
                } else {
                    // When the body does not run, the composer jumps past this group's slots, and
                    // the row, icon and text from the previous composition stay as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Confirmation-step warning for fixed expenses that use up all the income. Only its
            // colour constant and message differ from branch 3, so a layout change made in one has
            // to be matched in the other to keep the two warnings alike.
            4 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Same row layout as branch 3, but with a different color and message for the
                    // case where fixed expenses equal the income.
                    val padded = PaddingModifiers.symmetricPadding(m, 14f, 10f)
                    val measurePolicy = RowLayout.measurePolicy(ArrangementHolderHelper.spacedBy(8f), Alignment.Top, composer, 54)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val newModifier = composer.materialize(padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    // The icon and the text below pass the same colour constant, so changing the
                    // warning colour means changing both calls.
                    IconView.icon(
                        Icons.Outlined.Warning,
                        null,
                        PaddingModifiers.sidePadding(ModifierFactory.size(m, 16f), 0.0f, 1f, 0.0f, 0.0f, 13),
                        ColorConstants.fromArgb(4293284096L),
                        composer,
                        3504,
                        0,
                    )
                    // Same 13-size text with 18 line height as branch 3, so both warnings have
                    // equal line metrics.
                    ButtonComposable.text(
                        "Tus gastos fijos cubren todo tu ingreso. No te quedará margen para gastos del día.",
                        null,
                        ColorConstants.fromArgb(4293284096L),
                        null,
                        TextUnits.sp(13),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        TextUnits.sp(18),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24966,
                        48,
                        260074,
                    )
                    // Closes this warning's row. Without this call, anything emitted afterwards in
                    // the enclosing group would be added as a child of the row.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Edit icon for an expense entry, drawn from a path built here rather than from a
            // library icon.
            5 -> {
                val composer = first as Composer
                val i = second as Int
                // The icon work, including building the vector on first use, happens only when the
                // body runs. A skipped call never builds the vector.
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The vector is built once and cached in `t1_2.e`. Later calls reuse it and
                    // skip path construction.
                    val imageVector = t1_2.e ?: run {
                        // The viewport is 24 by 24, so the path coordinates below are in a 24-unit
                        // grid.
                        val imageVectorBuilder = ImageVectorBuilder(
                            "Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fillType = DefaultFillType
                        val brush = SolidBrush(Color.black)
                        // Path data for the pencil outline. It is an outer pencil shape plus the
                        // inner cut-out that draws it as an outline.
                        val path = PathCommands(4)
                        // The first subpath is the inner cut-out. From (14.06, 9.02) it steps to
                        // (14.98, 9.94), runs to (5.92, 19) and (5, 19), rises to (5, 18.08), and
                        // returns to (14.06, 9.02), ending on its start without a close call.
                        path.moveTo(14.06f, 9.02f)
                        path.lineToRelative(0.92f, 0.92f)
                        path.lineTo(5.92f, 19.0f)
                        path.lineTo(5.0f, 19.0f)
                        // In this grid y grows downward, so the negative relative step moves the
                        // point up by 0.92.
                        path.verticalLineToRelative(-0.92f)
                        path.lineToRelative(9.06f, -9.06f)
                        // The second subpath is the rounded end at the upper right. Its relative
                        // moves pass through (16.96, 3.29), (15.13, 5.12), (18.88, 8.87), (20.71,
                        // 7.04), (20.71, 5.63) and (18.37, 3.29), then back to (17.66, 3.0).
                        path.moveTo(17.66f, 3.0f)
                        // Relative curves give both control points and the end point as offsets
                        // from the current point. Here the end lies 0.7 left and 0.29 down.
                        path.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
                        path.lineToRelative(-1.83f, 1.83f)
                        path.lineToRelative(3.75f, 3.75f)
                        path.lineToRelative(1.83f, -1.83f)
                        // From (20.71, 7.04) both control points sit at x 21.1, rounding the right
                        // corner down to (20.71, 5.63).
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineToRelative(-2.34f, -2.34f)
                        path.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
                        path.close()
                        // The third subpath is the outer pencil body. It runs from (14.06, 6.19)
                        // to (3, 17.25) and (3, 21), right 3.75 to (6.75, 21), then to (17.81,
                        // 9.94), and back by (-3.75, -3.75) to (14.06, 6.19).
                        path.moveTo(14.06f, 6.19f)
                        path.lineTo(3.0f, 17.25f)
                        path.lineTo(3.0f, 21.0f)
                        path.horizontalLineToRelative(3.75f)
                        path.lineTo(17.81f, 9.94f)
                        path.lineToRelative(-3.75f, -3.75f)
                        path.close()
                        // The black brush is only a placeholder fill. `IconView.icon` tints the
                        // icon with the color passed to it.
                        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, brush)
                        // The result is stored before it is returned, so concurrent first calls
                        // can at worst build it twice.
                        imageVectorBuilder.build().also { t1_2.e = it }
                    }
                    // The tint comes from the theme's primary content color, looked up through a
                    // composition local, so it follows theme changes.
                    IconView.icon(
                        imageVector,
                        "Editar",
                        null,
                        (composer.consume(ContentColorsLocal.local) as ColorScheme).primary,
                        composer,
                        48,
                        4,
                    )
                } else {
                    // Skipping leaves the icon emitted last time in place and does not touch the
                    // cached vector.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Delete action icon. It uses a library icon, so, unlike branch 5, nothing is built or
            // cached.
            6 -> {
                val composer = first as Composer
                val i = second as Int
                // consume returns the current value of the composition local. The as cast throws
                // ClassCastException if that value is not a ColorScheme.
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The delete icon uses the theme's error color, unlike the edit icon.
                    IconView.icon(
                        Icons.Outlined.Delete,
                        "Eliminar",
                        null,
                        (composer.consume(ContentColorsLocal.local) as ColorScheme).error,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Placeholder shown in the empty amount field. Its style and colour are read from
            // composition locals every time it runs, so a theme change restyles it.
            7 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The placeholder uses the headline style so it lines up with the amount
                    // field's text.
                    val t = (composer.consume(StripeResourcesLocal.local) as Typography).headlineSmall
                    // The placeholder color is the variant color at half alpha. This keeps "0.00"
                    // visibly separate from a real entry.
                    ButtonComposable.text(
                        "0.00",
                        null,
                        Color.withAlpha(0.5f, 14, (composer.consume(ContentColorsLocal.local) as ColorScheme).onSurfaceVariant),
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
                        t,
                        composer,
                        6,
                        0,
                        131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Currency sign in front of the amount. It uses the same headline style as the
            // placeholder in branch 7, so the sign and the digits are the same size.
            8 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // headlineSmall is read fresh on each run, so a typography change applies the
                    // next time the body runs.
                    val t = (composer.consume(StripeResourcesLocal.local) as Typography).headlineSmall
                    // The currency sign is drawn in normal weight with the same headline style as
                    // the amount.
                    ButtonComposable.text(
                        "$", null, 0L, null, 0L, null, FontWeight.Normal, 0L, null, null, 0L, 0, false, 0, 0, t,
                        composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Label of the name field. Branch 10 is its placeholder and makes the same call, so
            // the two differ only in text and opacity.
            9 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The label is white at 0.7 alpha and the hint below is white at 0.4 alpha,
                    // for dark backgrounds.
                    ButtonComposable.text(
                        "Tu nombre", null, Color.withAlpha(0.7f, 14, Color.white), null, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer,
                        390, 0, 262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Placeholder of the name field. The example names are fixed text and are never built
            // from data.
            10 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    ButtonComposable.text(
                        "Ej. Ana, Carlos...", null, Color.withAlpha(0.4f, 14, Color.white), null, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        390, 0, 262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Label of the savings field. Unlike the name field's texts, it passes no white tint
            // and a null style, so it is not tied to a dark background.
            11 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // A single field takes either a fixed amount or a percentage, as the hint in
                    // branch 12 shows.
                    ButtonComposable.text(
                        "Monto o porcentaje", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Placeholder of the savings field. The examples 500 and 10% show the two input forms
            // the label names.
            12 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    ButtonComposable.text(
                        "ej. 500 o 10%", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Small "Vas bien" badge. The icon and the label share white at 0.75 alpha.
            13 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // This is a compact badge: 9 padding on the sides, 3 on top and bottom, 4
                    // between the 11-size icon and the label.
                    val padded = PaddingModifiers.symmetricPadding(m, 9f, 3f)
                    // Centred vertically, unlike the top-aligned warnings, because the 11-size
                    // icon and the labelSmall text have different heights.
                    val measurePolicy = RowLayout.measurePolicy(ArrangementHolderHelper.spacedBy(4f), Alignment.CenterVertically, composer, 54)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val newModifier = composer.materialize(padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    IconView.icon(
                        Icons.Filled.CheckCircle,
                        null,
                        ModifierFactory.size(m, 11f),
                        Color.withAlpha(0.75f, 14, Color.white),
                        composer,
                        3504,
                        0,
                    )
                    // FontWeight.Medium with labelSmall keeps the badge text compact next to the
                    // 11-size icon.
                    ButtonComposable.text(
                        "Vas bien",
                        null,
                        Color.withAlpha(0.75f, 14, Color.white),
                        null,
                        0L,
                        null,
                        FontWeight.Medium,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(StripeResourcesLocal.local) as Typography).labelSmall,
                        composer,
                        1573254,
                        0,
                        131002,
                    )
                    // Closes the badge row.
                    composer.end(true)
                } else {
                    // Skipping keeps the badge row as it was drawn last time.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Hint card: an outer column holding a header row, a large figure, a segmented bar and
            // a column of detail rows. Four layout nodes are opened, and each is ended before its
            // parent.
            14 -> {
                val composer = first as Composer
                val i = second as Int
                // Read before the skip check, but the node setup below uses
                // `ComposeNodeConstants.factory`.
                val nodeApplier = composer.applier
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Outer column: full width, 20 padding on every side, no extra spacing between
                    // children.
                    val padded = PaddingModifiers.uniformPadding(ModifierFactory.fillMaxWidth(m, 1.0f), 20f)
                    // Children are stacked start-aligned with zero spacing, so every gap in the
                    // card comes from explicit spacers or from helpers that add them.
                    val measurePolicy = ColumnLayout.measurePolicy(ArrangementHolderHelper.spacedBy(0f), Alignment.Start, composer, 6)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val newModifier = composer.materialize(padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    // The header row fills the column's content width, which is the card width
                    // minus 2 × 20 padding. For example, a card 360 wide leaves 320 for the label
                    // and the badge.
                    val padded2 = ModifierFactory.fillMaxWidth(m, 1.0f)
                    // The header row pushes the label and the badge to the two ends with
                    // `spaceBetween`.
                    val measurePolicy2 = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val hash2 = composer.compoundKeyHash.hashCode()
                    val localMap2 = composer.currentCompositionLocalMap
                    val newModifier2 = composer.materialize(padded2)
                    // Starts the header row as a child of the outer column, which is still open.
                    composer.startReusableNode()
                    // Reuses the applier read for the outer column, so every node in this branch
                    // comes from the same factory.
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy2, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap2, ComposeNodeConstants.setLocalMap)
                    // A helper combines the key-hash update and the attach action. It keeps the
                    // same order as the explicit calls in the nodes above.
                    ComposeHelpers.updateKeyHash(hash2, composer, ComposeNodeConstants.setCompositeKeyHash, composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier2, ComposeNodeConstants.setModifier)
                    // A letter spacing of 1 sp on the uppercase caption.
                    ButtonComposable.text(
                        "DISPONIBLE DEL MES",
                        null,
                        Color.withAlpha(0.5f, 14, Color.white),
                        null,
                        0L,
                        null,
                        FontWeight.SemiBold,
                        TextUnits.sp(1),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(StripeResourcesLocal.local) as Typography).labelSmall,
                        composer,
                        102236550,
                        0,
                        130746,
                    )
                    // The badge content is drawn on a rounded surface with white at 0.15 alpha,
                    // inside the header row.
                    SurfaceContainer.surface(null, Dimens.rounded(6f), Color.withAlpha(0.15f, 14, Color.white), 0L, 0.0f, 0.0f, OnboardingScreens.overlineStyle2, composer, 12583296, 121)
                    // Closes the header row. The next text belongs to the outer column.
                    composer.end(true)
                    // The large figure has negative letter spacing (-1.5) to tighten the wide
                    // 48-line-height digits.
                    ButtonComposable.text(
                        "$4,820",
                        null,
                        Color.withAlpha(0.88f, 14, Color.white),
                        null,
                        ComposeHelpers.spacerAndFontSize(m, 4f, composer, 44),
                        null,
                        FontWeight.ExtraBold,
                        TextUnits.spFraction(-1.5),
                        null,
                        null,
                        TextUnits.sp(48),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597830,
                        48,
                        259754,
                    )
                    // A 7-tall, full-width bar, clipped to rounded ends. A spacer of 14 sits above
                    // it.
                    val padded3 = BackgroundModifiers.clip(
                        ModifierFactory.height(ComposeHelpers.spacerThenFullWidth(m, 14f, composer, m, 1.0f), 7f),
                        Dimens.rounded(4f),
                    )
                    // The bar's children are placed from the start with no built-in spacing, so
                    // the 2-wide spacers are the only gaps.
                    val measurePolicy3 = RowLayout.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val hash3 = composer.compoundKeyHash.hashCode()
                    val localMap3 = composer.currentCompositionLocalMap
                    val newModifier3 = composer.materialize(padded3)
                    // Starts the bar row as a child of the outer column, because the header row
                    // has already ended.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy3, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap3, ComposeNodeConstants.setLocalMap)
                    ComposeHelpers.updateKeyHash(hash3, composer, ComposeNodeConstants.setCompositeKeyHash, composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier3, ComposeNodeConstants.setModifier)
                    // The weights 0.52, 0.1 and 0.38 add up to 1.0. The three segments share the
                    // bar's width after the two 2-wide gaps. For example, on 300 width each
                    // segment gets its share of 296.
                    val fs = FieldSpec.instance
                    // Filled (`true`) weights make each segment take exactly its share rather than
                    // up to it.
                    BoxMeasure.box(
                        ModifierExtensions.background(
                            ModifierFactory.height(fs.weight(m, 0.52f, true), 7f),
                            Color.withAlpha(0.55f, 14, Color.white),
                            shape,
                        ),
                        composer,
                        0,
                    )
                    // With two 2-wide gaps, a bar 300 wide leaves 296 for the weighted segments:
                    // 153.92 for 0.52, 29.6 for 0.1 and 112.48 for 0.38.
                    PaddingModifiers.spacer(composer, ModifierFactory.width(m, 2f))
                    // The middle segment is the only one coloured from ThemeColors.accent. The
                    // other two are white at 0.55 and 0.22 alpha.
                    BoxMeasure.box(
                        ModifierExtensions.background(
                            ModifierFactory.height(fs.weight(m, 0.1f, true), 7f),
                            Color.withAlpha(0.6f, 14, ThemeColors.accent),
                            shape,
                        ),
                        composer,
                        0,
                    )
                    PaddingModifiers.spacer(composer, ModifierFactory.width(m, 2f))
                    BoxMeasure.box(
                        ModifierExtensions.background(
                            ModifierFactory.height(fs.weight(m, 0.38f, true), 7f),
                            Color.withAlpha(0.22f, 14, Color.white),
                            shape,
                        ),
                        composer,
                        0,
                    )
                    // Closes the bar row.
                    composer.end(true)
                    // Emitted after the bar row has ended, so this 12-tall spacer is a child of
                    // the outer column, between the bar and the detail rows.
                    PaddingModifiers.spacer(composer, ModifierFactory.height(m, 12f))
                    // The summary rows sit in a column spaced 5 apart, below a 12-tall spacer.
                    val measurePolicy4 = ColumnLayout.measurePolicy(ArrangementHolderHelper.spacedBy(5f), Alignment.Start, composer, 6)
                    val hash4 = composer.compoundKeyHash.hashCode()
                    val localMap4 = composer.currentCompositionLocalMap
                    // A bare Modifier, so the detail column adds no padding or size of its own.
                    val newModifier4 = composer.materialize(m)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy4, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap4, ComposeNodeConstants.setLocalMap)
                    ComposeHelpers.updateKeyHash(hash4, composer, ComposeNodeConstants.setCompositeKeyHash, composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier4, ComposeNodeConstants.setModifier)
                    // These figures are fixed literals. Nothing in this body computes them.
                    OnboardingScreens.DetailRow("Ingresos", "$12,000", false, composer, 54, 4)
                    // 6,240 of 12,000 is 0.52, the same share as the first bar segment's weight.
                    OnboardingScreens.DetailRow("Gastos · 52%", "$6,240", false, composer, 54, 4)
                    // `true` marks this row for emphasis. It is passed with different flag values
                    // than the two rows above.
                    OnboardingScreens.DetailRow("Restante", "$4,820", true, composer, 438, 0)
                    // Closes the detail column, the last of the three nodes nested in the outer
                    // column.
                    composer.end(true)
                    // Closes the outer column. Together with the ends above, this balances the
                    // four nodes opened in this branch.
                    composer.end(true)
                } else {
                    // Skipping leaves all four nodes and their children as they were.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Only the composer is used. The changed Int passed in is ignored and no skip
                // check is made, so every call re-enters OnboardingEmptyState.
                val composer = first as Composer
                // Restarts the onboarding screen with recomputed flags.
                OnboardingScreens.OnboardingEmptyState(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
        }
    }
}
