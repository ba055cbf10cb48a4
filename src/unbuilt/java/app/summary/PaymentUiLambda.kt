/*
 * Implements one three-argument callback type whose behaviour is picked by the integer kind, with
 * a single captured object cast to whatever that kind expects. invoke switches on kind. Most
 * branches draw UI through a ComposerImpl passed as the second argument, with a changed-flag Int
 * as the third, and build layout nodes by hand, matching every start with an end group. Other
 * branches compute state objects for payment-method and bank-account screens, react to
 * text-selection changes, release a lock or a semaphore, forward a Throwable, or launch a planner
 * update. The captured value and the arguments must have the types the chosen kind casts to, or
 * that branch fails with ClassCastException.
 */
package app.summary

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bankerror.BankErrorState
import app.bankerror.BankErrorViews
import app.bankflow.BankAccountState
import app.bankflow.BankFormState
import app.bankflow.BankFormViewModel
import app.bankflow.BankIcons
import app.bankflow.BankSession
import app.bankflow.LinkedAccount
import app.budget.BudgetSummary
import app.budget.HomeAlert
import app.cards.CardInfoRows
import app.checkout3.OnboardingState
import app.common.ValueTuple
import app.core.StringResolution
import app.core.TextResource
import app.core.TextResources
import app.draw.ClipModifiers
import app.errors.ErrorTexts
import app.formargs.FormArguments
import app.foundation.FoundationModifiers
import app.sync2.Orientation
import app.graphics.ColorOps
import app.graphics.Colors
import app.handles.DensityLambda
import app.input.AmountInputState
import app.internal.Preconditions
import app.jobs.PlannerUpdateJob
import app.lambda.ComposableLambdas
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.ColumnPolicies
import app.layout.IntrinsicSize
import app.layout.LayoutModifiers
import app.layout.LayoutWeight
import app.dispatch2.PaddingValues
import app.layout.RowContentScope
import app.layout.RowPolicies
import app.layout.SizeModifiers
import app.legal.LegalScreens
import app.legal.LegalSection
import app.linkflow.FailureHandler
import app.linkflow.Painters
import app.linkstate.LinkPaymentState
import app.lock.function.ComposableContent
import app.lock.function.ContentLambda0
import app.lock.function.ContentLambda2
import ui.support.ColorScheme
import app.material.ColorSchemeLocals
import app.material.IndicatorLines
import app.material.IndicatorState
import app.material.PlacementBlock
import app.material.Texts
import app.material.Typography
import app.material.TypographyLocals
import app.materialcompat.CompatColorLocals
import app.materialcompat.CompatColors
import app.materialcompat.CompatIcons
import app.materialcompat.CompatTexts
import app.materialcompat.ContentAlphaLocals
import app.measure.Measurable
import app.measure.MeasureScope
import app.node.LayoutNodes
import app.node.NodeSetters
import app.payment.BankAccountSelection
import app.payment.BillingInfo
import app.payment.LinkAccounts
import app.payment.LinkPaymentDetails
import app.payment.SetupUsageMappings
import app.payment5.SelmeNixViewModel
import app.payment5.CustomerState
import app.payment5.SelectPaymentMethodState
import app.payment5.SelectionConfirmationState
import app.paymentform.PaymentFormState
import app.payments.LinkAccountUiState
import app.payments.RowContentLambda
import app.payments.RowDefaults
import app.platform.ContextLocals
import app.platform.DensityLocals
import app.platform.TestTags
import app.rows.EndIconSpec
import app.rows.SavedMethodRow
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.MutableValue
import app.runtime.RuntimeHelpers
import app.runtime.ValueState
import app.shape.Shapes
import app.stripemodel.AllowRedisplay
import app.stripemodel.BillingDetails
import app.stripemodel.LinkOptions
import app.stripemodel.PaymentMethodKind
import app.stripemodel.PaymentMethodModel
import app.stripemodel.PaymentMethodOptions
import app.stripemodel.PaymentMethodParams
import app.stripemodel.UsBankAccountParams
import app.stripetheme.StripeColors
import app.stripetheme.StripeThemeLocals
import app.stripeui.KeyedLambda
import app.stripeui.StripeTypography
import app.stripeui.TextRole
import app.sync.LockImpl
import app.sync.LockWaiter
import app.sync.SemaphoreImpl
import app.text.FontWeight
import app.text.TextAlign
import app.text.TextRanges
import app.textfield.HandleState
import app.textfield.SelectionManager
import app.textfield.TextFieldNode
import app.textfield.TextFieldValue
import app.theme.AccentColors
import app.theme.AppColors
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.ui.finance.PlannerViewModel
import density.Constraints
import app.unit.Density
import app.unit.Dps
import app.unit.IntSize
import app.unit.TextUnits
import app.verification.VerificationState
import app.widgets.BrandIcons
import app.widgets.SelectionLambda
import com.dalvitra.finanzas.data.remote.dto.CardClosingDto
import com.dalvitra.finanzas.directo.R
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * kind selects the branch that invoke runs, and captured is the only state an instance carries.
 * Each branch reads captured once and casts it to its own type, so the same instance must always
 * be invoked with the argument shapes that its kind expects.
 */
class PaymentUiLambda(val kind: Int, val captured: Any?) : ComposableContent {

    /**
     * Builds a kind-13 instance that captures the lock, so invoking it later runs the release
     * branch against that lock. The waiter parameter is not stored.
     */
    constructor(lock: LockImpl, waiter: LockWaiter) : this(13, lock)

