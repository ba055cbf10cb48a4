/*
 * Builds the onboarding screens as composable functions that drive the Compose runtime directly.
 * Each public function opens a restart group and folds its parameters' change checks into a dirty
 * bitmask. It runs its body only when that mask or the caller's flags call for it, then gives the
 * restart scope an object holding its arguments. ShowIncomeStep and ShowConfirmationStep read the
 * view model's uiState as state, and the confirmation step turns income, fixed expenses and
 * savings into the figures that ScaffoldContent draws. ShowStartStep and ShowFixedExpensesStep
 * rescale the local density before composing their content, while DetailRow and IconLabelRow emit
 * row layout nodes by hand.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.budget3

import androidx.compose.ui.unit.Density
import app.breakdown.DetailRowRestart
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingComposables
import app.effects.StateEffectLambda
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import app.foundation.Arrangements
import app.dispatch2.ModifierFactory
import app.dispatch2.RowLayout
import app.graphics.ColorOps
import app.icons.StepFourIcon
import app.layout.IncomeStepContent
import app.layout.LayoutHelpers
import app.material.Cards
import androidx.compose.material3.ColorScheme
import app.material.ColorSchemeLocals
import app.material.IconComposables
import app.material.TextComposables
import androidx.compose.material3.Typography
import app.material.TypographyLocals
import app.onboarding.FixedExpensesContent
import app.rows.IconLabelRowRestart
import app.scale.ScaleHelpers
import app.shapes.Shapes
import app.steps.IncomeStepRestart
import app.summary.StaticContent
import app.summary.StaticRowContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.compose.RuntimeHelpers
import app.ui.lambdas.ComposableLambda
import app.ui.lambdas.ComposableLambdas
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.node.UiNodeOps
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import app.material.*
import app.ui.compose.*

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.functions.Function1

/**
 * Composables for the onboarding steps.
 */
object OnboardingScreens {

    /**
     * Shared content slots, each a ComposableLambda over StaticContent or StaticRowContent with
     * its own index and a fixed key, built once with the object. headerStyle1 and headerStyle2
     * fill ScaffoldContent's over-budget and near-limit warning cards, and hintStyle fills the
     * card in OnboardingEmptyState.
     */
    @JvmField
    val headerStyle1 = ComposableLambda(StaticContent(3), false, -1399347534)

    @JvmField
    val headerStyle2 = ComposableLambda(StaticContent(4), false, 10239913)

    @JvmField
    val headerStyle3 = ComposableLambda(StaticContent(5), false, -986135451)

    @JvmField
    val headerStyle4 = ComposableLambda(StaticContent(6), false, 1476131150)

    @JvmField
    val bodyStyle1 = ComposableLambda(StaticRowContent(3), false, 2120483403)

    @JvmField
    val bodyStyle2 = ComposableLambda(StaticRowContent(4), false, 1925171768)

    @JvmField
    val titleStyle1 = ComposableLambda(StaticContent(7), false, 1902912593)

    @JvmField
    val titleStyle2 = ComposableLambda(StaticContent(8), false, -1252184927)

    @JvmField
    val captionStyle1 = ComposableLambda(StaticRowContent(5), false, 822097008)

    @JvmField
    val captionStyle2 = ComposableLambda(StaticContent(9), false, -354442846)

    @JvmField
    val labelStyle1 = ComposableLambda(StaticContent(10), false, 1998415395)

    @JvmField
    val labelStyle2 = ComposableLambda(StaticRowContent(6), false, -2097108468)

    @JvmField
    val buttonStyle1 = ComposableLambda(StaticRowContent(7), false, 1000193311)

    @JvmField
    val buttonStyle2 = ComposableLambda(StaticContent(11), false, 191842159)

    @JvmField
    val footnoteStyle1 = ComposableLambda(StaticContent(12), false, 1289160048)

    @JvmField
    val footnoteStyle2 = ComposableLambda(StaticRowContent(8), false, 1290019422)

    @JvmField
    val overlineStyle1 = ComposableLambda(StaticRowContent(9), false, -815585849)

    @JvmField
    val overlineStyle2 = ComposableLambda(StaticContent(13), false, 626953852)

