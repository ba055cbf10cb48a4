/*
 * Routes many small two-argument callbacks through one class. Each instance stores a case number
 * and two captured values, and invoke picks the body by that number, casts the captured values and
 * its own two arguments to the types that body expects, and runs it. Most cases are composable
 * bodies that receive a Composer and a changed-flags Int, then either delegate to a screen or
 * widget function or skip their group. Cases 1, 17 and 18 instead take two Floats and push them
 * into offset, drag or scroll state, recording progress in a captured Ref.FloatRef that outlives
 * each call. The fallback case is a subcompose measure step and returns a measure result instead
 * of Unit.
 */
package app.ui

import address.AddressSectionKt
import app.ui3.AddressSectionType
import buttons.CloseButtonKt
import buttons.PrimaryButtonKt
import buttons.PrimaryButtonStyle
import cards.CardStackKt
import checks.ErrorChecks
import com.stripe.android.model.LinkBrand
import com.dalvitra.finanzas.directo.R
import common.EmptyItems
import config.ThemeConfig
import content.ContentItem
import content.ContentRenderer
import display.DisplayMode
import flows.ObservableState
import focus.FocusController
import focus.FocusModifiers
import focus.FocusRequester
import fonts.TextFonts
import fonts.TextWeight
import formui.FormActionLambda
import formui.FormElementsKt
import forms.FormElement
import functions.Lambda0
import functions.Lambda2
import functions.Lambda3
import geometry.Constraints
import geometry.LayoutSpec
import app.sync2.DragScope
import gestures.ScrollScope
import kotlin.jvm.internal.Ref
import app.ui.state.Labeled
import labelui.LabelViewsKt
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ConstraintsScope
import layout.ContentPadding
import app.dispatch2.PaddingModifiers
import app.dispatch2.RowLayout
import layout.ScopedContent
import layout.SizeModifiers
import app.dispatch2.WeightModifier
import app.link.LinkColors
import link.LinkTheme
import link.LinkTypography
import link.LinkTypographyKt
import linkflow.LinkScreenState
import linkui.LinkAppBarKt
import linkui.LinkAppBarState
import linkui.LinkScreensKt
import linkui.LinkSheetKt
import linkui.MessageKt
import linkui.MessageState
import localization.StringResources
import material.FieldScope
import material.IconSlot
import material.LabelSlot
import material.TextScope
import material.TextSlot
import measure.MeasureBlock
import measure.SubcomposeScope
import nodes.NodeSetters
import resources.TextResolver
import runtime.Composer
import runtime.ComposerUtils
import runtime.MutableFloatValue
import runtime.SlotDefaults
import semantics.TestTags
import sheets.BottomSheet
import sheets.ClearFocusAction
import sheets.ModalSheet
import states.StateScope
import app.summary.BillingPeriod
import app.summary.ExpensesKt
import app.summary.ExploreTransaction
import app.summary.FinanceSummaryViewModel
import tapadd.TapToAddKt
import tapadd.TapToAddState
import text.TextStyleSpec
import uicore.Alignments
import uicore.ComposedModifiers
import uicore.Modifier
import uicore.ModifierCompanion
import units.TextUnits

// Two-argument callback shared by many composable and drag lambdas; caseIndex selects which body runs.
class DispatchLambda(@JvmField val caseIndex: Int, @JvmField val firstValue: Any?, @JvmField val secondValue: Any?) : Lambda2 {

    /**
     * The leading Int is discarded, so an instance built this way behaves exactly like one built
     * with the primary constructor from the remaining three values.
     */
    constructor(unusedIndex: Int, caseIndex: Int, firstValue: Any?, secondValue: Any?) : this(caseIndex, firstValue, secondValue)

    /**
     * Always selects case 5 and stores content as firstValue and state as secondValue, the order
     * that case 5 casts them back in.
     */
    constructor(state: ProvidedState, content: Lambda2) : this(5, content, state)

    /**
     * Always selects case 14 with screenState and brand as the captured pair; the trailing Int is
     * not stored and has no effect on invoke.
     */
    constructor(screenState: LinkScreenState, brand: LinkBrand, unusedFlags: Int) : this(14, screenState, brand) {
        val mode = DisplayMode.DEFAULT
    }