    /**
     * Renders a scrollable column that is padded by innerPadding, with one fixed label line
     * followed by every LegalSection in captured, in list order, and a bottom spacer. It returns
     * Unit.
     */
    private fun renderFooter(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sections = captured as List<LegalSection>
        val innerPadding = p1 as PaddingValues
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        // When bits 1–2 of changed are both clear, the caller has said nothing about innerPadding,
        // so the composer is asked directly: 4 is ORed in if it changed and 2 if not. For example,
        // 16 becomes 18 when innerPadding is unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // The second argument is false only when changed masked with 0x13 is exactly 18: bit 0
        // clear, "unchanged" bit 2 set and bit 16 set. For example, 18 gives false, while 19 or 20
        // give true. When shouldExecute returns false, the whole body is skipped through
        // skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // verticalScroll wraps fillMaxSize first, and innerPadding is applied outside it.
            // Swapping this order would change whether the padding scrolls with the content or
            // stays fixed around it.
            val scrolled = LayoutModifiers.paddingValues(
                FoundationModifiers.verticalScroll(
                    SizeModifiers.fillMaxSize,
                    FoundationModifiers.rememberScrollState(composer),
                    true,
                ),
                innerPadding,
            )
            val spacing = 16f
            // Adds 20 horizontal and 16 vertical padding inside the scroll area. The same 16 is
            // reused as the gap between column children.
            val modifier = LayoutModifiers.paddingXY(scrolled, 20f, spacing)
            // The column places children spacedBy(16) and aligns them at the start. The policy has
            // to be computed before the node is created, because it is written onto that node just
            // below.
            val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
            val hashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            // A layout node is emitted in a fixed order: start a reusable node, then create it on
            // first insertion or reuse the existing one, then write the measure policy, local map,
            // key hash and modifier. Every node like this is closed by a later endGroup(true),
            // here at the end of the body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each RuntimeHelpers.update pairs a value with its NodeSetters setter. The order of
            // the setter calls matches the one used for every other node in this class.
            RuntimeHelpers.update(composer, policy, NodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(composer, localMap, NodeSetters.setLocalMap)
            RuntimeHelpers.update(composer, hashCode, NodeSetters.setKeyHash)
            RuntimeHelpers.updateKeyHash(composer, NodeSetters.applyKeyHash)
            RuntimeHelpers.update(composer, materialized, NodeSetters.setModifier)
            // The label style comes from the current Typography local, so it follows whatever
            // theme is in scope at this point in the composition.
            val style = (composer.consume(TypographyLocals.localTypography) as Typography).labelSmall
            Texts.text(
                "Versi\u00f3n 1.0 \u00b7 Marta Ibarra Sol\u00eds \u00b7 Ciudad de M\u00e9xico", null, AppColors.textMuted,
                null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131066,
            )
            // The loop sits inside a replace group with a fixed key, so a change in the number of
            // sections stays contained within that group. The group is closed with endGroup(false)
            // right after the loop.
            composer.startReplaceGroup(-149938533)
            for (section in sections) {
                // Each section is drawn by LegalScreens.section in list order. An empty list draws
                // nothing between the label and the spacer.
                LegalScreens.section(section, composer, 0)
            }
            composer.endGroup(false)
            // Adds 32 of empty height after the last section, so the end of the list is not flush
            // with the scroll bottom.
            LayoutModifiers.spacer(composer, SizeModifiers.height(BaseModifier.INSTANCE, 32f))
            // Closes the column node that was opened with startReusableNode above.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the label of a continue button, whose wording depends on the onboarding state held
     * in the captured ValueState.
     */
    private fun renderContinueButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = captured as ValueState
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        // Here the mask is 0x11 and the skip value is 16, because the first argument is not
        // checked against the composer. Only changed equal to 16 in those bits, with bit 0 clear,
        // passes false.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The text is read from state.value on every execution. An empty fixedExpenses list
            // selects the longer "continue without fixed expenses" wording, and any other list
            // selects the plain one.
            Texts.text(
                if ((state.value as OnboardingState).fixedExpenses.isEmpty()) "Continuar sin gastos fijos" else "Continuar",
                null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyLocals.localTypography) as Typography).labelLarge, composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds a SelectPaymentMethodState from the captured view model, the customer state, the
     * confirmation state and the editing flag. It returns the new state object and draws nothing.
     */
    private fun buildCustomerState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = captured as SelmeNixViewModel
        val configuration = viewModel.configuration
        val customerState = p1 as CustomerState
        val selectionConfirmationState = p2 as SelectionConfirmationState
        val isEditing = p3 as Boolean
        val paymentMethods = customerState.paymentMethods
        val currentSelection = customerState.currentSelection
        // processing is true only while editing and the customer state reports processing. Outside
        // edit mode it is always false, even if customerState.isProcessing is true.
        val processing = isEditing && customerState.isProcessing
        // A selection counts as changed only when nothing is processing and the current selection
        // differs from the view model's originalSelection. This is compared with !=, so null
        // against null counts as unchanged.
        val selectionChanged = !processing && viewModel.originalSelection != currentSelection
        val title = configuration.headerTitle
        val canEdit = viewModel.canEdit()
        val isLiveMode = customerState.isLiveMode
        val isConfirming = selectionConfirmationState.isConfirming
        val confirmationError = selectionConfirmationState.error
        val isProcessing = customerState.isProcessing
        // The selection's error message is kept only when selectionChanged is true. If the
        // selection is null, or unchanged, selectionError is null. For example, re-picking the
        // original method shows no error.
        val selectionError = currentSelection?.errorMessage(configuration.errorContext, false)?.takeIf { selectionChanged }
        // Both the edit-scoped processing flag and the raw customerState.isProcessing are passed,
        // in separate positions, and a literal false fills the seventh slot.
        return SelectPaymentMethodState(
            title,
            paymentMethods,
            currentSelection,
            canEdit,
            isConfirming,
            processing,
            false,
            selectionChanged,
            isProcessing,
            isLiveMode,
            confirmationError,
            selectionError,
        )
    }