    @JvmField
    val hintStyle = ComposableLambda(StaticContent(14), false, -934593519)

    /**
     * Confirmation step: works out income, fixed expenses, savings and what is left.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ShowConfirmationStep(
        onConfirm: () -> Unit,
        onNavigate: Function1<*, *>?,
        viewModel: DiscountViewModel,
        composer: Composer,
        changed: Int,
    ) {
        // Opens the restart group that endRestartGroup closes at the bottom, so both branches of
        // the if below must leave the group balanced before that call.
        composer.startRestartGroup(2144448725)
        // Each parameter has a three-bit field: onConfirm in bits 1-3, onNavigate in bits 4-6 and
        // viewModel in bits 7-9. A changed value puts 4, 32 or 256 into its field and an unchanged
        // one puts 2, 16 or 128, on top of whatever the caller already set in changed.
        val dirty = changed or
            (if (composer.changed(onConfirm)) 4 else 2) or
            (if (composer.changed(onNavigate)) 32 else 16) or
            (if (composer.changed(viewModel)) 256 else 128)
        // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are all set.
        // With changed = 0 and nothing different, dirty = 2 | 16 | 128 = 146, so the body is
        // skipped. If viewModel differs, dirty = 2 | 16 | 256, bit 7 is clear and the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.startDefaults()
            // Inside the defaults block, when the caller set bit 0 and the stored defaults are
            // still valid, the composer skips to the group end before endDefaults.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // Every figure below is read from state.value at composition time, so the effect key,
            // the arithmetic and the scaffold content all see the same snapshot of uiState.
            val state = RuntimeHelpers.collectAsState(viewModel.uiState, composer)
            val isCompleted = state.value.completed
            // The remembered effect is rebuilt when onConfirm's field equals 4 (changed) or the
            // state object differs; otherwise it is reused. On first composition the slot holds
            // Composer.Empty, so the effect is built then too.
            val invalid = ((dirty and 0xe) == 4) or composer.changed(state)
            var effect = composer.rememberedValue()
            if (invalid || effect === Composer.Empty) {
                effect = StateEffectLambda(onConfirm, state, null, 7)
                composer.updateRememberedValue(effect)
            }
            // isCompleted goes in alongside the effect, which is built from the current onConfirm
            // and state, so the effect is tied to the completed flag of this snapshot.
            RuntimeHelpers.launchedEffect(composer, isCompleted, effect as Function2<Any?, Any?, Any?>)

            // Blank or unparsable income counts as zero: "2500" gives 2500 and "abc" gives 0. A
            // zero income later hides the remaining-budget and warning cards in ScaffoldContent.
            val income = state.value.monthlyIncome.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // Sums every fixed expense amount, and an empty list leaves spent at zero.
            var spent = BigDecimal.ZERO
            for (expense in state.value.fixedExpenses) {
                spent = spent.add(expense.amount)
            }

            // Savings may be a fixed amount or a percentage of the income ("10%")
            val savings: BigDecimal
            // Blank savings give 0. With a trailing %, savings are that share of income floored to
            // 2 decimals: income 1234.56 with "15%" gives 18518.40 / 100 = 185.184, floored to
            // 185.18. An unparsable percentage such as "x%" or an unparsable plain value gives 0,
            // and any other value is read as a fixed amount.
            if (state.value.savingsAmount.isBlank()) {
                savings = BigDecimal.ZERO
            } else if (state.value.savingsAmount.endsWith("%")) {
                val percentage = state.value.savingsAmount.removeSuffix("%").toBigDecimalOrNull()
                savings = income.multiply(percentage ?: BigDecimal.ZERO)
                    .divide(BigDecimal("100"), 2, RoundingMode.FLOOR)
            } else {
                savings = state.value.savingsAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
            }

            // Worked case: income 2500, expenses 2000 and savings "10%" (250.00) give remaining
            // 250.00. Expenses of 2300 instead give -50.00.
            val afterExpenses = income.subtract(spent)
            val remaining = afterExpenses.subtract(savings)
            val zero = BigDecimal.ZERO
            // ScaffoldContent shows the clamped value, so an overdraft displays as 0 while
            // isOverBudget keeps the sign. compareTo ignores scale, so 0.00 counts as exactly at
            // the limit, and the two flags can never both be true.
            val remainingOrZero = remaining.coerceAtLeast(zero)
            val isOverBudget = remaining.compareTo(zero) < 0
            val isNearLimit = remaining.compareTo(zero) == 0
            // Step 4 of the scaffold, with a back action. The body lambda captures all computed
            // figures, and savings goes into the slot that ScaffoldContent names total. The flag
            // expression shifts onNavigate's field (mask 0x70) up 15 bits to 0x380000, the field
            // of the scaffold's seventh argument, which is onNavigate.
            OnboardingComposables.OnboardingScaffold(
                4,
                StepFourIcon,
                "Todo listo",
                "Confirma tu perfil y empieza ahora",
                null,
                true,
                onNavigate,
                ComposableLambdas.rememberComposableLambda(
                    -1783242592,
                    ScaffoldContent(income, isOverBudget, isNearLimit, viewModel, spent, savings, state, remainingOrZero),
                    composer,
                ),
                composer,
                dirty shl 15 and 0x380000 or 0xc30d86,
                16,
            )
        } else {
            // With nothing changed, the group's stored content is kept as it is.
            composer.skipToGroupEnd()
        }
        // When a scope comes back, it keeps an object holding the original arguments and the
        // caller's changed flags, so a later restart calls in with the same inputs.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ConfirmationStepRestart(onConfirm, onNavigate, viewModel, changed, 0))
        }
    }

    /**
     * Translucent rounded card showing the hint content.
     */
    @JvmStatic
    fun OnboardingEmptyState(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1244348938)
        // With no parameters, the execute condition is simply whether the caller passed any
        // nonzero changed flags; with 0 the else branch skips to the group end.
        if (composer.shouldExecute(changed and 1, changed != 0)) {
            // Card with default modifier and elevation, corners rounded by 20, white copied at 0.1
            // alpha as background, and hintStyle as its content.
            Cards.card(
                null,
                Shapes.rounded(20),
                ColorOps.copy(0.1f, 14, ColorOps.white),
                0L,
                0f,
                0.0f,
                hintStyle,
                composer,
                12607872,
                105,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StaticContent(changed, 16))
        }
    }

    /**
     * Label and value on one row; a total row is drawn brighter.
     */
    @JvmStatic
    fun DetailRow(
        label: String,
        value: String,
        isTotal: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Kept as a local so the default below can replace the argument before the row is drawn
        // and before it is handed to the restart object.
        var total = isTotal
        composer.startRestartGroup(-1221349516)
        // Bit 2 of defaults marks isTotal as omitted, and then its dirty field 0x180 is set
        // outright. When the caller left that field empty, isTotal is compared instead, giving 256
        // if changed or 128 if not.
        val defaultIsTotal = defaults and 4
        val dirty = if (defaultIsTotal != 0) {
            changed or 0x180
        } else if ((changed and 0x180) == 0) {
            (if (composer.changed(total)) 256 else 128) or changed
        } else {
            changed
        }
        // Same skip test as ShowConfirmationStep. The label and value fields come only from the
        // caller's changed bits.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // An omitted isTotal means a normal, dimmer row.
            if (defaultIsTotal != 0) {
                total = false
            }
            // One full-width row node with SpaceBetween, so the label sits at the start and the
            // value at the end.
            val rowModifier = ModifierFactory.fillMaxWidth(Modifier, 1.0f)
            val measurePolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val factory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            // On first composition the node is created from the factory. Later passes reuse the
            // existing node and only apply the updates below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updates the open node in order: measure policy, composition locals, key hash, then
            // the modifier.
            RuntimeHelpers.updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, locals, UiNodeOps.setCompositionLocals)
            RuntimeHelpers.updateNode(composer, keyHash, UiNodeOps.setCompositeKeyHash)
            RuntimeHelpers.runNodeUpdate(composer, UiNodeOps.applyCompositeKeyHash)
            RuntimeHelpers.updateNode(composer, materialized, UiNodeOps.setModifier)
            val typographyLocal = TypographyLocals.localTypography
            val labelStyle = (composer.consume(typographyLocal) as Typography).bodySmall
            val white = ColorOps.white
            // Label alpha is 0.65 for a total row and 0.45 otherwise, and the value below uses 0.8
            // and 0.5, so totals stand out in both columns.
            TextComposables.text(
                label, null, ColorOps.copy(if (total) 0.65f else 0.45f, 14, white), null, 0L, null,
                FontWeight.Normal, 0L, null, null, 0L, 0, false, 0, 0,
                labelStyle, composer, 1572870, 0, 131002,
            )
            val valueStyle = (composer.consume(typographyLocal) as Typography).bodySmall
            TextComposables.text(
                value, null, ColorOps.copy(if (total) 0.8f else 0.5f, 14, white), null, 0L, null,
                FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0,
                valueStyle, composer, 1572870, 0, 131002,
            )
            // Closes the row node opened by startReusableNode; this must happen before
            // endRestartGroup.
            composer.endReplaceableGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart object gets the resolved total, so an omitted isTotal comes back as
            // false, together with the original defaults mask.
            scope.updateScope(DetailRowRestart(label, value, total, changed, defaults))
        }
    }

    /**
     * Income step (step 1 of the scaffold).
     */
    @JvmStatic
    fun ShowIncomeStep(
        onNext: () -> Unit,
        viewModel: DiscountViewModel,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1725956629)
        // The middle field is forced to 0x30, so bit 4 is always set. Only onNext (4 or 2) and
        // viewModel (256 or 128) can make the body run.
        val dirty = (if (composer.changed(onNext)) 4 else 2) or changed or 0x30 or
            (if (composer.changed(viewModel)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val state = RuntimeHelpers.collectAsState(viewModel.uiState, composer)
            // Step 1 of the scaffold with no back action. The body lambda gets onNext, the view
            // model and the collected state.
            OnboardingComposables.OnboardingScaffold(
                1,
                androidx.compose.material.icons.Icons.Outlined.AttachMoney,
                "Cuéntanos sobre tu ingreso",
                "Base para calcular lo que puedes gastar sin riesgos",
                null,
                false,
                null,
                ComposableLambdas.rememberComposableLambda(
                    504187488,
                    IncomeStepContent(onNext, viewModel, state, 13),
                    composer,
                ),
                composer,
                14159238,
                48,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IncomeStepRestart(changed, 12, onNext, viewModel))
        }
    }

    /**
     * Fixed expenses step, shown with a scaled density.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ShowFixedExpensesStep(
        onNext: (String) -> Unit,
        onSkip: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1118740792)
        val dirty = (if (composer.changed(onNext)) 4 else 2) or changed or
            (if (composer.changed(onSkip)) 32 else 16)
        // Two-parameter test: with both callbacks unchanged and no caller flags, dirty = 2 | 16 =
        // 18 and the body is skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The input text state is created once, empty, on first composition and then read back
            // from the same slot, so typed text survives recomposition of this step.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = mutableStateOf("")
                composer.updateRememberedValue(remembered)
            }
            val input = remembered as MutableState<String>
            val densityLocal = LocalDensity
            val density = composer.consume(densityLocal) as Density
            val densityValue = density.density
            // Scales only density, e.g. density 2.0 with a factor of 0.9 gives 1.8, while
            // fontScale is kept. The content lambda is composed under this new Density.
            val scaledDensity = ScaleHelpers.densityFactor(composer) * densityValue
            val fontScale = density.fontScale
            RuntimeHelpers.provideLocal(
                densityLocal.provides(Density(scaledDensity, fontScale)),
                ComposableLambdas.rememberComposableLambda(
                    49976440,
                    FixedExpensesContent(onNext, onSkip, input, 12),
                    composer,
                ),
                composer,
                56,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(FixedExpensesRestart(changed, 0, onNext, onSkip))
        }
    }

    /**
     * Row with an icon and a label on the left and a value on the right.
     */
    @JvmStatic
    fun IconLabelRow(
        icon: ImageVector,
        label: String,
        value: String,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-2033019772)
        // icon fills bits 1-3 and value bits 7-9; both fields are forwarded to the icon and value
        // text below.
        val dirty = changed or
            (if (composer.changed(icon)) 4 else 2) or
            (if (composer.changed(value)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = Modifier
            val rowModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f)
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            // Outer row: full width, SpaceBetween and vertically centered, so the icon-and-label
            // group sits at the start and the value at the end.
            val measurePolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val factory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            RuntimeHelpers.updateNode(composer, measurePolicy, setMeasurePolicy)
            val setCompositionLocals = UiNodeOps.setCompositionLocals
            RuntimeHelpers.updateNode(composer, locals, setCompositionLocals)
            val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
            RuntimeHelpers.updateNode(composer, keyHash, setCompositeKeyHash)
            val applyCompositeKeyHash = UiNodeOps.applyCompositeKeyHash
            RuntimeHelpers.runNodeUpdate(composer, applyCompositeKeyHash)
            val setModifier = UiNodeOps.setModifier
            RuntimeHelpers.updateNode(composer, materialized, setModifier)

            // Inner row: icon and label
            val innerPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(10), centerVertically, composer, 54)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(modifier)
            // Opens a nested node inside the outer row, reusing the same factory and setters; the
            // icon and label become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, innerPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, innerLocals, setCompositionLocals)
            LayoutHelpers.setKeyHashAndApply(innerKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
            RuntimeHelpers.updateNode(composer, innerMaterialized, setModifier)
            // The icon is 18 in size, tinted with the scheme's accentColor, and gets icon's change
            // field through dirty and 0xe.
            val iconModifier = ModifierFactory.size(modifier, 18)
            val colorLocal = ColorSchemeLocals.localColorScheme
            IconComposables.icon(
                icon, null, iconModifier,
                (composer.consume(colorLocal) as ColorScheme).accentColor,
                composer, dirty and 0xe or 0x1b0, 0,
            )
            val typographyLocal = TypographyLocals.localTypography
            val labelStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
            TextComposables.text(
                label, null, (composer.consume(colorLocal) as ColorScheme).accentColor, null, 0L, null,
                null, 0L, null, null, 0L, 0, false, 0, 0,
                labelStyle, composer, 6, 0, 131066,
            )
            // Closes the inner row before the value text, so the value becomes the outer row's
            // second child.
            composer.endReplaceableGroup(true)
            val valueStyle = (composer.consume(typographyLocal) as Typography).titleMedium
            // value's field moves down 6 bits into the text's first field, e.g. a changed value's
            // 256 becomes 4.
            TextComposables.text(
                value, null, 0L, null, 0L, null,
                FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0,
                valueStyle, composer, dirty shr 6 and 0xe or 0x180000, 0, 131006,
            )
            // Closes the outer row node; the two ends must pair with the two startReusableNode
            // calls in reverse order.
            composer.endReplaceableGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IconLabelRowRestart(icon, label, value, changed))
        }
    }

    /**
     * Start step, shown with a scaled density.
     */
    @JvmStatic
    fun ShowStartStep(
        onStart: () -> Unit,
        onSecondaryAction: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(465450391)
        val dirty = (if (composer.changed(onStart)) 4 else 2) or changed or
            (if (composer.changed(onSecondaryAction)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Same density scaling as ShowFixedExpensesStep. onSecondaryAction may be null and is
            // passed to StartStepLambda as it is.
            val factor = ScaleHelpers.densityFactor(composer)
            val densityLocal = LocalDensity
            val density = composer.consume(densityLocal) as Density
            val scaledDensity = density.density * factor
            val fontScale = density.fontScale
            RuntimeHelpers.provideLocal(
                densityLocal.provides(Density(scaledDensity, fontScale)),
                ComposableLambdas.rememberComposableLambda(
                    -74008361,
                    StartStepLambda(onStart, onSecondaryAction),
                    composer,
                ),
                composer,
                56,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart object is the same StartStepLambda class, this time built with the
            // caller's changed flags.
            scope.updateScope(StartStepLambda(onStart, onSecondaryAction, changed))
        }
    }
}