    /**
     * Every branch relies on the captured values and arguments having the exact types its case
     * expects, so a mismatch between the case number and what was captured fails with
     * ClassCastException at the first cast. All named cases return Unit; only the fallback returns
     * a value from the measure block.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Sentinel for "nothing remembered yet"; cases 22 and 24 compare the remembered slot to it
        // by identity to decide whether to build and store a new action.
        val empty = SlotDefaults.EMPTY
        val modifierCompanion = ModifierCompanion.INSTANCE
        val unit = Unit
        // Reads both captured fields into locals once so each branch works on the same pair
        // without touching the fields again.
        val second = secondValue
        val first = firstValue
        // Cases 0 through 28 are handled explicitly; any other caseIndex, including negative
        // values, runs the subcompose measure body in the else branch.
        when (caseIndex) {
            0 -> {
                val title = first as Lambda2
                val body = second as Lambda2
                val composer = arg1 as Composer
                // The incoming flags are only type-checked; this branch passes its own fixed value
                // to updateChangedFlags instead, and the delegating cases below follow the same
                // pattern.
                arg2 as Int
                SummaryScreens.drawTitledBlock(title, body, composer, ComposerUtils.updateChangedFlags(7))
                return unit
            }
            1 -> {
                // Treats the two floats as a position pair: both MutableFloatValue offsets on the
                // owner are overwritten, then the first float is kept in lastValue so later calls
                // can see the most recent value.
                val owner = first as ScrollOwner
                val lastValue = second as Ref.FloatRef
                val floatValue = arg1 as Float
                val floatValue2 = arg2 as Float
                val offsets = owner.offsets
                (offsets.firstValue as MutableFloatValue).setFloatValue(floatValue)
                (offsets.secondValue as MutableFloatValue).setFloatValue(floatValue2)
                lastValue.element = floatValue
                return unit
            }
            2 -> {
                val typography = first as Typography
                val content = second as ComposableLambda
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // shouldExecute receives the low bit of changed and whether its low two bits
                // differ from 2; for changed = 6 that is 0 and false, and when it returns false
                // the whole body is replaced by skipToGroupEnd so the group's prior output is
                // reused.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wraps the captured content in a remembered composable lambda so the text
                    // style from typography applies to everything the content emits.
                    StyledText.provideTextStyle(
                        typography.textStyle,
                        ComposableLambdas.rememberComposableLambda(905505767, ComposableWrapper(content, 1, 0.toByte()), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val content = first as ComposableLambda
                val scope = second as ContentScope
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Runs the captured content with the captured scope; the flag 6 is passed
                    // unchanged rather than derived from changed.
                    content.invoke(scope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val content = first as Lambda3
                val holder = second as ScopeHolder
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reads scope from the holder at each execution, so a scope replaced on the
                    // holder between recompositions is the one the content sees.
                    content.invoke(holder.scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val state = second as ProvidedState
                val content = first as Lambda2
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Makes state available through ProvidedStateLocal for the duration of
                    // content; code inside content that reads the local gets this instance.
                    ComposerUtils.provideLocal(ProvidedStateLocal.LOCAL.provides(state), content, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val billingPeriod = first as BillingPeriod
                val onSelect = second as Function1<Any?, Unit>
                val composer = arg1 as Composer
                arg2 as Int
                // Cases 6 through 11 only cast their captured pair and forward it to one
                // composable, with no skipping logic of their own.
                ExpensesKt.periodSelector(billingPeriod, onSelect, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            7 -> {
                val padding = first as ContentPadding
                val summaryViewModel = second as FinanceSummaryViewModel
                val composer = arg1 as Composer
                arg2 as Int
                ExpensesKt.summaryContent(padding, summaryViewModel, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            8 -> {
                val exploreTransaction = first as ExploreTransaction
                val str = second as String
                val composer = arg1 as Composer
                arg2 as Int
                ExpensesKt.transactionRow(exploreTransaction, str, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            9 -> {
                val config = first as ThemeConfig
                val content = second as ComposableLambda
                val composer = arg1 as Composer
                arg2 as Int
                LinkTheme.provideTheme(config, content, composer, ComposerUtils.updateChangedFlags(49))
                return unit
            }
            10 -> {
                val renderer = first as ContentRenderer
                val item = second as ContentItem
                val composer = arg1 as Composer
                arg2 as Int
                renderer.render(item, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            11 -> {
                val element = first as FormElement
                val onChange = second as Function1<Any?, Unit>
                val composer = arg1 as Composer
                arg2 as Int
                FormElementsKt.elementField(element, onChange, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            12 -> {
                val state = first as LinkAppBarState
                val onClick = second as Lambda0
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val baseModifier = ModifierCompanion.INSTANCE
                    // Row is full width with a minimum height of LinkTheme.MIN_HEIGHT, then gets
                    // 20 units of horizontal padding on both sides.
                    val sized = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, LinkTheme.MIN_HEIGHT, 1)
                    val horizontalPadding = 20f
                    val padded = PaddingModifiers.paddingHorizontal(sized, horizontalPadding, 0.0f, 2)
                    val alignment = Alignments.CENTER_VERTICALLY
                    val rowMeasurePolicy = RowLayout.measurePolicy(Arrangements.START, alignment, composer, 48)
                    // The compound key hash, current locals and materialized modifier are gathered
                    // before the node is opened because the setters below write them into that
                    // node.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val factory = NodeSetters.CONSTRUCTOR
                    // On first composition a new layout node is created from the factory; on
                    // recomposition the existing node is reused. The setters then apply measure
                    // policy, locals, key hash, the update step and finally the modifier, and the
                    // node is closed by end(true) further down.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, rowMeasurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposerUtils.set(composer, locals, NodeSetters.SET_LOCALS)
                    ComposerUtils.setCompositeKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    ComposerUtils.applyNodeUpdate(composer, NodeSetters.NODE_UPDATE)
                    ComposerUtils.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val canNavigateBack = state.canNavigateBack
                    val title = state.title
                    // Leading slot: a back icon when navigation back is possible, otherwise the
                    // brand logo header. Each branch opens its own replace group with a distinct
                    // key so switching between them does not mix their stored slot state.
                    if (canNavigateBack) {
                        composer.startReplaceGroup(-1484877603)
                        // The same onClick is used for this back button and for the trailing close
                        // button, so the caller decides what the click means based on state.
                        LinkAppBarKt.iconButton(R.drawable.stripe_link_back, StringResources.stringResource(R.string.stripe_back, composer), null, onClick, composer, 0, 4)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1484616676)
                        LinkAppBarKt.logoHeader(state.headerBrand, state.headerStyle, null, composer, 0)
                        composer.end(false)
                    }
                    // With a title, the text takes the full remaining width and pushes the
                    // trailing close button to the end; without one, a weighted spacer fills that
                    // width instead so the layout keeps the same shape.
                    if (title != null) {
                        composer.startReplaceGroup(-1484388857)
                        val text = TextResolver.resolve(title, composer)
                        val color = (composer.consume(LinkTheme.LOCAL_COLORS) as LinkColors).textColor
                        val typography = composer.consume(LinkTheme.LOCAL_TYPOGRAPHY) as LinkTypography
                        val defaultTypography = LinkTypographyKt.DEFAULT_TYPOGRAPHY
                        val weight = TextWeight.TITLE
                        val fontSize = TextUnits.sp(18)
                        val lineHeight = TextUnits.sp(26)
                        // Title style is built from an 18sp font size and 26sp line height with
                        // TITLE weight, then run through linkTextStyle.
                        val style = LinkTypographyKt.linkTextStyle(
                            TextStyleSpec(0L, fontSize, weight, TextFonts.DEFAULT, 0L, 0L, 0, lineHeight, 16646105)
                        )
                        StyledText.text(
                            text, PaddingModifiers.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), horizontalPadding, 0.0f, 0.0f, 0.0f, 14), color, 0L, null, null, 0L,
                            null, 0L, 2, false, 1, 0, style, composer, 48, 3120, 55288
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1483972837)
                        if (!(1.0f > 0.0)) {
                            ErrorChecks.illegalArgument("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill enabled lets the spacer absorb all free width in the
                        // row.
                        PaddingModifiers.spacer(composer, WeightModifier(1.0f, true))
                        composer.end(false)
                    }
                    // The close button appears only when back navigation is not possible, so at
                    // most one of back and close is ever shown.
                    if (!state.canNavigateBack) {
                        composer.startReplaceGroup(-1483836716)
                        LinkAppBarKt.iconButton(
                            R.drawable.stripe_link_close, StringResources.stringResource(R.string.stripe_close, composer),
                            PaddingModifiers.padding(baseModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), onClick, composer, 384, 0
                        )
                    } else {
                        // This branch opens an empty group so that the shared end(false) below
                        // always has a group to close, whichever branch ran.
                        composer.startReplaceGroup(-1487633503)
                    }
                    composer.end(false)
                    // Closes the reusable node opened by startReusableNode; the true argument
                    // distinguishes it from the preceding group ends.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val brand = first as LinkBrand
                val onClick = second as Lambda0
                val composer = arg1 as Composer
                arg2 as Int
                LinkAppBarKt.brandHeader(brand, onClick, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            14 -> {
                val screenState = first as LinkScreenState
                val mode = DisplayMode.DEFAULT
                val brand = second as LinkBrand
                val composer = arg1 as Composer
                arg2 as Int
                // Forwards the captured screen state and brand to linkScreen; this is the case
                // chosen by the three-argument constructor.
                LinkScreensKt.linkScreen(screenState, brand, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            15 -> {
                val spec = first as LayoutSpec
                val content = second as ComposableLambda
                val composer = arg1 as Composer
                arg2 as Int
                LinkSheetKt.sheetContainer(spec, content, composer, ComposerUtils.updateChangedFlags(49))
                return unit
            }
            16 -> {
                val messageState = first as MessageState
                val str = second as String
                val composer = arg1 as Composer
                arg2 as Int
                MessageKt.messageBanner(messageState, str, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            17 -> {
                val dragScope = first as DragScope
                val lastValue = second as Ref.FloatRef
                val floatValue = arg1 as Float
                // Both floats go to dragBy, then only the first is recorded in lastValue for later
                // calls.
                dragScope.dragBy(floatValue, arg2 as Float)
                lastValue.element = floatValue
                return unit
            }
            18 -> {
                val lastValue = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val floatValue = arg1 as Float
                arg2 as Float
                // Scrolls by the distance since the last recorded position and stores previous
                // plus whatever scrollBy returns. With previous 10 and arg1 25, scrollBy(15) is
                // called; if it returns 12, lastValue becomes 22, so an incomplete scroll leaves
                // the remainder to be requested again on the next call.
                val previous = lastValue.element
                lastValue.element = scrollScope.scrollBy(floatValue - previous) + previous
                return unit
            }
            19 -> {
                val sheet = first as ModalSheet
                val content = second as ComposableLambda
                val composer = arg1 as Composer
                arg2 as Int
                sheet.content(content, composer, ComposerUtils.updateChangedFlags(7))
                return unit
            }
            20 -> {
                val sheet = first as BottomSheet
                val content = second as ComposableLambda
                val composer = arg1 as Composer
                arg2 as Int
                sheet.content(content, composer, ComposerUtils.updateChangedFlags(7))
                return unit
            }
            21 -> {
                val focusRequester = first as FocusRequester
                val sectionType = second as AddressSectionType
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Renders the address section full width and attaches the captured
                    // focusRequester so the section can be focused from outside.
                    AddressSectionKt.addressSection(
                        sectionType, true, 7, FocusModifiers.focusRequester(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), focusRequester), null, 0, 0, null, false, false, composer,
                        432, 1008
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val focusController = first as FocusController
                val onClose = second as Lambda0
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The remembered action is rebuilt whenever the focus controller instance or
                    // onClose changed since the last composition, or on first composition when the
                    // slot still holds the empty sentinel; otherwise the stored instance is reused
                    // and the close button receives a stable lambda.
                    val invalid = composer.changedInstance(focusController) or composer.changed(onClose)
                    var action = composer.rememberedValue()
                    if (invalid || action === empty) {
                        // The action holds both the focus controller and onClose, so a click can
                        // clear focus and close through one callback.
                        action = ClearFocusAction(focusController, onClose, 0)
                        composer.updateRememberedValue(action)
                    }
                    CloseButtonKt.closeButton(6, composer, action as Lambda0, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val labeled = first as Labeled
                val modifier = second as Modifier
                val composer = arg1 as Composer
                arg2 as Int
                LabelViewsKt.label(labeled, modifier, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            24 -> {
                val state = first as TapToAddState
                val onPrimaryClick = second as Lambda0
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The card stack is drawn from state's current items, followed by 10 units of
                    // vertical space.
                    composer.startReplaceGroup(1041738697)
                    val items = state.cards.items
                    CardStackKt.cardStack(EmptyItems.INSTANCE, true, items, null, null, composer, 3078, 16)
                    composer.end(false)
                    val spacing = 10f
                    PaddingModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
                    composer.startReplaceGroup(1041747873)
                    val button = state.primaryButton
                    // A missing primary button still opens a group, with a key one below the
                    // present case, so both branches share the closing end(false) and keep
                    // separate slot state.
                    if (button == null) {
                        composer.startReplaceGroup(-1524948759)
                    } else {
                        composer.startReplaceGroup(-1524948758)
                        val tagged = TestTags.testTag(modifierCompanion, "TAP_TO_ADD_CARD_ADDED_PRIMARY_BUTTON")
                        val label = TextResolver.resolve(button.label, composer)
                        val enabled = button.enabled
                        val style = PrimaryButtonStyle()
                        // Unlike case 22 this action is created only once, when the slot is still
                        // empty, and is never replaced on later recompositions.
                        var rememberedAction = composer.rememberedValue()
                        if (rememberedAction === empty) {
                            rememberedAction = FormActionLambda(5)
                            composer.updateRememberedValue(rememberedAction)
                        }
                        // onPrimaryClick is the callback supplied with this lambda, while the
                        // remembered action is passed alongside it as a separate argument.
                        PrimaryButtonKt.primaryButton(label, false, enabled, tagged, style, rememberedAction as Lambda0, onPrimaryClick, composer, 199728, 0)
                    }
                    composer.end(false)
                    composer.end(false)
                    // A second 10-unit spacer follows the button group, whether or not a button
                    // was drawn, so the bottom gap is always present.
                    PaddingModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                val observableState = first as ObservableState
                val onEvent = second as Function1<Any?, Unit>
                val composer = arg1 as Composer
                arg2 as Int
                TapToAddKt.tapToAddScreen(observableState, onEvent, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            26 -> {
                // Cases 26 to 28 each render a slot's content in the scope captured with it and
                // differ only in the slot and scope types.
                val slot = first as IconSlot
                val scope = second as StateScope
                val composer = arg1 as Composer
                arg2 as Int
                slot.content(scope, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            27 -> {
                val slot = first as LabelSlot
                val scope = second as FieldScope
                val composer = arg1 as Composer
                arg2 as Int
                slot.content(scope, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            28 -> {
                val slot = first as TextSlot
                val scope = second as TextScope
                val composer = arg1 as Composer
                arg2 as Int
                slot.content(scope, composer, ComposerUtils.updateChangedFlags(1))
                return unit
            }
            else -> {
                // Fallback measure step: arg1 is the subcompose scope and arg2 the incoming
                // constraints, both cast without checks.
                val measureBlock = first as MeasureBlock
                val content = second as ComposableLambda
                val scope = arg1 as SubcomposeScope
                val constraints = arg2 as Constraints
                // The content is wrapped so it can read the constraints of this measure pass
                // through ConstraintsScope.
                val constraintsScope = ConstraintsScope(scope, constraints.value)
                val scopedContent = ScopedContent(0, content, constraintsScope)
                // Subcomposes with Unit as the slot key, so every measure pass reuses the same
                // subcomposition, then hands the resulting measurables and the raw constraints
                // value to measureBlock and returns its result to the caller.
                return measureBlock.measure(scope, scope.subcompose(unit, ComposableLambda(scopedContent, true, -431986394)), constraints.value)
            }
        }
    }
}
