/*
 * Renders one of six screen bodies, chosen by an integer, from five untyped values held by the
 * instance. The caller builds the object with a selector and the values. A composition runtime
 * later calls invoke with a receiver scope, a Composer and change flags. Each branch casts the
 * held values to the types it needs and, in most branches, asks the composer whether the body can
 * be skipped. It then emits layout nodes, text and widgets, pairing every group or node it opens
 * with an end call. State is shared only through the captured MutableState, State and view-model
 * objects and through values remembered in the composer's slots.
 */
package app.ui.compose2

import android.content.Context
import app.animation.AnimatedVisibilityScope
import app.auth3.ReferenceInvoker
import app.auth3.ScreenButtons
import app.budget.BudgetOverview
import app.budget.FixedExpense
import app.budget.FixedExpenseInput
import app.budget2.BudgetScreens
import app.budget2.ExpenseListContent
import app.budget2.StateSetter
import app.budget2.SummaryCard
import app.callbacks.ContentDispatcher
import app.ui.LambdaDispatcher
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingState
import app.collections.ListUtils
import app.core.UnitValue
import app.ui.ClickHandlerWrapper
import app.draw.ClipModifiers
import app.entries.filters.SetterReference
import app.entries.summary.EntriesViewModel
import app.entries.summary.ExpenseComponents
import app.entries.summary.MethodFilterState
import app.focus.InputController
import app.format.FunctionHolder
import app.foundation.Modifiers
import app.functions.Action
import app.functions.ComposableContent
import app.graphics.BasicShapes
import app.graphics.ColorConstants
import app.groups.GroupHelpers
import app.lambda.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.dispatch2.ColumnScope
import app.dispatch2.ModifierFactory
import app.dispatch2.PaddingModifiers
import app.dispatch2.PaddingValues
import app.layout.RowPolicies
import app.layout.node.NodeSetters
import app.link.header.HeaderSection
import app.link.state.HeaderConfig
import app.range.ButtonStyle
import app.ui.compose.DialogHost
import app.ui.compose.ButtonComposable
import app.link.widgets.ButtonState
import app.link.widgets.ChipComposable
import app.liquidation.LiquidationState
import app.liquidation.LiquidationViewModel
import app.material.ColorScheme
import app.material.ColorSchemeLocal
import app.material.ComposeText
import app.material.MaterialWidgets
import app.material.Shapes
import app.material.ShapesLocal
import app.material.SheetController
import app.material.Surfaces
import app.material.ToggleComposable
import app.material.Typography
import app.material.TypographyLocal
import app.nodes.NodeHelpers
import app.onboarding.ExpenseChipsContent
import app.onboarding.ExpenseTotalContent
import app.periods.ExpenseInputContent
import app.periods.IncomeInputContent
import app.ranges.RangeUtils
import app.fido.safeparcel.AppUtils
import app.home.ComposeHelpers
import app.runtime.Composer
import app.runtime.MutableState
import app.runtime.RememberSentinel
import app.runtime.State
import app.shape.RoundedShapes
import app.summary.AnimatedContent
import app.summary.BranchedLambda
import app.summary.DispatchTask
import app.summary.FlowOps
import app.summary.SortComparator
import app.text.IdResolvableString
import app.text.font.FontWeight
import app.text.style.TextAlignment
import app.theme.AppColors
import app.ui.Alignments
import app.ui.ComposedModifier
import app.ui.EmptyModifier
import app.unit.TextUnits
import com.dalvitra.finanzas.data.remote.dto.CardClosingDto
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import com.dalvitra.finanzas.directo.R
import java.math.BigDecimal
import java.time.format.DateTimeFormatter

/**
 * The instance is immutable after construction. It can be invoked many times, and each invocation
 * reads the captured states' current values again, so the output follows those states rather than
 * values copied at construction.
 */
class MultiScreenContent : ComposableContent {
    // Chooses which of the composable bodies below is rendered.
    val selector: Int

    /**
     * The meaning of these slots depends on selector. invoke casts them with as, so a value of the
     * wrong type fails with a ClassCastException when its branch renders. Only the first slot of
     * selector 3 is cast to a nullable type; a null in any other slot makes its cast fail.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        selector: Int
    ) {
        // Values are stored exactly as given. The caller must match each slot to what the chosen
        // branch casts. For example, selector 1 expects a MutableState, a Context, a
        // LiquidationViewModel, a CardClosingDto and a DateTimeFormatter, in that order.
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Builds the fixed-expenses onboarding variant. Selector 5 matches no numbered branch, so
     * invoke falls through to else. The arguments are not stored in positional order: onContinue
     * goes to third, state to first, selection to second, the view model to fourth and amount to
     * fifth, which matches the casts in that branch.
     */
    constructor(
        onContinue: Action,
        state: MutableState<*>,
        selection: MutableState<*>,
        viewModel: DiscountViewModel,
        amount: MutableState<*>
    ) {
        this.selector = 5
        this.third = onContinue
        this.first = state
        this.second = selection
        this.fourth = viewModel
        this.fifth = amount
    }

