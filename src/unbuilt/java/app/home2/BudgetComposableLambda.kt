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
 * Each instance runs one body, picked by `index`. For composable bodies `first` is the Composer
 * and `second` the packed change flags as an Int. For 15 and 28, `second` is the data item.
 */
class BudgetComposableLambda(
    @JvmField val index: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The first argument is ignored. Only `index` picks the body.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Each branch casts `first` and `second` to the types its body expects. A caller that passes a
     * different index/argument pairing gets a ClassCastException instead of a silent wrong result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Taken once per call and used as the starting Modifier for every chain below.
        val m = ModifierCompanion.instance
        // Rectangle shape for background fills. Rounding comes from a `clip` applied before the
        // background.
        val shape = ColorConstants.rectangleShape
        when (index) {
            0 -> {
                val composer = first as Composer
                val i = second as Int
                // Bit 0 and bits 0–1 of the flags decide whether the body must run. If the
                // composer may skip, the group is skipped whole and its earlier output is kept.
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    ButtonComposable.text(
                        "Hora del recordatorio", null, 0L, null, 0L, null, FontWeights.semiBold,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1572870, 0, 262078,
                    )
                } else {
                    // Skipping must still move past the group's slots, or the slot table would go
                    // out of step with the next group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                // Re-entry with recomputed flags, as used when the composer restarts this scope.
                SectionHeader(ComposerUtils.updateChangedFlags(7), composer)
                return Unit
            }
            2 -> {
                val composer = first as Composer
                // Same restart pattern, with base flag 1.
                Spacer(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
            3 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The warning row has 14 padding on the sides and 10 on top and bottom. Items
                    // are spaced 8 apart and aligned to the top, so a wrapped message stays level
                    // with the icon.
                    val padded = PaddingModifiers.symmetricPadding(m, 14f, 10f)
                    val measurePolicy = RowLayout.measurePolicy(ArrangementHolderHelper.spacedBy(8f), AlignmentCompanion.top, composer, 54)
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, because they belong to the enclosing group.
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val newModifier = ComposedModifier.materialize(composer, padded)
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
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    // The attach action runs between the key-hash and modifier updates. It is kept
                    // in the same spot as every other node in this file.
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    // The 1 of top padding nudges the 16-size icon down to sit on the first text
                    // line.
                    IconView.icon(
                        SharedUtils.warningIcon(),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // Same row layout as branch 3, but with a different color and message for the
                    // case where fixed expenses equal the income.
                    val padded = PaddingModifiers.symmetricPadding(m, 14f, 10f)
                    val measurePolicy = RowLayout.measurePolicy(ArrangementHolderHelper.spacedBy(8f), AlignmentCompanion.top, composer, 54)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val newModifier = ComposedModifier.materialize(composer, padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    IconView.icon(
                        SharedUtils.warningIcon(),
                        null,
                        PaddingModifiers.sidePadding(ModifierFactory.size(m, 16f), 0.0f, 1f, 0.0f, 0.0f, 13),
                        ColorConstants.fromArgb(4293284096L),
                        composer,
                        3504,
                        0,
                    )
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
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The vector is built once and cached in `t1_2.e`. Later calls reuse it and
                    // skip path construction.
                    val imageVector = t1_2.e ?: run {
                        // The viewport is 24 by 24, so the path coordinates below are in a 24-unit
                        // grid.
                        val imageVectorBuilder = ImageVectorBuilder(
                            "Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fillType = VectorDefaults.fillType
                        val brush = SolidBrush(Color.black)
                        // Path data for the pencil outline. It is an outer pencil shape plus the
                        // inner cut-out that draws it as an outline.
                        val path = PathCommands(4)
                        path.moveTo(14.06f, 9.02f)
                        path.lineToRelative(0.92f, 0.92f)
                        path.lineTo(5.92f, 19.0f)
                        path.lineTo(5.0f, 19.0f)
                        path.verticalLineToRelative(-0.92f)
                        path.lineToRelative(9.06f, -9.06f)
                        path.moveTo(17.66f, 3.0f)
                        path.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
                        path.lineToRelative(-1.83f, 1.83f)
                        path.lineToRelative(3.75f, 3.75f)
                        path.lineToRelative(1.83f, -1.83f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineToRelative(-2.34f, -2.34f)
                        path.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
                        path.close()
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
                        (composer.consume(ContentColorsLocal.local) as ContentColors).primary,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The delete icon uses the theme's error color, unlike the edit icon.
                    IconView.icon(
                        CoroutineUtils.deleteIcon(),
                        "Eliminar",
                        null,
                        (composer.consume(ContentColorsLocal.local) as ContentColors).error,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // The placeholder uses the headline style so it lines up with the amount
                    // field's text.
                    val t = (composer.consume(StripeResourcesLocal.local) as StripeResources).headlineSmall
                    // The placeholder color is the variant color at half alpha. This keeps "0.00"
                    // visibly separate from a real entry.
                    ButtonComposable.text(
                        "0.00",
                        null,
                        Color.withAlpha(0.5f, 14, (composer.consume(ContentColorsLocal.local) as ContentColors).onSurfaceVariant),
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
            8 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    val t = (composer.consume(StripeResourcesLocal.local) as StripeResources).headlineSmall
                    // The currency sign is drawn in normal weight with the same headline style as
                    // the amount.
                    ButtonComposable.text(
                        "$", null, 0L, null, 0L, null, FontWeights.normal, 0L, null, null, 0L, 0, false, 0, 0, t,
                        composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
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
            13 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(i and 1, i and 3 != 2)) {
                    // This is a compact badge: 9 padding on the sides, 3 on top and bottom, 4
                    // between the 11-size icon and the label.
                    val padded = PaddingModifiers.symmetricPadding(m, 9f, 3f)
                    val measurePolicy = RowLayout.measurePolicy(ArrangementHolderHelper.spacedBy(4f), AlignmentCompanion.centerVertically, composer, 54)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val newModifier = ComposedModifier.materialize(composer, padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    IconView.icon(
                        SharedUtils.checkCircleIcon(),
                        null,
                        ModifierFactory.size(m, 11f),
                        Color.withAlpha(0.75f, 14, Color.white),
                        composer,
                        3504,
                        0,
                    )
                    ButtonComposable.text(
                        "Vas bien",
                        null,
                        Color.withAlpha(0.75f, 14, Color.white),
                        null,
                        0L,
                        null,
                        FontWeights.medium,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(StripeResourcesLocal.local) as StripeResources).labelSmall,
                        composer,
                        1573254,
                        0,
                        131002,
                    )
                    // Closes the badge row.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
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
                    val measurePolicy = ColumnLayout.measurePolicy(ArrangementHolderHelper.spacedBy(0f), AlignmentCompanion.start, composer, 6)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val newModifier = ComposedModifier.materialize(composer, padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    val padded2 = ModifierFactory.fillMaxWidth(m, 1.0f)
                    // The header row pushes the label and the badge to the two ends with
                    // `spaceBetween`.
                    val measurePolicy2 = RowLayout.measurePolicy(ArrangementHolderHelper.spaceBetween, AlignmentCompanion.centerVertically, composer, 54)
                    val hash2 = composer.compoundKeyHash.hashCode()
                    val localMap2 = composer.currentLocalMap()
                    val newModifier2 = ComposedModifier.materialize(composer, padded2)
                    composer.startReusableNode()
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
                        FontWeights.semiBold,
                        TextUnits.sp(1),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(StripeResourcesLocal.local) as StripeResources).labelSmall,
                        composer,
                        102236550,
                        0,
                        130746,
                    )
                    // The badge content is drawn on a rounded surface with white at 0.15 alpha,
                    // inside the header row.
                    SurfaceContainer.surface(null, Dimens.rounded(6f), Color.withAlpha(0.15f, 14, Color.white), 0L, 0.0f, 0.0f, OnboardingScreens.badgeContent, composer, 12583296, 121)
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
                        FontWeights.extraBold,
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
                    val measurePolicy3 = RowLayout.measurePolicy(ArrangementHolderHelper.start, AlignmentCompanion.top, composer, 0)
                    val hash3 = composer.compoundKeyHash.hashCode()
                    val localMap3 = composer.currentLocalMap()
                    val newModifier3 = ComposedModifier.materialize(composer, padded3)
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
                    PaddingModifiers.spacer(composer, ModifierFactory.width(m, 2f))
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
                    PaddingModifiers.spacer(composer, ModifierFactory.height(m, 12f))
                    // The summary rows sit in a column spaced 5 apart, below a 12-tall spacer.
                    val measurePolicy4 = ColumnLayout.measurePolicy(ArrangementHolderHelper.spacedBy(5f), AlignmentCompanion.start, composer, 6)
                    val hash4 = composer.compoundKeyHash.hashCode()
                    val localMap4 = composer.currentLocalMap()
                    val newModifier4 = ComposedModifier.materialize(composer, m)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy4, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap4, ComposeNodeConstants.setLocalMap)
                    ComposeHelpers.updateKeyHash(hash4, composer, ComposeNodeConstants.setCompositeKeyHash, composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier4, ComposeNodeConstants.setModifier)
                    // These figures are fixed literals. Nothing in this body computes them.
                    OnboardingScreens.summaryRow("Ingresos", "$12,000", false, composer, 54, 4)
                    OnboardingScreens.summaryRow("Gastos · 52%", "$6,240", false, composer, 54, 4)
                    // `true` marks this row for emphasis. It is passed with different flag values
                    // than the two rows above.
                    OnboardingScreens.summaryRow("Restante", "$4,820", true, composer, 438, 0)
                    composer.end(true)
                    // Closes the outer column. Together with the ends above, this balances the
                    // four nodes opened in this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Used as a key or label selector. It returns the expense's name instead of Unit.
            15 -> return (second as FixedExpenseInput).name
            16 -> {
                val composer = first as Composer
                // Restarts the onboarding screen with recomputed flags.
                OnboardingScreens.screen(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
            17 -> {
                val composer = first as Composer
                val i = second as Int
                if (composer.shouldExecute(1 and i, i and 3 != 2)) {
                    // The image fills all the space it is given and is scaled to fit, so its
                    // aspect ratio is kept.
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
                    // The close button's description comes from a string resource, so it is
                    // localized. The other icons here use fixed Spanish text.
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
                    // The 36-size tile is clipped to a 10 corner radius first, so the background
                    // is painted inside the rounded shape.
                    val padded = ModifierExtensions.background(
                        BackgroundModifiers.clip(ModifierFactory.size(m, 36f), Dimens.rounded(10f)),
                        ComponentTokens.iconBackground,
                        shape,
                    )
                    // `false` means children are not given the parent's minimum size, so the icon
                    // keeps its own size and stays centered.
                    val measurePolicy = BoxMeasure.measurePolicy(AlignmentCompanion.center, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val newModifier = ComposedModifier.materialize(composer, padded)
                    val applier = ComposeNodeConstants.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applier) else composer.useNode()
                    ComposerUtils.update(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNodeConstants.setLocalMap)
                    ComposerUtils.update(composer, hash, ComposeNodeConstants.setCompositeKeyHash)
                    ComposerUtils.applyAction(composer, ComposeNodeConstants.attachAction)
                    ComposerUtils.update(composer, newModifier, ComposeNodeConstants.setModifier)
                    IconView.icon(
                        CoroutineUtils.addIcon(),
                        "Nueva tienda",
                        null,
                        ThemeColors.primary,
                        composer,
                        3120,
                        4,
                    )
                    // Closes the tile box.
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
            // Builds the saveable state to store. Returns the map of saved values, or null when
            // none of the holders has anything to save.
            28 -> {
                val inputWrapper = second as InputWrapper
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
                        // This equals the mask only when every byte in the word has its top bit
                        // set, meaning no slot in the word is occupied. Those words are skipped in
                        // one step.
                        val full = (word.inv() shl 7) and word and -9187201950435737472L
                        if (full != -9187201950435737472L) {
                            var slots = word
                            var k = 0
                            // This is 8 for every word before the last one read and 7 for that
                            // last one. For example, with `lastGroup` = 1, word 0 scans 8 slots
                            // and word 1 scans 7.
                            val bitCount = 8 - ((i - lastGroup).inv() ushr 31)
                            while (k < bitCount) {
                                // A slot byte below 128 marks an occupied slot. Bytes with the top
                                // bit set are skipped.
                                if ((slots and 255L) < 128L) {
                                    // Slot position is word × 8 + byte. Byte 5 of word 2 gives
                                    // entry 21, which indexes `keys` and `values` in parallel.
                                    val entryIndex = (i shl 3) + k
                                    val key = keys[entryIndex]
                                    val saved = (values[entryIndex] as InputValidator).save()
                                    // A holder that saves nothing has its key removed, so an
                                    // earlier save for that key does not come back on restore.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                // Shifting by 8 moves the next slot's byte into the low position
                                // for the check above.
                                slots = slots shr 8
                                k++
                            }
                            // A partial count means this was the last word, so the walk stops
                            // here.
                            if (bitCount != 8) break
                        }
                        if (i == lastGroup) break
                        i++
                    }
                }
                // An empty map becomes null, so the caller can tell "nothing to save" apart from
                // "saved an empty map".
                return if (savedStates.isEmpty()) null else savedStates
            }
            else -> return second
        }
    }
}