    /**
     * Renders a text-button label from the captured TextResource, tinted with the compat primary
     * color and the current content alpha.
     */
    private fun renderTextButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val message = captured as TextResource
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The resource is resolved against the Context taken from the composition local, so it
            // follows the locale of that context.
            val text = message.resolve(composer.consume(ContextLocals.localContext) as Context)
            val color = (composer.consume(CompatColorLocals.localColors) as CompatColors).primary()
            // The label color is the compat primary color run through ColorOps.copyDefault
            // together with the current content-alpha local, which is read as a Number and
            // converted to Float.
            CompatTexts.text(
                text, null,
                ColorOps.copyDefault((composer.consume(ContentAlphaLocals.localContentAlpha) as Number).toFloat(), 14, color),
                0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                StripeTypography.style(TextRole.button, composer), composer, 0, 0, 65530,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Handles a request to change the selection in the captured TextFieldNode. It returns true
     * only when a new selection was pushed through onValueChange.
     */
    private fun onSelectionChanged(p1: Any?, p2: Any?, p3: Any?): Any? {
        val node = captured as TextFieldNode
        var start = p1 as Int
        var end = p2 as Int
        val isOriginal = p3 as Boolean
        // When isOriginal is false, the offsets come from transformed text and are mapped back to
        // original-text positions first. Both start and end go through offsetMapping separately.
        if (!isOriginal) {
            start = node.offsetMapping.transformedToOriginal(start)
        }
        if (!isOriginal) {
            end = node.offsetMapping.transformedToOriginal(end)
        }
        var handled = false
        // A disabled node is never updated, and the method returns false without touching the
        // toolbar or the handles.
        if (node.enabled) {
            val selection = node.value.selection
            // The selection packs its start in the high 32 bits and its end in the low 32 bits.
            if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                // The range is accepted only if both ends lie between 0 and the text length
                // inclusive. For example, with text length 5, start 2 and end 7 falls through to
                // the else branch, which hides the toolbar and handles and returns false.
                if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.value.text.text.length) {
                    // A non-collapsed selection that came from transformed offsets enters
                    // selection mode. A collapsed one, or a change given in original offsets,
                    // hides the toolbar and clears the handle state.
                    if (!isOriginal && start != end) {
                        node.manager.enterSelectionMode(true)
                    } else {
                        val manager = node.manager
                        manager.showToolbar(false)
                        manager.updateHandleState(HandleState.None)
                    }
                    // Sends a new TextFieldValue that keeps the current text and carries the new
                    // range. The node's own value is not changed here directly.
                    node.state.onValueChange.invoke(TextFieldValue(node.value.text, TextRanges.textRange(start, end), null))
                    handled = true
                } else {
                    val manager = node.manager
                    manager.showToolbar(false)
                    manager.updateHandleState(HandleState.None)
                }
            }
        }
        return handled
    }

    /**
     * Combines the captured ValueTuple with the selected and enabled flags and the optional
     * LinkAccounts into a LinkAccountUiState. It returns that state and draws nothing.
     */
    private fun buildPaymentSheetState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tuple = captured as ValueTuple
        val isSelected = p1 as Boolean
        val accounts = p2 as LinkAccounts?
        val isEnabled = p3 as Boolean
        // Only the second, third, fourth, sixth and eighth tuple slots are read, and each one may
        // be null.
        val accountId = tuple.second as String?
        val bankState = tuple.sixth as BankAccountState?
        val formArguments = tuple.third as FormArguments?
        val items = tuple.fourth as List<*>?
        val linkState = tuple.eighth as LinkPaymentState?
        var updatedLinkState: LinkPaymentState? = null
        // Without a link payment state the result carries null. Otherwise the state is copied with
        // the label of the account whose id matches accountId. That label is null when there are
        // no accounts or no account matches.
        if (linkState != null) {
            val label = accounts?.findById(accountId)?.label
            updatedLinkState = LinkPaymentState.copyWith(linkState, null, label, 383)
        }
        return LinkAccountUiState(accountId, isSelected, isEnabled, bankState, formArguments, items, updatedLinkState)
    }

    /**
     * Renders the trailing icon of a row button from the captured EndIconSpec, placed with the row
     * scope's end modifier.
     */
    private fun renderRowButtonEndIcon(p1: Any?, p2: Any?, p3: Any?): Any? {
        val icon = captured as EndIconSpec
        val scope = p1 as RowContentScope
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        // As in renderFooter, the composer is asked about the scope only when the caller left bits
        // 1–2 of changed clear.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            CompatIcons.icon(
                Painters.painterResource(icon.iconRes, 0, composer),
                null,
                scope.endModifier(),
                Colors.toColor((if (FoundationModifiers.isDarkTheme(composer)) icon.darkTint else icon.lightTint).value),
                composer,
                56,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the brand icon of a saved card row, with a remembered lambda that draws the row
     * content for that card.
     */
    private fun renderPaymentMethodRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val row = captured as SavedMethodRow
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The card is optional. When it is null, both the display label and the brand code
            // become null and are passed on as null.
            val card = row.paymentMethod.card
            val label = card?.displayName
            // The brand is taken from the preferred network of the card.
            val brandCode = card?.networks?.preferred?.code
            BrandIcons.brandIcon(
                brandCode,
                SizeModifiers.height(SizeModifiers.width(BaseModifier.INSTANCE, RowDefaults.iconWidth), RowDefaults.iconHeight),
                ComposableLambdas.remember(-541526404, RowContentLambda(1, row, label), composer),
                composer,
                432,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Dispatches to the lambda body selected by kind.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These two values are computed on every call, whichever kind runs. Several drawing
        // branches share them as the base modifier and the background shape.
        val root = BaseModifier.INSTANCE
        val rectangle = Colors.rectangleShape
        // Each numbered branch returns its own result: Unit for drawing and side-effect kinds, a
        // layout result for kind 1, and state objects for kinds 9, 16 and 20. Any kind that is not
        // listed falls into the else branch.
        when (kind) {
            0 -> {
                // Draws a row of three yearly statistics separated by two thin vertical dividers.
                val stats = captured as YearStats
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The row fills the width and has 14 of vertical padding. Its children are
                    // spaced evenly and centred vertically.
                    val modifier = LayoutModifiers.paddingXYDefault(SizeModifiers.fillMaxWidth(root, 1.0f), 0.0f, 14f, 1)
                    val policy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.centerVertically, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, policy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.update(composer, localMap, NodeSetters.setLocalMap)
                    RuntimeHelpers.update(composer, hashCode, NodeSetters.setKeyHash)
                    RuntimeHelpers.updateKeyHash(composer, NodeSetters.applyKeyHash)
                    RuntimeHelpers.update(composer, materialized, NodeSetters.setModifier)
                    // The stats object is read once, and its average and priciest month feed the
                    // first two items.
                    val average = stats.monthlyAverage
                    val priciestMonth = stats.priciestMonth
                    // The average is shown with a leading tilde and formatted by
                    // ExpensesKt.formatMoney.
                    ExpensesKt.statItem("Promedio mensual", "~" + ExpensesKt.formatMoney(average), null, 0L, composer, 6, 12)
                    val dividerWidth = 1f
                    val divider = SizeModifiers.width(root, dividerWidth)
                    val dividerHeight = 36f
                    // Each divider is 1 wide and 36 tall and is filled with the same fixed color.
                    // The second divider rebuilds the same modifier chain.
                    Boxes.box(
                        FoundationModifiers.background(SizeModifiers.height(divider, dividerHeight), Colors.color(4293060848L), rectangle),
                        composer,
                        6,
                    )
                    // monthValue runs from 1 to 12 and indexes the 12-name list after subtracting
                    // one. For example, monthValue 3 gives index 2, which is "Marzo". A null month
                    // shows an em dash.
                    val monthName = priciestMonth?.let {
                        listOf(
                            "Enero", "Feb", "Marzo", "Abril", "Mayo", "Junio",
                            "Julio", "Ago", "Sep", "Oct", "Nov", "Dic",
                        )[it.monthValue - 1]
                    } ?: "\u2014"
                    // The total of the priciest month is shown only when that month exists.
                    // Otherwise null is passed as the third argument.
                    ExpensesKt.statItem(
                        "Mes m\u00e1s caro",
                        monthName,
                        if (priciestMonth != null) ExpensesKt.formatMoney(stats.priciestTotal) else null,
                        0L,
                        composer,
                        6,
                        8,
                    )
                    Boxes.box(
                        FoundationModifiers.background(
                            SizeModifiers.height(SizeModifiers.width(root, dividerWidth), dividerHeight),
                            Colors.color(4293060848L),
                            rectangle,
                        ),
                        composer,
                        6,
                    )
                    // The label switches to the singular form only when activeMonths is exactly 1.
                    // For example, 0 and 2 both use "meses activos".
                    val activeMonths = stats.activeMonths
                    ExpensesKt.statItem(
                        if (activeMonths == 1) "mes activo" else "meses activos",
                        activeMonths.toString(),
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                    // Closes the row node that was opened for the three stats.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // A measure callback: it measures the single child with the incoming constraints
                // and reports the same size, with an extra alignment line.
                val state = captured as IndicatorState
                val scope = p1 as MeasureScope
                // The child is measured once with the constraints as given, and the layout takes
                // exactly the child's width and height.
                val placeable = (p2 as Measurable).measure((p3 as Constraints).value)
                val position = if (Dps.equal(Float.NaN, Float.NaN)) {
                    // In this branch the line sits at half the cross-axis size: half the width for
                    // vertical orientation and half the height otherwise. For example, a placeable
                    // 40 wide in a vertical indicator gives 20.
                    if (state.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else {
                    scope.roundToPx(Float.NaN)
                }
                // The layout exposes IndicatorLines.center at the computed position, so a parent
                // can align on it.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(Pair(IndicatorLines.center, position)),
                    PlacementBlock(placeable, 3),
                )
            }
            2 -> {
                // Shows the payment form error under a test tag, and still calls errorText even
                // when there is no error.
                val state = captured as PaymentFormState
                val composer = p2 as ComposerImpl
                val modifier = LayoutModifiers.paddingEdgesDefault(
                    SizeModifiers.fillMaxWidth(TestTags.testTag(root, "payment_method_error_tag"), 1.0f),
                    0.0f, 16f, 0.0f, 0.0f, 13,
                )
                val error = state.error
                val message: String?
                if (error == null) {
                    composer.startReplaceGroup(1638408381)
                    composer.endGroup(false)
                    message = null
                } else {
                    composer.startReplaceGroup(884135876)
                    message = StringResolution.resolve(error, composer)
                    composer.endGroup(false)
                }
                // A missing message is passed as the "" fallback. The modifier keeps 16 of top
                // padding and full width in both cases.
                ErrorTexts.errorText(message ?: "", modifier, null, null, composer, 48, 12)
                return Unit
            }
            3 -> {
                // Draws one home alert card: an icon box, a weighted title-and-message column, and
                // a small status dot.
                val alert = captured as HomeAlert
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The card fills the width with 14 of padding on all sides. Its row spaces
                    // children by 12 and aligns them at the top.
                    val modifier = LayoutModifiers.paddingAll(SizeModifiers.fillMaxWidth(root, 1.0f), 14f)
                    val gap = 12f
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(gap), Alignments.top, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    RuntimeHelpers.update(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    RuntimeHelpers.update(composer, hashCode, setKeyHash)
                    val applyKeyHash = NodeSetters.applyKeyHash
                    RuntimeHelpers.updateKeyHash(composer, applyKeyHash)
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.update(composer, materialized, setModifier)
                    // The icon box is 40 square, clipped to a shape rounded by the same 12 used as
                    // the row gap, and filled with the icon background color.
                    val iconModifier = FoundationModifiers.background(
                        ClipModifiers.clip(SizeModifiers.size(root, 40f), Shapes.rounded(gap)),
                        AppColors.iconBackground,
                        rectangle,
                    )
                    // The icon text is centred in its box, and the box node reuses the same
                    // factory and setters as the row.
                    val boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false)
                    val boxHashCode = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, iconModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, boxLocalMap, setLocalMap)
                    LayoutNodes.setKeyHash(boxHashCode, composer, setKeyHash, composer, applyKeyHash)
                    RuntimeHelpers.update(composer, boxModifier, setModifier)
                    // alert.icon is drawn as text at 18 sp, so it is a string, not a drawable
                    // resource.
                    Texts.text(
                        alert.icon, null, 0L, null, TextUnits.sp(18), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262126,
                    )
                    // Closes the icon box before the text column is opened.
                    composer.endGroup(true)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The column gets weight 1 with fill set to true, so it takes all the width
                    // left between the icon box and the dot.
                    val weight = LayoutWeight(1.0f, true)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHashCode = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap()
                    // The column's modifier is only the weight, with no padding.
                    val columnModifier = ModifierMaterializer.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, columnLocalMap, setLocalMap)
                    LayoutNodes.setKeyHash(columnHashCode, composer, setKeyHash, composer, applyKeyHash)
                    RuntimeHelpers.update(composer, columnModifier, setModifier)
                    val title = alert.title
                    val titleSize = TextUnits.sp(14)
                    val semiBold = FontWeight.semiBold
                    // The title is drawn in 14 sp, semi-bold, with the primary text color. A
                    // 2-tall spacer separates it from the message.
                    Texts.text(
                        title, null, AppColors.textPrimary, null, titleSize, null, semiBold, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597440, 0, 262058,
                    )
                    LayoutModifiers.spacer(composer, SizeModifiers.height(root, 2f))
                    val message = alert.message
                    val messageSize = TextUnits.sp(12)
                    // The message is drawn in 12 sp with a 16 sp line height and the secondary
                    // text color.
                    Texts.text(
                        message, null, AppColors.textSecondary, null, messageSize, null, null, 0L, null, null,
                        TextUnits.sp(16), 0, false, 0, 0, null, composer, 24576, 48, 260074,
                    )
                    // Closes the text column, so the dot below becomes the third child of the row.
                    composer.endGroup(true)
                    // The dot is 8 across, clipped to a circle, and pushed down 4 by its top
                    // padding.
                    Boxes.box(
                        FoundationModifiers.background(
                            ClipModifiers.clip(
                                SizeModifiers.size(LayoutModifiers.paddingEdgesDefault(root, 0.0f, 4f, 0.0f, 0.0f, 13), 8f),
                                Shapes.circle,
                            ),
                            Colors.color(4292030255L),
                            rectangle,
                        ),
                        composer,
                        0,
                    )
                    // Closes the outer row node of the alert card.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Shows the verification error text, resolved from the captured state with the
                // current Context.
                val state = captured as VerificationState
                val composer = p2 as ComposerImpl
                val error = state.error
                val message: String?
                if (error == null) {
                    composer.startReplaceGroup(-969198018)
                    composer.endGroup(false)
                    message = null
                } else {
                    composer.startReplaceGroup(-862548445)
                    // The error is resolved only inside the non-null group, so nothing is resolved
                    // while there is no error.
                    message = error.resolve(composer.consume(ContextLocals.localContext) as Context)
                    composer.endGroup(false)
                }
                val topPadding = 16f
                // errorText always runs, with the "" fallback for a null message, full width, 16
                // of top padding and the verification test tag.
                ErrorTexts.errorText(
                    message ?: "",
                    SizeModifiers.fillMaxWidth(
                        TestTags.testTag(
                            LayoutModifiers.paddingEdgesDefault(BaseModifier.INSTANCE, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            "verification_error_tag",
                        ),
                        1.0f,
                    ),
                    null,
                    null,
                    composer,
                    48,
                    12,
                )
                return Unit
            }
            5 -> {
                // Draws the platform "OK" string, resolved with the captured Context and not with
                // the composition's Context.
                val context = captured as Context
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CompatTexts.text(
                        TextResources.fromResId(android.R.string.ok).resolve(context), null,
                        (composer.consume(StripeThemeLocals.localColors) as StripeColors).textColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Shows an error banner only when the captured state yields a message.
                val state = captured as BankErrorState
                val composer = p2 as ComposerImpl
                val message = state.errorMessage()
                // The two branches open groups whose keys differ by one. Both are closed by the
                // single endGroup below, so the group count stays balanced on either path.
                if (message == null) {
                    composer.startReplaceGroup(-581350584)
                } else {
                    composer.startReplaceGroup(-581350583)
                    // The banner gets the resolved message and the state's onDismiss callback.
                    // Dismissing is handled outside this branch.
                    BankErrorViews.errorBanner(StringResolution.resolve(message, composer), state.onDismiss, composer, 0)
                }
                composer.endGroup(false)
                return Unit
            }
            7 -> {
                // Draws the summary of a card that can only pay off an existing balance, from the
                // captured CardClosingDto.
                val dto = captured as CardClosingDto
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A column with 16 of padding and a 6 gap between rows.
                    val modifier = LayoutModifiers.paddingAll(root, 16f)
                    val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(6f), Alignments.start, composer, 6)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, policy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.update(composer, localMap, NodeSetters.setLocalMap)
                    RuntimeHelpers.update(composer, hashCode, NodeSetters.setKeyHash)
                    RuntimeHelpers.updateKeyHash(composer, NodeSetters.applyKeyHash)
                    RuntimeHelpers.update(composer, materialized, NodeSetters.setModifier)
                    val noticeSize = TextUnits.sp(13)
                    // A fixed explanatory notice in 13 sp, with an 18 sp line height and the
                    // secondary text color, followed by a spacer 4 tall.
                    Texts.text(
                        "Tu tarjeta sigue activa solo para pagar lo que ya deb\u00edas. No podr\u00e1s hacer cargos nuevos y se apagar\u00e1 sola cuando termines.",
                        null, AppColors.textSecondary, null, noticeSize, null, null, 0L, null, null, TextUnits.sp(18), 0,
                        false, 0, 0, null, composer, 24576, 48, 260074,
                    )
                    LayoutModifiers.spacer(composer, SizeModifiers.height(root, 4f))
                    CardInfoRows.infoRow(
                        "Saldo pendiente",
                        "\$" + String.format("%,.2f", dto.pendingBalance),
                        composer,
                        6,
                    )
                    CardInfoRows.infoRow("Movimientos", dto.pendingCount.toString(), composer, 6)
                    // The installments row appears only when hasLiveMsi is true and msiEndDate is
                    // present. Either condition alone shows nothing.
                    if (dto.hasLiveMsi && dto.msiEndDate != null) {
                        composer.startReplaceGroup(635867081)
                        CardInfoRows.infoRow("Compra a meses hasta", dto.msiEndDate, composer, 6)
                    } else {
                        composer.startReplaceGroup(630777718)
                    }
                    composer.endGroup(false)
                    // The estimated off date row appears only when the date exists. Its two group
                    // keys differ by one, like the banner in kind 6.
                    val estimatedOffDate = dto.estimatedOffDate
                    if (estimatedOffDate == null) {
                        composer.startReplaceGroup(636021801)
                    } else {
                        composer.startReplaceGroup(636021802)
                        CardInfoRows.infoRow("Se apaga alrededor de", estimatedOffDate, composer, 6)
                    }
                    composer.endGroup(false)
                    // Closes the column node opened for the card summary.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val handler = captured as FailureHandler
                // Forwards p1 as a Throwable to the captured FailureHandler. A non-Throwable
                // argument fails at the cast.
                handler.invoke(p1 as Throwable)
                return Unit
            }
            9 -> {
                // Turns the bank form result plus billing details into a BankAccountSelection, or
                // null when the form has no result yet.
                val viewModel = captured as BankFormViewModel
                val args = viewModel.args
                val state = p1 as BankFormState
                val billingDetails = p2 as BillingDetails
                val result = state.result
                val selection: BankAccountSelection?
                if (result == null) {
                    selection = null
                } else {
                    val accountKind = result.kind
                    val bankName = result.bankName
                    val last4 = result.last4
                    val settings = viewModel.paymentSettings()
                    val formArguments = args.formArguments
                    val saveBehavior = formArguments.saveBehavior
                    // Without a save behavior, allowRedisplay is UNSPECIFIED. Otherwise it is
                    // computed from the setup-flow flag and the payment settings.
                    val allowRedisplay = if (saveBehavior != null) {
                        saveBehavior.allowRedisplay(formArguments.isSetupFlow, settings)
                    } else {
                        AllowRedisplay.UNSPECIFIED
                    }
                    // The account kind must be either LinkedAccount or BankSession. Any other kind
                    // reaches the NoWhenBranchMatchedException below.
                    val isLinkedAccount = accountKind is LinkedAccount
                    val params: PaymentMethodParams
                    if (isLinkedAccount) {
                        // Linked accounts get "link" params tagged with the "PaymentSheet" product
                        // usage and an empty extra map.
                        val productUsage = setOf("PaymentSheet")
                        val clientAttributionMetadata = args.clientAttributionMetadata
                        params = PaymentMethodParams(
                            "link", true, null, allowRedisplay, productUsage, clientAttributionMetadata,
                            emptyMap<String, Any>(), 114684,
                        )
                    } else {
                        if (accountKind !is BankSession) {
                            throw NoWhenBranchMatchedException()
                        }
                        val linkAccountSessionId = accountKind.linkAccountSessionId
                        // Bank sessions wrap only the link account session id in
                        // UsBankAccountParams, and they carry the billing details in the params.
                        val usBankAccount = UsBankAccountParams(linkAccountSessionId, null, null, null, null)
                        val clientAttributionMetadata = args.clientAttributionMetadata
                        params = PaymentMethodParams(
                            PaymentMethodKind.usBankAccount, null, usBankAccount, null, billingDetails, allowRedisplay,
                            clientAttributionMetadata, 347902,
                        )
                    }
                    // Link payment details are built only for linked accounts, using a copy of
                    // their payment details that takes the new billing details.
                    val linkedAccount = if (isLinkedAccount) accountKind as LinkedAccount else null
                    val linkDetails = if (linkedAccount != null) {
                        LinkPaymentDetails(
                            PaymentMethodModel.copyWith(linkedAccount.paymentDetails, billingDetails, null, null, false, 524255),
                            args.paymentOption,
                        )
                    } else {
                        null
                    }
                    val options: PaymentMethodOptions?
                    if (accountKind is BankSession) {
                        val isSetupFlow = args.formArguments.isSetupFlow
                        val usage = settings.setupFutureUsage
                        // A null future usage maps to -1. Otherwise the usage's ordinal is looked
                        // up in SetupUsageMappings.byUsage.
                        val usageIndex = if (usage == null) -1 else SetupUsageMappings.byUsage[usage.ordinal]
                        // In a setup flow, the usage is dropped unless its mapping is 1. For
                        // example, a setup flow whose usage maps to 2 yields options with null.
                        // Outside setup flows, the usage is always kept.
                        options = PaymentMethodOptions(if (usageIndex != 1 && isSetupFlow) null else usage)
                    } else {
                        options = null
                    }
                    // The card-number label is formatted from the string resource only when last4
                    // is present.
                    val cardNumber = if (last4 != null) {
                        viewModel.context.getString(R.string.stripe_paymentsheet_payment_method_item_card_number, last4)
                    } else {
                        null
                    }
                    // Without last4, the label falls back to four bullet characters.
                    val label = cardNumber ?: "\u2022\u2022\u2022\u2022"
                    // The icon is picked by bank name, with the generic bank drawable as the
                    // default passed in.
                    val icon = BankIcons.iconFor(R.drawable.stripe_ic_fc_bank, bankName)
                    // The current form state is read from the view model's state source at the
                    // time of this call, not from the state parameter.
                    val currentState = viewModel.stateSource.current.invoke() as BankFormState?
                    val name = billingDetails.name ?: ""
                    // A null name becomes "". The save-for-future-use flag is read from its
                    // current value and must hold a Boolean.
                    val billingInfo = BillingInfo(
                        name,
                        billingDetails.email,
                        billingDetails.phone,
                        billingDetails.address,
                        viewModel.saveForFutureUse.value as Boolean,
                    )
                    val linkFlow = viewModel.linkFlowState
                    // Link options exist only when a link flow state is present, and they carry
                    // the Boolean read from its settings reader, which may be null.
                    val linkOptions = if (linkFlow != null) {
                        LinkOptions(linkFlow.component.settings.reader.invoke() as Boolean?)
                    } else {
                        null
                    }
                    selection = BankAccountSelection(
                        label, icon, billingInfo, currentState, linkDetails, params, settings, options, linkOptions,
                    )
                }
                // Returns null when the form had no result, and otherwise the assembled selection.
                return selection
            }
            10 -> {
                // Draws the upcoming-payments timeline from the captured BudgetSummary, one row
                // per payment.
                val summary = captured as BudgetSummary
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                val startAlignment = Alignments.start
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val sidePadding = 20f
                    // The 20 of side padding is reused below as the width of the timeline column,
                    // so the dots line up with the heading text.
                    val modifier = LayoutModifiers.paddingXY(root, sidePadding, 16f)
                    val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, startAlignment, composer, 0)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, policy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.update(composer, localMap, NodeSetters.setLocalMap)
                    RuntimeHelpers.update(composer, hashCode, NodeSetters.setKeyHash)
                    RuntimeHelpers.updateKeyHash(composer, NodeSetters.applyKeyHash)
                    RuntimeHelpers.update(composer, materialized, NodeSetters.setModifier)
                    val payments = summary.upcomingPayments
                    // The heading is singular only for exactly one payment. An empty list still
                    // draws the plural heading and the spacer.
                    val heading = if (payments.size == 1) "PR\u00d3XIMO PAGO" else "PR\u00d3XIMOS PAGOS"
                    val headingStyle = (composer.consume(TypographyLocals.localTypography) as Typography).labelMedium
                    val headingWeight = FontWeight.semiBold
                    // The heading is semi-bold in the accent color, with 0.08 em of extra letter
                    // spacing.
                    val letterSpacing = TextUnits.em(0.08)
                    Texts.text(
                        heading, null, AccentColors.accent, null, 0L, null, headingWeight, letterSpacing, null, null, 0L,
                        0, false, 0, 0, headingStyle, composer, 102236160, 0, 130746,
                    )
                    val itemSpacing = 14f
                    LayoutModifiers.spacer(composer, SizeModifiers.height(root, itemSpacing))
                    // today is read once per composition and shared by every row. Rows keep their
                    // countdown until the next recomposition.
                    val today = LocalDate.now()
                    val lineColor = Colors.color(4290624957L)
                    composer.startReplaceGroup(1908754760)
                    // Each row is one Row node holding a timeline column and a details row. The
                    // last index drops the connecting line and the bottom padding.
                    payments.forEachIndexed { index, payment ->
                        val isLast = index == payments.lastIndex
                        // The day count is signed. For example, a payment due three days after
                        // today gives 3 and shows the 3-day color, 5 gives the week color, and 8
                        // gives the accent.
                        val daysLeft = ChronoUnit.DAYS.between(today, payment.dueDate).toInt()
                        // Payments due within 3 days are flagged red, within a week orange.
                        val statusColor = if (daysLeft <= 3) {
                            Colors.color(4292617766L)
                        } else if (daysLeft <= 7) {
                            Colors.color(4294286859L)
                        } else {
                            AccentColors.accent
                        }
                        // Zero or negative counts show "Hoy", so overdue payments read the same as
                        // payments due today.
                        val countdown = if (daysLeft <= 0) "Hoy" else if (daysLeft == 1) "1 d\u00eda" else "$daysLeft d\u00edas"
                        // The row height is set to its minimum intrinsic height, which lets the
                        // timeline line below stretch to the height of the details.
                        val rowModifier = LayoutModifiers.heightIntrinsic(SizeModifiers.fillMaxWidth(root, 1.0f), IntrinsicSize.Min)
                        val topAlignment = Alignments.top
                        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, topAlignment, composer, 0)
                        val rowHashCode = composer.compoundKeyHash.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        val nodeFactory = NodeSetters.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        RuntimeHelpers.update(composer, rowPolicy, setMeasurePolicy)
                        val setLocalMap = NodeSetters.setLocalMap
                        RuntimeHelpers.update(composer, rowLocalMap, setLocalMap)
                        val setKeyHash = NodeSetters.setKeyHash
                        RuntimeHelpers.update(composer, rowHashCode, setKeyHash)
                        val applyKeyHash = NodeSetters.applyKeyHash
                        RuntimeHelpers.updateKeyHash(composer, applyKeyHash)
                        val setModifier = NodeSetters.setModifier
                        RuntimeHelpers.update(composer, rowMaterialized, setModifier)
                        // The timeline column is 20 wide and fills the row height, and its content
                        // is centred horizontally.
                        val timelineModifier = SizeModifiers.fillMaxHeight(SizeModifiers.width(root, sidePadding), 1.0f)
                        val centerAlignment = Alignments.centerHorizontally
                        val topArrangement = Arrangements.top
                        val timelinePolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, centerAlignment, composer, 48)
                        val timelineHashCode = composer.compoundKeyHash.hashCode()
                        val timelineLocalMap = composer.currentCompositionLocalMap()
                        val timelineMaterialized = ModifierMaterializer.materialize(composer, timelineModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, timelinePolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, timelineLocalMap, setLocalMap)
                        LayoutNodes.setKeyHash(timelineHashCode, composer, setKeyHash, composer, applyKeyHash)
                        RuntimeHelpers.update(composer, timelineMaterialized, setModifier)
                        LayoutModifiers.spacer(composer, SizeModifiers.height(root, 4f))
                        // An 11-wide circular dot filled with the status color, placed after a
                        // 4-tall spacer.
                        val dotModifier = SizeModifiers.size(root, 11f)
                        val circle = Shapes.circle
                        Boxes.box(
                            FoundationModifiers.background(ClipModifiers.clip(dotModifier, circle), statusColor, rectangle),
                            composer,
                            0,
                        )
                        if (!isLast) {
                            composer.startReplaceGroup(2020473228)
                            // The connecting line is 2 wide. Its weight of 1 fills the rest of the
                            // timeline column's height below the dot.
                            val lineModifier = SizeModifiers.width(root, 2f)
                            if (!(1.0f > 0.0)) {
                                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                            }
                            Boxes.box(
                                FoundationModifiers.background(lineModifier.then(LayoutWeight(1.0f, true)), lineColor, rectangle),
                                composer,
                                0,
                            )
                        } else {
                            composer.startReplaceGroup(1944582190)
                        }
                        composer.endGroup(false)
                        composer.endGroup(true)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        val detailsWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                        // The details take the rest of the width, with 10 of start padding. The 14
                        // bottom padding spaces rows apart, except after the last one.
                        val detailsModifier = LayoutModifiers.paddingEdgesDefault(
                            LayoutWeight(detailsWeight, true), 10f, 0.0f, 0.0f, if (!isLast) itemSpacing else 0f, 6,
                        )
                        // Name and amount are pushed to opposite ends with spaceBetween.
                        val detailsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, topAlignment, composer, 54)
                        val detailsHashCode = composer.compoundKeyHash.hashCode()
                        val detailsLocalMap = composer.currentCompositionLocalMap()
                        val detailsMaterialized = ModifierMaterializer.materialize(composer, detailsModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, detailsPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, detailsLocalMap, setLocalMap)
                        LayoutNodes.setKeyHash(detailsHashCode, composer, setKeyHash, composer, applyKeyHash)
                        RuntimeHelpers.update(composer, detailsMaterialized, setModifier)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        val textWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                        // The name column is weighted to take the free width and keeps 8 of end
                        // padding away from the amount column.
                        val textModifier = LayoutModifiers.paddingEdgesDefault(
                            LayoutWeight(textWeight, true), 0.0f, 0.0f, 8f, 0.0f, 11,
                        )
                        val textPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                        val textHashCode = composer.compoundKeyHash.hashCode()
                        val textLocalMap = composer.currentCompositionLocalMap()
                        val textMaterialized = ModifierMaterializer.materialize(composer, textModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, textPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, textLocalMap, setLocalMap)
                        LayoutNodes.setKeyHash(textHashCode, composer, setKeyHash, composer, applyKeyHash)
                        RuntimeHelpers.update(composer, textMaterialized, setModifier)
                        val name = payment.name
                        val typographyLocal = TypographyLocals.localTypography
                        val nameStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                        // The name is medium weight, limited to two lines with overflow handling,
                        // in the body-medium style.
                        Texts.text(
                            name, null, 0L, null, 0L, null, FontWeight.medium, 0L, null, null, 0L, 2, false, 1, 0,
                            nameStyle, composer, 1572864, 24960, 110526,
                        )
                        // The date shows the day number, the literal "de" and the full month name,
                        // formatted for Spanish (Mexico).
                        val dateText = payment.dueDate.format(DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es", "MX")))
                        val dateStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        val colorSchemeLocal = ColorSchemeLocals.localColorScheme
                        val dateColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant
                        Texts.text(
                            dateText, LayoutModifiers.paddingEdgesDefault(root, 0.0f, 2f, 0.0f, 0.0f, 13), dateColor, null,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, dateStyle, composer, 48, 0, 131064,
                        )
                        composer.endGroup(true)
                        val endAlignment = Alignments.end
                        // The amount column aligns to the end and spaces the amount and the
                        // countdown pill 5 apart.
                        val amountPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(5f), endAlignment, composer, 54)
                        val amountHashCode = composer.compoundKeyHash.hashCode()
                        val amountLocalMap = composer.currentCompositionLocalMap()
                        val amountMaterialized = ModifierMaterializer.materialize(composer, root)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, amountPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, amountLocalMap, setLocalMap)
                        LayoutNodes.setKeyHash(amountHashCode, composer, setKeyHash, composer, applyKeyHash)
                        RuntimeHelpers.update(composer, amountMaterialized, setModifier)
                        // Unlike kind 7, the amount is formatted with an explicit Spanish (Mexico)
                        // locale, with grouping and two decimals.
                        val amountText = "\$" + String.format(Locale("es", "MX"), "%,.2f", payment.amount)
                        val amountStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                        val semiBold = FontWeight.semiBold
                        Texts.text(
                            amountText, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface, null, 0L,
                            null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, amountStyle, composer, 1572864, 0, 131002,
                        )
                        // The pill reuses statusColor through ColorOps.copyDefault with 0.11, the
                        // same call renderTextButton uses to apply the content alpha. The
                        // countdown text itself uses the full status color.
                        val pillModifier = LayoutModifiers.paddingXY(
                            FoundationModifiers.background(
                                ClipModifiers.clip(root, circle),
                                ColorOps.copyDefault(0.11f, 14, statusColor),
                                rectangle,
                            ),
                            9f,
                            3f,
                        )
                        val pillPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                        val pillHashCode = composer.compoundKeyHash.hashCode()
                        val pillLocalMap = composer.currentCompositionLocalMap()
                        val pillMaterialized = ModifierMaterializer.materialize(composer, pillModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, pillPolicy, setMeasurePolicy)
                        RuntimeHelpers.update(composer, pillLocalMap, setLocalMap)
                        LayoutNodes.setKeyHash(pillHashCode, composer, setKeyHash, composer, applyKeyHash)
                        RuntimeHelpers.update(composer, pillMaterialized, setModifier)
                        Texts.text(
                            countdown, null, statusColor, null, 0L, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(typographyLocal) as Typography).labelSmall, composer, 1572864, 0, 131002,
                        )
                        // The four endGroup(true) calls close, in order, the pill box, the amount
                        // column, the details row and the row node. They must stay in that order
                        // for the nested starts above.
                        composer.endGroup(true)
                        composer.endGroup(true)
                        composer.endGroup(true)
                        composer.endGroup(true)
                    }
                    // Closes the replace group around the loop, then the outer column.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Draws a large grey "0" placeholder when no digits have been entered, then always
                // runs the inner content.
                val amountState = captured as AmountInputState
                val inner = p1 as ContentLambda2
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Here the flag is computed with changedInstance, comparing the inner lambda
                    // by identity.
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The placeholder is 48 sp, extra bold, in a fixed grey. It is drawn only
                    // while digits is empty.
                    if (amountState.digits.length == 0) {
                        composer.startReplaceGroup(-705988688)
                        val placeholderSize = TextUnits.sp(48)
                        val extraBold = FontWeight.extraBold
                        Texts.text(
                            "0", null, Colors.color(4291548641L), null, placeholderSize, null, extraBold, 0L, null,
                            TextAlign(3), 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261034,
                        )
                    } else {
                        composer.startReplaceGroup(-716256415)
                    }
                    composer.endGroup(false)
                    // The inner content gets only bits 1–3 of changed, which carry the state
                    // computed for its own parameter.
                    inner.invoke(composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 12, 15–17 and 19–22 delegate to the private helpers with the same three
            // arguments and return their result unchanged.
            12 -> return renderFooter(p1, p2, p3)
            13 -> {
                val lock = captured as LockImpl
                // The lock's owner is cleared through ownerUpdater first, and then the lock is
                // unlocked with a null owner.
                LockImpl.ownerUpdater.set(lock, null)
                lock.unlock(null)
                return Unit
            }
            14 -> {
                // Releases one permit on the captured semaphore, once for each invocation.
                val semaphore = captured as SemaphoreImpl
                semaphore.release()
                return Unit
            }
            15 -> return renderContinueButton(p1, p2, p3)
            16 -> return buildCustomerState(p1, p2, p3)
            17 -> return renderTextButton(p1, p2, p3)
            18 -> {
                val viewModel = captured as PlannerViewModel
                val flag = p1 as Boolean
                // Both integers may be null and are passed through to the job as they are.
                val first = p2 as Int?
                val second = p3 as Int?
                val fallback = KeyedLambda(21)
                // The update runs as a coroutine in viewModelScope. This call returns at once,
                // before the job finishes, and its work stops if that scope is cancelled.
                viewModel.viewModelScope.launch(block = PlannerUpdateJob(viewModel, flag, first, second, fallback, null))
                return Unit
            }
            19 -> return onSelectionChanged(p1, p2, p3)
            20 -> return buildPaymentSheetState(p1, p2, p3)
            21 -> return renderRowButtonEndIcon(p1, p2, p3)
            22 -> return renderPaymentMethodRow(p1, p2, p3)
            else -> {
                // Builds a composed modifier for the captured SelectionManager, backed by a
                // remembered size state and two remembered callbacks.
                val manager = captured as SelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(DensityLocals.localDensity) as Density
                // The three remembered values are read in the same order on every call, and each
                // is paired with its own updateRememberedValue. Reordering them would hand each
                // slot the wrong object.
                var rememberedSize = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedSize === empty) {
                    // The size state starts at IntSize(0L) and is created only once. Later calls
                    // reuse the same state object.
                    rememberedSize = RuntimeHelpers.mutableStateOf(IntSize(0L))
                    composer.updateRememberedValue(rememberedSize)
                }
                val sizeState = rememberedSize as MutableValue
                val managerChanged = composer.changedInstance(manager)
                var rememberedPosition = composer.rememberedValue()
                // The position lambda is rebuilt when a different manager instance is captured,
                // and it shares the same size state.
                if (managerChanged || rememberedPosition === empty) {
                    rememberedPosition = SelectionLambda(manager, sizeState, 17)
                    composer.updateRememberedValue(rememberedPosition)
                }
                val position = rememberedPosition as ContentLambda0
                val densityChanged = composer.changed(density)
                var rememberedSizeCallback = composer.rememberedValue()
                // The size callback is rebuilt when the density changes, so the callback built for
                // the new density is the one used from then on.
                if (densityChanged || rememberedSizeCallback === empty) {
                    rememberedSizeCallback = DensityLambda(density, sizeState, 2)
                    composer.updateRememberedValue(rememberedSizeCallback)
                }
                val onSizeChanged = rememberedSizeCallback as Function1<*, *>
                // The incoming modifier is wrapped with the position lambda and the size callback,
                // and the result is returned after the replace group closes.
                val result = ModifierMaterializer.composed(modifier, ComposedLambda(26, position, onSizeChanged))
                composer.endGroup(false)
                return result
            }
        }
    }
}