    /**
     * Dispatches on selector and returns UnitValue.INSTANCE on every path that does not throw. The
     * receiver must be the scope the branch casts it to: ColumnScope for 0, 1 and the else branch,
     * PaddingValues for 2, and AnimatedVisibilityScope for 3 and 4. flagsRaw must be an Int.
     */
    override operator fun invoke(receiver: Any?, composer: Any?, flagsRaw: Any?): Any? {
        when (selector) {
            0 -> {
                // Card update form with optional notice, error text and the primary button
                val card = first as CardStateHolder
                val onProceed = second as InputController
                val onLater = third as Action
                val onLink = fourth as Action
                val onUpdateCard = fifth as HeaderConfig
                val scope = receiver as ColumnScope
                val comp = composer as Composer
                val flags = flagsRaw as Int

                // The composer uses the flag bits to decide whether this body must run. When it
                // does not have to, the else branch calls skipToGroupEnd, so the content emitted
                // last time is kept as it was.
                if (comp.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The header content is a lambda wrapping onUpdateCard, remembered under a
                    // fixed key so the same holder is found again on recomposition.
                    val header = ComposableLambdas.remember(-1950742136, ContentDispatcher(21, onUpdateCard), comp)
                    HeaderSection.show(null, header, comp, 48, 1)

                    // The notice appears only when the card reports an error and is not ready. For
                    // example, hasError true with isReady() false gives the resource text, while
                    // hasError true with isReady() true, or hasError false, gives null.
                    val errorOverride: IdResolvableString? =
                        if (card.hasError && !card.isReady()) {
                            AppUtils.resIdText(R.string.stripe_link_update_card_default_card)
                        } else {
                            null
                        }

                    val mod = EmptyModifier.INSTANCE

                    // Both outcomes open a replaceable group, each with its own key, and the empty
                    // one closes at once. When the notice appears or disappears, the composer
                    // therefore sees a different group and does not reuse slots from the other
                    // layout.
                    if (errorOverride == null) {
                        comp.startReplaceableGroup(-795238505)
                        comp.endGroup(false)
                    } else {
                        comp.startReplaceableGroup(-795238504)
                        val m = PaddingModifiers.paddingEdges(mod, 0f, 16f, 0f, 0f, 13)
                        DialogHost.show(
                            errorOverride,
                            ButtonStyle.Outlined,
                            m,
                            comp,
                            432
                        )
                        comp.endGroup(false)
                    }

                    // Uses the same paired-group pattern for the chip. A null card leaves an empty
                    // group. Otherwise a full-width chip shows the value SharedUtils resolves from
                    // the card, with 8f edge padding.
                    val activeCard = card.card
                    if (activeCard == null) {
                        comp.startReplaceableGroup(-795012391)
                        comp.endGroup(false)
                    } else {
                        comp.startReplaceableGroup(-795012390)
                        val m = PaddingModifiers.paddingEdges(
                            ModifierFactory.fillWidth(mod, 1f),
                            0f,
                            8f,
                            0f,
                            0f,
                            13
                        )
                        ChipComposable.show(
                            SharedUtils.resolve(activeCard, comp),
                            m,
                            null,
                            null,
                            comp,
                            48,
                            12
                        )
                        comp.endGroup(false)
                    }

                    // inner carries the 16f symmetric padding for the button. The button label is
                    // resolved from card.label through the same helper as the chip.
                    val inner = PaddingModifiers.paddingSymmetricDefault(mod, 0f, 16f, 1)
                    val text = SharedUtils.resolve(card.label, comp)

                    // Two fields give three states. A null buttonEnabled gives Disabled whatever
                    // processing holds. A non-null buttonEnabled gives Processing when processing
                    // is true and Enabled when it is false.
                    val buttonState =
                        if (card.buttonEnabled != null) {
                            if (card.processing) ButtonState.Processing else ButtonState.Enabled
                        } else {
                            ButtonState.Disabled
                        }

                    val showLinkIcon: Boolean = true

                    // Using or instead of || runs both change checks, so the composer records both
                    // inputs on every pass. The wrapper is rebuilt when either input changed, or
                    // on first composition when the slot still holds the EMPTY sentinel; otherwise
                    // the stored wrapper is reused.
                    val clickChanged = comp.changedInstance(onProceed) or comp.changed(onLater)
                    var onClick = comp.rememberedValue()
                    val empty = RememberSentinel.EMPTY
                    if (clickChanged || onClick === empty) {
                        onClick = ClickHandlerWrapper(onProceed, onLater, 4)
                        comp.updateRememberedValue(onClick)
                    }

                    // Remembered slots are read in order, so this read returns the slot after the
                    // click handler's. The secondary handler depends only on onLink and is rebuilt
                    // only when onLink changes.
                    val linkChanged = comp.changed(onLink)
                    var onSecondary = comp.rememberedValue()
                    if (linkChanged || onSecondary === empty) {
                        onSecondary = LambdaDispatcher(13, onLink)
                        comp.updateRememberedValue(onSecondary)
                    }

                    // The button receives the primary and secondary handlers as Actions, with
                    // showLinkIcon set to true, so both remembered wrappers must implement Action
                    // for these casts to succeed.
                    ButtonComposable.show(
                        inner,
                        text,
                        buttonState,
                        onClick as Action,
                        showLinkIcon,
                        onSecondary as Action,
                        comp,
                        24582,
                        192
                    )
                } else {
                    comp.skipToGroupEnd()
                }
            }

            1 -> {
                // Payment date picker, optional MSI toggle and the liquidate button
                val amount = first as MutableState<*>
                val ctx = second as Context
                val card = third as LiquidationViewModel
                val hasMsi = fourth as CardClosingDto
                val dueDateName = fifth as DateTimeFormatter
                val scope = receiver as ColumnScope
                val comp = composer as Composer
                val flags = flagsRaw as Int

                // base stays unpadded so the later full-width children can start from it. Only the
                // outer column gets 16f padding on all sides and 10f spacing between its children.
                if (comp.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val base = EmptyModifier.INSTANCE
                    val mod = PaddingModifiers.paddingAll(base, 16f)

                    // Each layout node is emitted and then given its policy, locals, key hash and modifier.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(10f), Alignments.START, comp, 6)
                    val hash = comp.compoundKeyHash.hashCode()
                    val locals = comp.currentLocals()
                    val materialized = ComposedModifier.materialize(comp, mod)
                    val factory = NodeSetters.create
                    // The column node opened here stays open until the last endGroup(true) of this
                    // branch, so every later child lands inside it. On first composition the
                    // factory creates the node; after that the existing node is reused and its
                    // policy, locals, hash and modifier are set again.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.update(comp, columnPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeHelpers.update(comp, locals, setLocals)
                    val setHash = NodeSetters.setCompositeKeyHash
                    ComposeHelpers.update(comp, hash, setHash)
                    val applyHash = NodeSetters.applyCompositeKeyHash
                    ComposeHelpers.reconcile(comp, applyHash)
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.update(comp, materialized, setModifier)

                    // The prompt uses size 13 and semibold weight. textColor is kept in a variable
                    // because the date text and the MSI label reuse the same color.
                    val hintSize = TextUnits.fromInt(13)
                    val hintWeight = FontWeight.SEMIBOLD
                    val textColor = AppColors.TEXT_PRIMARY
                    val hintText = "¿Qué día la pagaste?"
                    ComposeText.show(
                        hintText,
                        null,
                        textColor,
                        null,
                        hintSize,
                        null,
                        hintWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        comp,
                        1597446,
                        0,
                        262058
                    )

                    val tapMod = ModifierFactory.fillWidth(base, 1f)

                    // DispatchTask captures amount, ctx and card. The remembered task is replaced
                    // when amount changed or when ctx or card is a different instance, so the row
                    // never keeps a task that holds an outdated object.
                    val clickChanged = comp.changed(amount) or comp.changedInstance(ctx) or comp.changedInstance(card)
                    var onClick = comp.rememberedValue()
                    val empty = RememberSentinel.EMPTY
                    if (clickChanged || onClick === empty) {
                        onClick = DispatchTask(ctx, amount, card, 13)
                        comp.updateRememberedValue(onClick)
                    }

                    // The tappable row is full width, clickable through the remembered task, and
                    // padded by 4f in its symmetric padding.
                    val shown = PaddingModifiers.paddingSymmetricDefault(
                        Modifiers.clickable(tapMod, false, null, null, onClick as Action, 15),
                        0f,
                        4f,
                        1
                    )
                    // rowStart is kept because the MSI row reuses the same horizontal arrangement.
                    val rowStart = Arrangements.START
                    val rowPolicy = RowPolicies.measurePolicy(rowStart, Alignments.TOP, comp, 0)
                    val rowHash = comp.compoundKeyHash.hashCode()
                    val rowLocals = comp.currentLocals()
                    val rowMaterialized = ComposedModifier.materialize(comp, shown)
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    ComposeHelpers.update(comp, rowPolicy, setPolicy)
                    ComposeHelpers.update(comp, rowLocals, setLocals)
                    NodeHelpers.applyHash(rowHash, comp, setHash, comp, applyHash)
                    ComposeHelpers.update(comp, rowMaterialized, setModifier)

                    // The date text is built from the current LiquidationState on each pass, using
                    // its paymentDate and the DateTimeFormatter from the fifth slot.
                    val priceText = (amount.value as LiquidationState).paymentDate.format(dueDateName)
                    ComposeText.show(
                        priceText,
                        null,
                        textColor,
                        null,
                        TextUnits.fromDouble(14.5),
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
                        comp,
                        24576,
                        0,
                        262122
                    )

                    // Closes only the clickable row node. The outer column is still open, so the
                    // MSI row and the button below stay inside it.
                    comp.endGroup(true)

                    // The MSI row exists only when hasLiveMsi is true. Each outcome opens a
                    // replaceable group with its own key, and both share the single
                    // endGroup(false) after the if, so the number of groups matches either way.
                    if (hasMsi.hasLiveMsi) {
                        comp.startReplaceableGroup(-1575769637)
                        val msiPolicy = RowPolicies.measurePolicy(rowStart, Alignments.CENTER_VERTICALLY, comp, 48)
                        val msiHash = comp.compoundKeyHash.hashCode()
                        val msiLocals = comp.currentLocals()
                        val msiMaterialized = ComposedModifier.materialize(comp, base)
                        comp.startReusableNode()
                        if (comp.inserting) {
                            comp.createNode(factory)
                        } else {
                            comp.useNode()
                        }
                        ComposeHelpers.update(comp, msiPolicy, setPolicy)
                        ComposeHelpers.update(comp, msiLocals, setLocals)
                        NodeHelpers.applyHash(msiHash, comp, setHash, comp, applyHash)
                        ComposeHelpers.update(comp, msiMaterialized, setModifier)

                        // The toggle shows includeMsi from the same LiquidationState that supplies
                        // the date.
                        val checked = (amount.value as LiquidationState).includeMsi

                        // The one-argument reference targets the view model's setIncludeMsi, as
                        // named together with its boolean signature string. It is rebuilt only
                        // when card is a different instance.
                        val toggleChanged = comp.changedInstance(card)
                        var onToggle = comp.rememberedValue()
                        if (toggleChanged || onToggle === empty) {
                            onToggle = ReferenceInvoker(
                                1,
                                card,
                                LiquidationViewModel::class.java,
                                "setIncludeMsi",
                                "setIncludeMsi(Z)V",
                                0,
                                12
                            )
                            comp.updateRememberedValue(onToggle)
                        }

                        ToggleComposable.show(
                            checked,
                            onToggle as (Any?) -> Unit,
                            null,
                            false,
                            null,
                            comp,
                            0,
                            60
                        )

                        val msiText = "También liquidé mi compra a meses"
                        ComposeText.show(
                            msiText,
                            null,
                            textColor,
                            null,
                            TextUnits.fromInt(13),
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
                            comp,
                            24582,
                            0,
                            262122
                        )
                        // Closes the MSI row node. The endGroup(false) that follows closes the
                        // replaceable group opened in whichever branch ran.
                        comp.endGroup(true)
                    } else {
                        comp.startReplaceableGroup(-1583291942)
                    }
                    comp.endGroup(false)

                    // The liquidate reference is a zero-argument call to the view model's
                    // liquidate and depends only on the card instance.
                    val liquidateChanged = comp.changedInstance(card)
                    var onLiquidate = comp.rememberedValue()
                    if (liquidateChanged || onLiquidate === empty) {
                        onLiquidate = ActionReference(
                            0,
                            card,
                            LiquidationViewModel::class.java,
                            "liquidate",
                            "liquidate()V",
                            0,
                            21
                        )
                        comp.updateRememberedValue(onLiquidate)
                    }

                    // The button is disabled while the state reports loading: loading true gives
                    // enabled false. Its label is a remembered lambda built on amount.
                    val enabled = !(amount.value as LiquidationState).loading

                    val btnMod = ModifierFactory.fillWidth(base, 1f)

                    MaterialWidgets.button(
                        onLiquidate as Action,
                        btnMod,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(93211288, ScreenButtons(amount, 2), comp),
                        comp,
                        805306416,
                        504
                    )

                    // Closes the outer column node opened at the start of this branch.
                    comp.endGroup(true)
                } else {
                    comp.skipToGroupEnd()
                }
            }

            2 -> {
                // History list with the method filter, grouped by date
                val entries = first as EntriesViewModel
                val monthlySummaries = second as State<*>
                val methodFilter = third as State<*>
                val filteredEntries = fourth as State<*>
                val actions = fifth as MutableState<*>
                val insets = receiver as PaddingValues
                val comp = composer as Composer
                var flags = flagsRaw as Int

                // When neither bit 2 nor bit 4 is set, the code records whether insets changed,
                // adding 4 if so and 2 if not. For example, flags 1 with changed insets becomes 5
                // and then takes part in the skip test below.
                if ((flags and 6) == 0) {
                    flags = flags or if (comp.changed(insets)) 4 else 2
                }

                // The skip test here uses a different mask from the other branches because this
                // branch folds the receiver's change bit into flags first.
                if (comp.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The column fills the whole area and is inset by the PaddingValues passed as
                    // the receiver.
                    val surface = PaddingModifiers.paddingValues(ModifierFactory.FILL_MAX_SIZE, insets)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, comp, 0)
                    val hash = comp.compoundKeyHash.hashCode()
                    val locals = comp.currentLocals()
                    val materialized = ComposedModifier.materialize(comp, surface)
                    val factory = NodeSetters.create
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    ComposeHelpers.update(comp, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.update(comp, locals, NodeSetters.setLocals)
                    ComposeHelpers.update(comp, hash, NodeSetters.setCompositeKeyHash)
                    ComposeHelpers.reconcile(comp, NodeSetters.applyCompositeKeyHash)
                    ComposeHelpers.update(comp, materialized, NodeSetters.setModifier)

                    // The filter row shows the current method filter.
                    val filterState = methodFilter.value as MethodFilterState
                    // The setter reference is rebuilt only when the entries view model is a
                    // different instance. It is stored first and then assigned, so the remembered
                    // slot and the local variable hold the same object.
                    val filterChanged = comp.changedInstance(entries)
                    var onFilterChanged = comp.rememberedValue()
                    val empty = RememberSentinel.EMPTY
                    if (filterChanged || onFilterChanged === empty) {
                        val reference = SetterReference(
                            1,
                            entries,
                            EntriesViewModel::class.java,
                            "setMethodFilter",
                            "setMethodFilter(Lcom/example/app/ui/history/HistoryMethodFilter;)V",
                            0,
                            4
                        )
                        comp.updateRememberedValue(reference)
                        onFilterChanged = reference
                    }

                    ExpenseComponents.typeFilterRow(
                        filterState,
                        onFilterChanged as (Any?) -> Unit,
                        comp,
                        0
                    )

                    // An empty filtered list shows the empty state, filling the remaining height,
                    // instead of the list and the monthly summary.
                    if ((filteredEntries.value as List<*>).isEmpty()) {
                        comp.startReplaceableGroup(-1390742806)
                        ExpenseComponents.emptyState(
                            ColumnScope.fillRemaining(),
                            comp,
                            0
                        )
                        comp.endGroup(false)
                    } else {
                        comp.startReplaceableGroup(-1390433736)

                        // Groups the entries by date into a LinkedHashMap. The first entry seen
                        // for each date creates its bucket, so the order within a bucket follows
                        // the source order. For example, A on d1, B on d2 and C on d1 give {d1:
                        // [A, C], d2: [B]}.
                        val source = filteredEntries.value as List<*>
                        val grouped = LinkedHashMap<Any?, Any?>()
                        val it = source.iterator()
                        while (true) {
                            if (!it.hasNext()) break
                            val e = it.next()
                            val date = (e as FixedExpenseInput).date()
                            var bucket = grouped[date]
                            if (bucket == null) {
                                bucket = ArrayList<Any?>()
                                grouped[date] = bucket
                            }
                            (bucket as MutableList<Any?>).add(e)
                        }

                        // The map's entries are then sorted with SortComparator, so the order of
                        // the date sections depends on that comparator, not on the order in which
                        // the map was filled.
                        val items = ListUtils.sortedWith(
                            grouped.entries,
                            SortComparator(17)
                        )

                        val listMod = ColumnScope.fillRemaining()
                        // The list content padding uses the 8f value on one side only; the other
                        // sides are zero.
                        val modifier = PaddingModifiers.paddingValuesOf(0f, 0f, 0f, 8f, 7)

                        // The list builder captures items, entries, monthlySummaries and actions.
                        // It is rebuilt when items or entries is a different instance or when
                        // monthlySummaries changed.
                        val renderChanged = comp.changedInstance(items) or comp.changed(monthlySummaries) or comp.changedInstance(entries)
                        var render = comp.rememberedValue()
                        if (renderChanged || render === empty) {
                            render = BranchedLambda(items, entries, monthlySummaries, actions)
                            comp.updateRememberedValue(render)
                        }

                        // The lazy column takes the remaining height and draws its rows through
                        // the remembered builder.
                        SharedUtils.lazyColumn(
                            listMod,
                            null,
                            modifier,
                            null,
                            null,
                            null,
                            false,
                            null,
                            render as (Any?) -> Unit,
                            comp,
                            384,
                            506
                        )

                        // The monthly summary below the list receives the whole filtered list,
                        // read from the state again, not the date groups.
                        ExpenseComponents.monthlySummary(
                            filteredEntries.value as List<*>,
                            comp,
                            0
                        )

                        comp.endGroup(false)
                    }
                    // Closes the column node opened for this branch.
                    comp.endGroup(true)
                } else {
                    comp.skipToGroupEnd()
                }
            }

            3 -> {
                // Credit card summary when enabled, otherwise the budget breakdown card
                val summary = first as CreditCardSummaryDto?
                val activeCorrectionPct = second as BudgetOverview
                // debt is read before the branch because the fallback budget calculation needs it
                // and the sheet content captures it.
                val debt = activeCorrectionPct.debt
                val activeCorrectionPctCopy = third as List<Any>
                val adjustedLiquidity = fourth as BigDecimal
                val cardName = fifth as String
                val scope = receiver as AnimatedVisibilityScope
                val comp = composer as Composer
                val flagsVal = flagsRaw as Int

                // The budget breakdown shows when no credit card summary exists or when the
                // summary is disabled. Otherwise BudgetScreens renders the summary block.
                if (summary == null || !summary.enabled) {
                    comp.startReplaceableGroup(2121245404)

                    val prev = activeCorrectionPct.period
                    // Missing installments count as zero, so a null installmentsDue does not stop
                    // the fallback calculation.
                    val unremovableInstallments =
                        activeCorrectionPct.installmentsDue ?: BigDecimal.ZERO

                    // With a period present, its budget is used directly. Without one, the budget
                    // is income minus debt minus installments due. For example, income 10000, debt
                    // 2000 and null installments give 8000.
                    val budgetForPeriod: BigDecimal =
                        if (prev != null) {
                            prev.budget
                        } else {
                            val base = activeCorrectionPct.income.subtract(debt)
                            base.subtract(unremovableInstallments)
                        }

                    // All three available amounts come from the period when it exists and from the
                    // overview otherwise, so they always match the source of budgetForPeriod.
                    val availableDaily =
                        if (prev != null) prev.availableDaily else activeCorrectionPct.availableDaily
                    val availableMonthly =
                        if (prev != null) prev.availableMonthly else activeCorrectionPct.availableMonthly
                    val availableFlex =
                        if (prev != null) prev.availableFlex else activeCorrectionPct.availableFlex

                    // The shared denominator is the budget plus availableDaily. The double copy is
                    // used for the ratios; the BigDecimal goes to the sheet and the card.
                    val denominator = budgetForPeriod.add(availableDaily)
                    val denom = denominator.toDouble()
                    // Each ratio divides one amount by the denominator and is clamped to 0..1. A
                    // denominator of zero or below gives 0 instead of dividing. For example, 4250
                    // / 8500 gives 0.5, and 9000 / 8500 is clamped to 1.
                    val dailyRatio =
                        if (denom > 0.0) RangeUtils.clamp((availableMonthly.toDouble() / denom).toFloat(), 0f, 1f) else 0f
                    val monthlyRatio =
                        if (denom > 0.0) RangeUtils.clamp((availableFlex.toDouble() / denom).toFloat(), 0f, 1f) else 0f
                    val liquidityRatio =
                        if (denom > 0.0) RangeUtils.clamp((adjustedLiquidity.toDouble() / denom).toFloat(), 0f, 1f) else 0f

                    // The expanded flag is remembered with no keys, so it is created once as false
                    // and keeps its value across recompositions of this group.
                    var expandedVal = comp.rememberedValue()
                    val empty = RememberSentinel.EMPTY
                    if (expandedVal === empty) {
                        expandedVal = ComposeHelpers.mutableStateOf(false)
                        comp.updateRememberedValue(expandedVal)
                    }
                    val isExpanded = expandedVal as MutableState<*>

                    // The sheet exists only while isExpanded holds true. Each outcome opens its
                    // own replaceable group, closed by the shared endGroup(false).
                    if (isExpanded.value as Boolean) {
                        comp.startReplaceableGroup(2122713719)

                        // The handler and the dismiss action are both remembered without keys, so
                        // each is built once. The dismiss action captures the same isExpanded
                        // state that the card receives.
                        var cached = comp.rememberedValue()
                        if (cached === empty) {
                            cached = FunctionHolder(5)
                            comp.updateRememberedValue(cached)
                        }
                        val handler = cached as Function1<*, *>

                        var onDismiss = comp.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = StateSetter(isExpanded, 7)
                            comp.updateRememberedValue(onDismiss)
                        }

                        // The sheet content is a remembered lambda that captures the handler, the
                        // budget, debt, availableDaily, the denominator and the expanded state.
                        SheetController.show(
                            onDismiss as Action,
                            null,
                            SheetController.rememberState(6, 2, comp),
                            0f,
                            false,
                            null,
                            ColorConstants.Default,
                            0L,
                            0f,
                            0L,
                            null,
                            null,
                            null,
                            ComposableLambdas.remember(
                                -1541214719,
                                AnimatedContent(
                                    handler,
                                    budgetForPeriod,
                                    debt,
                                    availableDaily,
                                    denominator,
                                    isExpanded,
                                    8
                                ),
                                comp
                            ),
                            comp,
                            1572870,
                            8122
                        )
                    } else {
                        comp.startReplaceableGroup(2063978174)
                    }
                    comp.endGroup(false)

                    // The card spans the full width. Its shape and container color come from the
                    // shapes and color scheme locals current at this point.
                    val btnMod = ModifierFactory.fillWidth(EmptyModifier.INSTANCE, 1f)

                    val containerShape = (comp.consume(ShapesLocal.LOCAL) as Shapes).large

                    val cardColors = MaterialWidgets.cardColors(
                        (comp.consume(ColorSchemeLocal.LOCAL) as ColorScheme).surfaceVariant,
                        comp,
                        0
                    )

                    val elevation = MaterialWidgets.cardElevation(62, 2)

                    // SummaryCard receives each amount together with its ratio, the denominator,
                    // cardName and isExpanded, so the card and the sheet share one expanded state.
                    MaterialWidgets.card(
                        btnMod,
                        containerShape,
                        cardColors,
                        elevation,
                        ComposableLambdas.remember(
                            1594065466,
                            SummaryCard(
                                cardName,
                                denominator,
                                dailyRatio,
                                availableFlex,
                                monthlyRatio,
                                availableMonthly,
                                adjustedLiquidity,
                                liquidityRatio,
                                isExpanded
                            ),
                            comp
                        ),
                        comp,
                        196614,
                        16
                    )

                    comp.endGroup(false)
                } else {
                    comp.startReplaceableGroup(2120640346)
                    // The summary block receives the overview, the summary and the list from the
                    // third slot.
                    BudgetScreens.summaryBlock(activeCorrectionPct, summary, activeCorrectionPctCopy, comp, 8)
                    comp.endGroup(false)
                }
            }

            4 -> {
                // Two input rows, each followed by a round emoji badge
                val card1 = first as State<*>
                val card2 = second as MutableState<*>
                val card3 = third as MutableState<*>
                val card4 = fourth as MutableState<*>
                val card5 = fifth as MutableState<*>
                val scope = receiver as AnimatedVisibilityScope
                val comp = composer as Composer
                val flags = flagsRaw as Int

                // Builds a centered column with 10f spacing. It holds two rows, each with an input
                // surface followed by a circular badge.
                val alignment = Alignments.CENTER_HORIZONTALLY
                val spaceSize = 10f
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(spaceSize), alignment, comp, 54)
                val hash = comp.compoundKeyHash.hashCode()
                val locals = comp.currentLocals()
                val base = EmptyModifier.INSTANCE
                val materialized = ComposedModifier.materialize(comp, base)
                val factory = NodeSetters.create
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.update(comp, columnPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                ComposeHelpers.update(comp, locals, setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                ComposeHelpers.update(comp, hash, setHash)
                val applyHash = NodeSetters.applyCompositeKeyHash
                ComposeHelpers.reconcile(comp, applyHash)
                val setModifier = NodeSetters.setModifier
                ComposeHelpers.update(comp, materialized, setModifier)

                val centerVertically = Alignments.CENTER_VERTICALLY
                val firstRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spaceSize), centerVertically, comp, 54)
                val firstRowHash = comp.compoundKeyHash.hashCode()
                val firstRowLocals = comp.currentLocals()
                val firstRowMaterialized = ComposedModifier.materialize(comp, base)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposeHelpers.update(comp, firstRowPolicy, setPolicy)
                ComposeHelpers.update(comp, firstRowLocals, setLocals)
                NodeHelpers.applyHash(firstRowHash, comp, setHash, comp, applyHash)
                ComposeHelpers.update(comp, firstRowMaterialized, setModifier)

                // Both input surfaces use the small shape and the surfaceVariant color with
                // elevation 4f. The selection state in the second slot is passed to both inputs,
                // so a change made through one input can show in the other.
                val shapesLocal = ShapesLocal.LOCAL
                val fieldShape = (comp.consume(shapesLocal) as Shapes).small
                val colorsLocal = ColorSchemeLocal.LOCAL
                val selected = card2
                val elevation = 4f
                // The income input content captures the first four states.
                Surfaces.surface(
                    null,
                    fieldShape,
                    (comp.consume(colorsLocal) as ColorScheme).surfaceVariant,
                    0L,
                    0f,
                    elevation,
                    ComposableLambdas.remember(1187043806, IncomeInputContent(card1, selected, card3, card4, 0), comp),
                    comp,
                    12779520,
                    89
                )

                // The badge is a 40f square clipped to a circle, with a primaryContainer
                // background drawn in a rectangle inside that clip.
                val badgeSize = 40f
                val sized = ModifierFactory.size(base, badgeSize)
                val circle = RoundedShapes.CIRCLE
                val clipped = ClipModifiers.clip(sized, circle)
                val badgeColor = (comp.consume(colorsLocal) as ColorScheme).primaryContainer
                val rectangle = BasicShapes.RECTANGLE
                val badgeMod = Modifiers.background(clipped, badgeColor, rectangle)
                val center = Alignments.CENTER
                val firstBoxPolicy = BoxPolicies.measurePolicy(center, false)
                val firstBoxHash = comp.compoundKeyHash.hashCode()
                val firstBoxLocals = comp.currentLocals()
                val firstBoxMaterialized = ComposedModifier.materialize(comp, badgeMod)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposeHelpers.update(comp, firstBoxPolicy, setPolicy)
                ComposeHelpers.update(comp, firstBoxLocals, setLocals)
                NodeHelpers.applyHash(firstBoxHash, comp, setHash, comp, applyHash)
                ComposeHelpers.update(comp, firstBoxMaterialized, setModifier)

                val typographyLocal = TypographyLocal.LOCAL
                // The badge shows a fixed symbol in the headlineSmall style from the typography
                // local, centered by the box policy.
                ComposeText.show(
                    "\ud83d\udcb0",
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
                    (comp.consume(typographyLocal) as Typography).headlineSmall,
                    comp,
                    6,
                    0,
                    131070
                )
                // Two group ends close the badge box and then the first row. The column stays open
                // for the second row.
                comp.endGroup(true)
                comp.endGroup(true)

                val secondRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spaceSize), centerVertically, comp, 54)
                val secondRowHash = comp.compoundKeyHash.hashCode()
                val secondRowLocals = comp.currentLocals()
                val secondRowMaterialized = ComposedModifier.materialize(comp, base)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposeHelpers.update(comp, secondRowPolicy, setPolicy)
                ComposeHelpers.update(comp, secondRowLocals, setLocals)
                NodeHelpers.applyHash(secondRowHash, comp, setHash, comp, applyHash)
                ComposeHelpers.update(comp, secondRowMaterialized, setModifier)

                // The second surface repeats the first one's styling, but its content captures the
                // shared selection state and the fifth state.
                Surfaces.surface(
                    null,
                    (comp.consume(shapesLocal) as Shapes).small,
                    (comp.consume(colorsLocal) as ColorScheme).surfaceVariant,
                    0L,
                    0f,
                    elevation,
                    ComposableLambdas.remember(-857302329, ExpenseInputContent(selected, card5, 0), comp),
                    comp,
                    12779520,
                    89
                )

                // The second badge modifier is built the same way as the first, from base each
                // time.
                val secondBadgeMod = Modifiers.background(
                    ClipModifiers.clip(ModifierFactory.size(base, badgeSize), circle),
                    (comp.consume(colorsLocal) as ColorScheme).primaryContainer,
                    rectangle
                )
                val secondBoxPolicy = BoxPolicies.measurePolicy(center, false)
                val secondBoxHash = comp.compoundKeyHash.hashCode()
                val secondBoxLocals = comp.currentLocals()
                val secondBoxMaterialized = ComposedModifier.materialize(comp, secondBadgeMod)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposeHelpers.update(comp, secondBoxPolicy, setPolicy)
                ComposeHelpers.update(comp, secondBoxLocals, setLocals)
                NodeHelpers.applyHash(secondBoxHash, comp, setHash, comp, applyHash)
                ComposeHelpers.update(comp, secondBoxMaterialized, setModifier)

                ComposeText.show(
                    "\ud83d\udcb8",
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
                    (comp.consume(typographyLocal) as Typography).headlineSmall,
                    comp,
                    6,
                    0,
                    131070
                )
                // Closes the three open nodes in one call: the second badge box, the second row
                // and the outer column.
                GroupHelpers.endNodes(comp, true, true, true)
            }

            else -> {
                // Fixed expenses onboarding step
                val onboardingState = first as State<*>
                // The slot order follows the secondary constructor: the onboarding state first,
                // the selection second, onContinue third, the view model fourth and the amount
                // fifth.
                val paymentSection = second as MutableState<*>
                val verticalBox = third as Action
                val chargeHeader = fourth as DiscountViewModel
                val paymentAmountDelegate = fifth as MutableState<*>
                val scope = receiver as ColumnScope
                val composer = composer as Composer
                val flagsValue = flagsRaw as Int

                // Uses the same skip rule as the other column-scoped branches. When skipped, none
                // of the onboarding content is emitted again.
                if (composer.shouldExecute(flagsValue and 1, (flagsValue and 0x11) != 16)) {
                    val spacing = 10f
                    val arrangement = Arrangements.spacedBy(spacing)
                    val start = Alignments.START
                    val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 6)
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val base = EmptyModifier.INSTANCE
                    val materialized = ComposedModifier.materialize(composer, base)
                    val factory = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.update(composer, columnPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeHelpers.update(composer, locals, setLocals)
                    val setHash = NodeSetters.setCompositeKeyHash
                    ComposeHelpers.update(composer, hash, setHash)
                    val applyHash = NodeSetters.applyCompositeKeyHash
                    ComposeHelpers.reconcile(composer, applyHash)
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.update(composer, materialized, setModifier)

                    // The limit counts as reached from five expenses upward. For example, 4
                    // expenses give false, while 5 or 6 give true.
                    val limitReached = (onboardingState.value as OnboardingState).expenses.size >= 5

                    val hintStyle = MaterialWidgets.typography(composer).bodyMedium
                    val medium = FontWeight.MEDIUM
                    // The hint text above the chips uses the bodyMedium style with medium weight.
                    ComposeText.show(
                        "Toca para agregar",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        medium,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        hintStyle,
                        composer,
                        1572870,
                        0,
                        131006
                    )

                    val gap = 8f
                    // The chips wrap in a flow row with 8f spacing both across and down. The chip
                    // content receives limitReached together with the onboarding and selection
                    // states.
                    PaddingModifiers.flowRow(
                        null,
                        Arrangements.spacedBy(gap),
                        Arrangements.spacedBy(gap),
                        null,
                        0,
                        0,
                        ComposableLambdas.remember(
                            1118655919,
                            ExpenseChipsContent(limitReached, onboardingState, paymentSection),
                            composer
                        ),
                        composer,
                        1573296,
                        57
                    )

                    // The warning banner shows only while the limit is reached. It is a full-width
                    // box with a warning background, rounded by 12f and padded by 14f and 10f.
                    if (limitReached) {
                        composer.startReplaceableGroup(1993013343)
                        val bannerMod = PaddingModifiers.paddingSymmetric(
                            Modifiers.background(
                                ModifierFactory.fillWidth(base, 1f),
                                MaterialWidgets.colors(composer).warningBackground,
                                RoundedShapes.rounded(12f)
                            ),
                            14f,
                            spacing
                        )
                        val bannerPolicy = BoxPolicies.measurePolicy(Alignments.CENTER_START, false)
                        val bannerHash = composer.compoundKeyHash.hashCode()
                        val bannerLocals = composer.currentLocals()
                        val bannerMaterialized = ComposedModifier.materialize(composer, bannerMod)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.update(composer, bannerPolicy, setPolicy)
                        ComposeHelpers.update(composer, bannerLocals, setLocals)
                        NodeHelpers.applyHash(bannerHash, composer, setHash, composer, applyHash)
                        ComposeHelpers.update(composer, bannerMaterialized, setModifier)

                        val bannerStyle = MaterialWidgets.typography(composer).bodySmall
                        ComposeText.show(
                            "Llegaste al m\u00e1ximo de 5 gastos fijos del plan gratuito.",
                            null,
                            MaterialWidgets.colors(composer).warningText,
                            null,
                            0L,
                            null,
                            medium,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bannerStyle,
                            composer,
                            1572870,
                            0,
                            131002
                        )
                        // Closes the banner box. The endGroup(false) after the if closes the
                        // replaceable group opened in either branch.
                        composer.endGroup(true)
                    } else {
                        composer.startReplaceableGroup(1984333870)
                    }
                    composer.endGroup(false)

                    // Closes the outer column opened at the start of this branch. The expense list
                    // or placeholder and the continue button below are emitted into the receiver's
                    // scope, not into that column.
                    composer.endGroup(true)

                    // With at least one expense, this shows a header, a scrollable list and a
                    // total. With none, it shows a placeholder box.
                    if (!(onboardingState.value as OnboardingState).expenses.isEmpty()) {
                        composer.startReplaceableGroup(1721246908)
                        val listColumnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(gap), start, composer, 6)
                        val listColumnHash = composer.compoundKeyHash.hashCode()
                        val listColumnLocals = composer.currentLocals()
                        val listColumnMaterialized = ComposedModifier.materialize(composer, base)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.update(composer, listColumnPolicy, setPolicy)
                        ComposeHelpers.update(composer, listColumnLocals, setLocals)
                        NodeHelpers.applyHash(listColumnHash, composer, setHash, composer, applyHash)
                        ComposeHelpers.update(composer, listColumnMaterialized, setModifier)

                        val headerMod = ModifierFactory.fillWidth(base, 1f)
                        // The header row spreads its children to both ends: the title at the start
                        // and, when shown, the count at the end.
                        val headerPolicy = RowPolicies.measurePolicy(
                            Arrangements.SPACE_BETWEEN,
                            Alignments.CENTER_VERTICALLY,
                            composer,
                            54
                        )
                        val headerHash = composer.compoundKeyHash.hashCode()
                        val headerLocals = composer.currentLocals()
                        val headerMaterialized = ComposedModifier.materialize(composer, headerMod)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.update(composer, headerPolicy, setPolicy)
                        ComposeHelpers.update(composer, headerLocals, setLocals)
                        NodeHelpers.applyHash(headerHash, composer, setHash, composer, applyHash)
                        ComposeHelpers.update(composer, headerMaterialized, setModifier)

                        ComposeText.show(
                            "Tus gastos fijos",
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            medium,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            MaterialWidgets.typography(composer).bodyMedium,
                            composer,
                            1572870,
                            0,
                            131006
                        )

                        // The count label appears only above five expenses. For example, 6
                        // expenses give a label starting with 6 in the labelSmall style, while
                        // exactly 5 show no label.
                        if ((onboardingState.value as OnboardingState).expenses.size > 5) {
                            composer.startReplaceableGroup(550998856)
                            val countText =
                                "${(onboardingState.value as OnboardingState).expenses.size} gastos \u00b7 desliza \u2195"
                            val countStyle = MaterialWidgets.typography(composer).labelSmall
                            ComposeText.show(
                                countText,
                                null,
                                MaterialWidgets.colors(composer).mutedText,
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
                                countStyle,
                                composer,
                                0,
                                0,
                                131066
                            )
                        } else {
                            composer.startReplaceableGroup(540856493)
                        }
                        // Closes the count label group, then the header row node.
                        composer.endGroup(false)
                        composer.endGroup(true)

                        // The list surface takes the full width and is capped at 210f in height,
                        // with a 1f value in its border or elevation slot and 12f rounded corners.
                        val listMod = ModifierFactory.heightIn(ModifierFactory.fillWidth(base, 1f), 0f, 210f, 1)
                        val corner = 12f
                        Surfaces.surface(
                            listMod,
                            RoundedShapes.rounded(corner),
                            0L,
                            0L,
                            1f,
                            0f,
                            ComposableLambdas.remember(
                                -2000019330,
                                ExpenseListContent(onboardingState, chargeHeader, paymentAmountDelegate, 11),
                                composer
                            ),
                            composer,
                            12607494,
                            108
                        )

                        // Adds up the amounts with BigDecimal, starting from ZERO, so no precision
                        // is lost. For example, 100.50 and 200 give 300.50. Every element must be
                        // a FixedExpense for the cast to succeed.
                        val expenses = (onboardingState.value as OnboardingState).expenses
                        var total = BigDecimal.ZERO
                        for (expense in expenses) {
                            total = total.add((expense as FixedExpense).amount)
                        }

                        // The total surface uses the primaryContainer color and shows the summed
                        // amount through a remembered content lambda.
                        Surfaces.surface(
                            ModifierFactory.fillWidth(base, 1f),
                            RoundedShapes.rounded(corner),
                            (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).primaryContainer,
                            0L,
                            0f,
                            0f,
                            ComposableLambdas.remember(1380101415, ExpenseTotalContent(0, total), composer),
                            composer,
                            12582918,
                            120
                        )
                        // Closes the list column node and then the replaceable group for the
                        // non-empty case.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceableGroup(1726654269)
                        // The placeholder is a full-width box with a border color at 0.5 alpha as
                        // its background, rounded by 12f and padded by 20f.
                        val emptyMod = PaddingModifiers.paddingSymmetricDefault(
                            Modifiers.background(
                                ModifierFactory.fillWidth(base, 1f),
                                ColorConstants.withAlpha(0.5f, 14, MaterialWidgets.colors(composer).border),
                                RoundedShapes.rounded(12f)
                            ),
                            0f,
                            20f,
                            1
                        )
                        val emptyPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false)
                        val emptyHash = composer.compoundKeyHash.hashCode()
                        val emptyLocals = composer.currentLocals()
                        val emptyMaterialized = ComposedModifier.materialize(composer, emptyMod)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.update(composer, emptyPolicy, setPolicy)
                        ComposeHelpers.update(composer, emptyLocals, setLocals)
                        NodeHelpers.applyHash(emptyHash, composer, setHash, composer, applyHash)
                        ComposeHelpers.update(composer, emptyMaterialized, setModifier)

                        val emptyStyle = MaterialWidgets.typography(composer).bodySmall
                        ComposeText.show(
                            "Sin gastos fijos todav\u00eda\nPuedes continuar sin agregar ninguno",
                            null,
                            MaterialWidgets.colors(composer).mutedText,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            emptyStyle,
                            composer,
                            6,
                            0,
                            130042
                        )
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }

                    // The continue button spans the full width at 52f height with the medium
                    // shape. It invokes the onContinue action from the third slot, and its label
                    // is a remembered lambda over the onboarding state.
                    MaterialWidgets.button(
                        verticalBox,
                        ModifierFactory.height(ModifierFactory.fillWidth(base, 1f), 52f),
                        false,
                        (composer.consume(ShapesLocal.LOCAL) as Shapes).medium,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(2026015674, FlowOps(15, onboardingState), composer),
                        composer,
                        805306416,
                        500
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch finishes here, so callers always receive the unit value, whichever body ran
        // or was skipped.
        return UnitValue.INSTANCE
    }
}
