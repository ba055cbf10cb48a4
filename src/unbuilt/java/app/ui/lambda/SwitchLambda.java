/*
 * Stores the arguments for one of several composable calls, numbered 0 to 20, so the call can be
 * run later with a Composer and a change mask. Each constructor fixes the variant and spreads its
 * arguments over five Object slots, a boolean and a stored change mask. invoke switches on the
 * variant, casts the slots back and passes them, with updated change flags, to the matching
 * composable. Most variants only pass the call on. Variant 10 instead builds a whole screen
 * itself: a gradient header, an optional greeting, a body that differs by flag, and content
 * supplied by the caller.
 */
package app.ui.lambda;

import payments.utils.PlatformHelper;
import app.expense.dialog.CalendarKt;
import collect.CollectState;
import collect.CollectTarget;
import collections.CollectionUtils;
import com.stripe.android.model.LinkBrand;
import composable.ComposableLambda;
import core.Unit;
import coroutines.CoroutineScope;
import draw.BackgroundModifiers;
import app.ui3.AddressController;
import app.ui3.AutocompleteSection;
import fields.BankField;
import fields.CardSection;
import app.ui3.Controller;
import app.ui3.FieldIdentifier;
import app.ui3.FieldValidationState;
import fields.FormRow;
import fields.Section;
import flow.FlowHelper;
import font.FontWeight;
import forms.FormChecker;
import forms.FormValidator;
import app.functions.PaymentFormState;
import forms.RuleSet;
import functions.Action;
import functions.ComposableContent;
import functions.SuspendFunction2;
import graphics.ButtonSpec;
import graphics.Color;
import graphics.ColorConstants;
import graphics.ColorHolder;
import handler.Handler2;
import header.Header;
import app.home.ComposeHelpers;
import icons.CursorUtils;
import app.card.ItemListComposables;
import java.time.LocalDate;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import app.dispatch2.Arrangement;
import app.dispatch2.BoxInfo;
import app.dispatch2.BoxMeasure;
import app.dispatch2.CardDefaults;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;
import app.dispatch2.ColumnScope;
import layout.HorizontalAlignment;
import app.dispatch2.ModifierFactory;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.RowLayout;
import layout.VerticalArrangement;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonComposable;
import material.ChipComposable;
import app.ui.compose.ContentColors;
import app.ui.compose.ContentColorsLocal;
import material.FloatConsumer;
import app.ui.compose.IconView;
import app.ui.compose.LoadingGate;
import material.MutationTicket;
import app.ui.compose.StripeResources;
import app.ui.compose.StripeResourcesLocal;
import material.SwitchStyle;
import material.SyncConfig;
import material.ToggleContent;
import measure.MeasurePolicy;
import app.ui.screens.ModifierExtensions;
import node.ApplierFn;
import node.ComposeNodeConstants;
import node.ComposeNodeHelper;
import node.ComposeUiNodeSetter;
import node.ComposeUiNodeSetterAction;
import app.checkout3.OnboardingComposables;
import picker.PickerHost;
import app.ui2.PickerScreen;
import progress.ProgressRow;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.LocalKey;
import runtime.MutableState;
import shape.Dimens;
import shape.Spacing;
import stroke.StrokeDrawStyle;
import support.ComposeContext;
import support.DataClassStringBuilder;
import text.CreditCardUiState;
import expenses.ui.ThemeColors;
import ui.Alignment;
import ui.AlignmentCompanion;
import ui.AlignmentHolder;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import melrenia.util.FontFamily;
import vector.ImageVector;

// Shared composable lambda; the variant picks which content is invoked with the captured arguments.
public final class SwitchLambda implements SuspendFunction2 {
    /**
     * Picks the case that invoke runs. Values 0 to 19 each have their own case. Every other value,
     * including the 20 set by the LocalDate constructor, goes to the default DayCell case.
     */
    public final int variant;
    /**
     * Holds the main argument of the variant. In variants 7 to 9 and 12 to 19 it is the receiver
     * whose Content method is called. In variant 10 it is the name string, and in the default case
     * it is the first LocalDate.
     */
    public final Object first;
    public final Object second;
    /**
     * Holds a Modifier in every variant except two: in 6 it carries the CoroutineScope, and in 10
     * it carries the subtitle string.
     */
    public final Object third;
    /**
     * Passed on unchanged to every target composable. In variant 10, invoke reads it to choose
     * between the greeting layout and the icon-row layout, and to set several padding and
     * arrangement values.
     */
    public final boolean flag;
    /**
     * The types in fourth and fifth differ per variant. Only the casts in invoke check them, so a
     * wrong type shows up there as a ClassCastException, not at construction.
     */
    public final Object fourth;
    public final Object fifth;
    /**
     * Change mask captured at construction. Most cases OR in bit 0 before calling
     * ComposerUtils.updateChangedFlags, so a stored 6 is sent as updateChangedFlags(7). Variant 10
     * does not do this and passes the value to ProgressSteps as ordinary data.
     */
    public final int changed;

    /**
     * Builds variant 6. Header, loading gate and scope go to first, second and third, the
     * MutableState to fourth and the content lambda to fifth, which is exactly the order case 6
     * reads back.
     */
    public SwitchLambda(Header header, LoadingGate loadingGate, CoroutineScope coroutineScope, boolean flag, MutableState mutableState, ComposableLambda composableLambda, int changed) {
        this.variant = 6;
        this.first = header;
        this.second = loadingGate;
        this.third = coroutineScope;
        this.flag = flag;
        this.fourth = mutableState;
        this.fifth = composableLambda;
        this.changed = changed;
    }

    /**
     * Builds variant 5. Here loadingGate is stored in fourth and modifier in third, the reverse of
     * their parameter order. Case 5 reads them from those slots, so the two places must change
     * together.
     */
    public SwitchLambda(Header header, ComposableLambda composableLambda, LoadingGate loadingGate, Modifier modifier, boolean flag, ComposableLambda composableLambda2, int changed) {
        this.variant = 5;
        this.first = header;
        this.second = composableLambda;
        this.fourth = loadingGate;
        this.third = modifier;
        this.flag = flag;
        this.fifth = composableLambda2;
        this.changed = changed;
    }

    /**
     * Builds variant 1. The Action goes to fifth, LinkBrand to second and CollectState to fourth.
     * Case 1 puts them back into the parameter order that PickerHost.picker takes.
     */
    public SwitchLambda(PickerScreen pickerScreen, boolean flag, Action action, Modifier modifier, LinkBrand linkBrand, CollectState collectState, int changed) {
        this.variant = 1;
        this.first = pickerScreen;
        this.flag = flag;
        this.fifth = action;
        this.third = modifier;
        this.second = linkBrand;
        this.fourth = collectState;
        this.changed = changed;
    }

    /**
     * General constructor that takes the variant as an argument. No other constructor sets 0, 7 to
     * 9 or 12 to 19, so those variants can only be built here. The caller must give slot types
     * that match the casts of the chosen case, or invoke throws a ClassCastException.
     */
    public SwitchLambda(Object first, boolean flag, Object second, Modifier modifier, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Builds variant 20, which has no case of its own and runs through the default branch. The
     * third LocalDate goes to fourth because third is kept for the Modifier, as in most variants.
     */
    public SwitchLambda(LocalDate localDate, LocalDate localDate2, LocalDate localDate3, boolean flag, Function1 function1, Modifier modifier, int changed) {
        this.variant = 20;
        this.first = localDate;
        this.second = localDate2;
        this.fourth = localDate3;
        this.flag = flag;
        this.fifth = function1;
        this.third = modifier;
        this.changed = changed;
    }

    /**
     * Builds variant 4. The Modifier goes to third and the FloatConsumer to first. The two
     * composable lambdas keep their given order in fourth and fifth.
     */
    public SwitchLambda(Modifier modifier, FloatConsumer floatConsumer, boolean flag, Handler2 handler2, ComposableLambda composableLambda, ComposableLambda composableLambda2, int changed) {
        this.variant = 4;
        this.third = modifier;
        this.first = floatConsumer;
        this.flag = flag;
        this.second = handler2;
        this.fourth = composableLambda;
        this.fifth = composableLambda2;
        this.changed = changed;
    }

    /**
     * Builds variant 3. The ButtonSpec goes to first, the MutationTicket to second, the
     * SuspendFunction2 to fourth and the Action to fifth, matching the casts in case 3.
     */
    public SwitchLambda(Modifier modifier, Action action, boolean flag, ButtonSpec buttonSpec, MutationTicket mutationTicket, SuspendFunction2 suspendFunction2, int changed) {
        this.variant = 3;
        this.third = modifier;
        this.fifth = action;
        this.flag = flag;
        this.first = buttonSpec;
        this.second = mutationTicket;
        this.fourth = suspendFunction2;
        this.changed = changed;
    }

    /**
     * Builds variant 10, the only variant whose case draws its own layout. The name and subtitle
     * go to first and third, the Function1 for ProgressSteps to second, the content lambda to
     * fourth and the icon to fifth. The changed value here is later passed to ProgressSteps, not
     * used as a change mask.
     */
    public SwitchLambda(boolean flag, int changed, Function1 function1, String name, String subtitle, ComposableLambda composableLambda, ImageVector imageVector) {
        this.variant = 10;
        this.flag = flag;
        this.changed = changed;
        this.second = function1;
        this.first = name;
        this.third = subtitle;
        this.fourth = composableLambda;
        this.fifth = imageVector;
    }

    /**
     * Builds variant 11. CollectTarget goes to second, the Modifier to third, ComposableContent to
     * fourth and the ComposableLambda to fifth.
     */
    public SwitchLambda(boolean flag, CardDefaults cardDefaults, ComposableContent composableContent, Modifier modifier, CollectTarget collectTarget, ComposableLambda composableLambda, int changed) {
        this.variant = 11;
        this.flag = flag;
        this.first = cardDefaults;
        this.fourth = composableContent;
        this.third = modifier;
        this.second = collectTarget;
        this.fifth = composableLambda;
        this.changed = changed;
    }

    /**
     * Builds variant 2. The ProgressRow goes to first and the SwitchStyle to second, and the two
     * stroke styles fill fourth and fifth in the order given.
     */
    public SwitchLambda(boolean flag, ProgressRow progressRow, Modifier modifier, SwitchStyle switchStyle, StrokeDrawStyle strokeDrawStyle, StrokeDrawStyle strokeDrawStyle2, int changed) {
        this.variant = 2;
        this.flag = flag;
        this.first = progressRow;
        this.third = modifier;
        this.second = switchStyle;
        this.fourth = strokeDrawStyle;
        this.fifth = strokeDrawStyle2;
        this.changed = changed;
    }

    /**
     * Runs the stored call for the current variant, using composerArg as the Composer and
     * changedArg as the caller's change mask, and returns Unit.INSTANCE. composerArg must be a
     * Composer and changedArg an Integer; otherwise the casts throw, and a null changedArg throws
     * NullPointerException when it is unboxed.
     */
    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Variant 0 calls CardMonthSummary.show. The flag is passed second, between the label
            // and the filter, even though it is stored outside the slots.
            case 0:
                String label = (String) this.first;
                PaymentFilter paymentFilter = (PaymentFilter) this.second;
                Modifier modifier = (Modifier) this.third;
                ComposableContent composableContent = (ComposableContent) this.fourth;
                Action action = (Action) this.fifth;
                ((Integer) changedArg).intValue();
                // The caller's mask is unboxed only so its cast is checked, then dropped. The
                // flags passed on come from the stored value with bit 0 set; for example, a stored
                // 0 becomes updateChangedFlags(1). The same pattern repeats in every case except
                // 10.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                CardMonthSummary.show(label, this.flag, paymentFilter, modifier, composableContent, action, composer, updateChangedFlags);
                break;
            case 1:
                PickerScreen pickerScreen = (PickerScreen) this.first;
                Action action2 = (Action) this.fifth;
                Modifier modifier2 = (Modifier) this.third;
                LinkBrand linkBrand = (LinkBrand) this.second;
                CollectState collectState = (CollectState) this.fourth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The slots are put back into the callee's parameter order: picker screen, flag,
                // action, modifier, LinkBrand, CollectState.
                PickerHost.picker(pickerScreen, this.flag, action2, modifier2, linkBrand, collectState, composer, updateChangedFlags2);
                break;
            case 2:
                ProgressRow progressRow = (ProgressRow) this.first;
                Modifier modifier3 = (Modifier) this.third;
                SwitchStyle switchStyle = (SwitchStyle) this.second;
                StrokeDrawStyle strokeDrawStyle = (StrokeDrawStyle) this.fourth;
                StrokeDrawStyle strokeDrawStyle2 = (StrokeDrawStyle) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // For SyncConfig.sync the flag comes first in the argument list, followed by the
                // ProgressRow and the Modifier.
                SyncConfig.sync(this.flag, progressRow, modifier3, switchStyle, strokeDrawStyle, strokeDrawStyle2, composer, updateChangedFlags3);
                break;
            case 3:
                Modifier modifier4 = (Modifier) this.third;
                Action action3 = (Action) this.fifth;
                ButtonSpec buttonSpec = (ButtonSpec) this.first;
                MutationTicket mutationTicket = (MutationTicket) this.second;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.fourth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // ActionButton.button takes the flag third, after the Modifier and the Action.
                ActionButton.button(modifier4, action3, this.flag, buttonSpec, mutationTicket, suspendFunction2, composer, updateChangedFlags4);
                break;
            case 4:
                Modifier modifier5 = (Modifier) this.third;
                FloatConsumer floatConsumer = (FloatConsumer) this.first;
                Handler2 handler2 = (Handler2) this.second;
                ComposableLambda composableLambda = (ComposableLambda) this.fourth;
                ComposableLambda composableLambda2 = (ComposableLambda) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // ToggleContent.toggle takes the flag third, between the FloatConsumer and the
                // Handler2.
                ToggleContent.toggle(modifier5, floatConsumer, this.flag, handler2, composableLambda, composableLambda2, composer, updateChangedFlags5);
                break;
            case 5:
                Header header = (Header) this.first;
                ComposableLambda composableLambda3 = (ComposableLambda) this.second;
                LoadingGate loadingGate = (LoadingGate) this.fourth;
                Modifier modifier6 = (Modifier) this.third;
                ComposableLambda composableLambda4 = (ComposableLambda) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // ChipComposable.chip takes the flag fifth, after the Modifier read from third.
                ChipComposable.chip(header, composableLambda3, loadingGate, modifier6, this.flag, composableLambda4, composer, updateChangedFlags6);
                break;
            case 6:
                Header header2 = (Header) this.first;
                LoadingGate loadingGate2 = (LoadingGate) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                ComposableLambda composableLambda5 = (ComposableLambda) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // In this variant third holds the CoroutineScope, not a Modifier.
                // FlowHelper.flowContent gets the flag between that scope and the MutableState.
                FlowHelper.flowContent(header2, loadingGate2, coroutineScope, this.flag, mutableState, composableLambda5, composer, updateChangedFlags7);
                break;
            case 7:
                // Variants 7 to 9 and 12 to 19 all have the same shape. first is the receiver, and
                // its Content method gets the flag, the Controller, the Modifier, the Set and the
                // FieldIdentifier, then the Composer and the updated flags.
                PaymentFormState paymentFormState = (PaymentFormState) this.first;
                Controller controller = (Controller) this.second;
                Modifier modifier7 = (Modifier) this.third;
                Set set = (Set) this.fourth;
                FieldIdentifier fieldIdentifier = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags8 = ComposerUtils.updateChangedFlags(this.changed | 1);
                paymentFormState.Content(this.flag, controller, modifier7, set, fieldIdentifier, composer, updateChangedFlags8);
                break;
            case 8:
                FormChecker formChecker = (FormChecker) this.first;
                Controller controller2 = (Controller) this.second;
                Modifier modifier8 = (Modifier) this.third;
                Set set2 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier2 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags9 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Same Content call as variant 7, with a FormChecker as receiver.
                formChecker.Content(this.flag, controller2, modifier8, set2, fieldIdentifier2, composer, updateChangedFlags9);
                break;
            case 9:
                FormValidator formValidator = (FormValidator) this.first;
                Controller controller3 = (Controller) this.second;
                Modifier modifier9 = (Modifier) this.third;
                Set set3 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier3 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags10 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Same Content call again, with a FormValidator as receiver.
                formValidator.Content(this.flag, controller3, modifier9, set3, fieldIdentifier3, composer, updateChangedFlags10);
                break;
            // Variant 10 builds its screen here instead of calling another composable, and returns
            // directly instead of using break.
            case 10:
                Function1 function1 = (Function1) this.second;
                String name = (String) this.first;
                String subtitle = (String) this.third;
                ComposableLambda composableLambda6 = (ComposableLambda) this.fourth;
                ImageVector imageVector = (ImageVector) this.fifth;
                // Unlike the other cases, this one uses the caller's mask: it decides whether the
                // whole group may be skipped.
                int intValue = ((Integer) changedArg).intValue();
                Alignment alignment = AlignmentCompanion.center;
                // needsUpdate is false only when the two low bits equal 2. For example, a mask of
                // 2 gives needsUpdate false and forceFlag 0, while masks of 0 or 3 give true. Both
                // values go to composer.shouldUpdate.
                boolean needsUpdate = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposeContext context = composer.context;
                if (composer.shouldUpdate(forceFlag, needsUpdate)) {
                    // The outer column's modifier is materialized from
                    // ModifierFactory.centerHorizontal. Its measure policy combines the top
                    // arrangement with vertical centring.
                    HorizontalAlignment horizontalAlignment = ModifierFactory.centerHorizontal;
                    VerticalArrangement top = Arrangement.top;
                    AlignmentHolder centerVertically = AlignmentCompanion.centerVertically;
                    ColumnMeasurePolicy outerPolicy = ColumnLayout.measure(top, centerVertically, composer, 0);
                    // Each node captures the hash of the composer's compound key and the current
                    // composition locals just before the node starts. These values are then
                    // written into the node.
                    int updateCompositionKey = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope = composer.currentLocals();
                    Modifier materialize = ComposedModifier.materialize(composer, horizontalAlignment);
                    ComposeNodeHelper.Companion.getClass();
                    ApplierFn applierFn = ComposeNodeConstants.applier;
                    // Every node here follows the same steps. First startNode, then createNode
                    // while inserting or useNode when an existing node is reused. Then it sets the
                    // measure policy, the locals, the key hash, the setBlock action and finally
                    // the materialized modifier.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(applierFn);
                    } else {
                        composer.useNode();
                    }
                    ComposeUiNodeSetter composeUiNodeSetter = ComposeNodeConstants.setMeasurePolicy;
                    ComposerUtils.setValue(composer, outerPolicy, composeUiNodeSetter);
                    ComposeUiNodeSetter composeUiNodeSetter2 = ComposeNodeConstants.setLocals;
                    ComposerUtils.setValue(composer, currentCompositionLocalScope, composeUiNodeSetter2);
                    // The hash is boxed because setValue takes it as an object. Later nodes pass
                    // the int to ComposeHelpers.setIntAndEnd, which covers both the hash and the
                    // setBlock step.
                    Integer compositionKey = updateCompositionKey;
                    ComposeUiNodeSetter composeUiNodeSetter3 = ComposeNodeConstants.setHash;
                    ComposerUtils.setValue(composer, compositionKey, composeUiNodeSetter3);
                    ComposeUiNodeSetterAction setBlock = ComposeNodeConstants.setBlock;
                    ComposerUtils.applyBlock(composer, setBlock);
                    ComposeUiNodeSetter composeUiNodeSetter4 = ComposeNodeConstants.setMaterialized;
                    ComposerUtils.setValue(composer, materialize, composeUiNodeSetter4);
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    // The header column takes weight 1 inside the outer column. Its background is
                    // a gradient built from the list of the primary and secondary theme colors, in
                    // that order.
                    Modifier weight = ModifierFactory.weight(modifierCompanion, 1.0f);
                    Color[] gradientColors = new Color[2];
                    long primary = ThemeColors.primaryColor;
                    gradientColors[0] = new Color(primary);
                    long secondary = ThemeColors.secondaryColor;
                    gradientColors[1] = new Color(secondary);
                    Modifier withBackground = ModifierExtensions.withBackground(weight, PlatformHelper.createGradient(CollectionUtils.toList(gradientColors)));
                    // 24 is both the horizontal padding of the header and body and, further down,
                    // the icon size in the non-flag row. Changing it changes both.
                    float horizontalInset = 24;
                    Modifier padded = PaddingModifiers.padded(withBackground, horizontalInset, 0.0f, 2);
                    boolean flag = this.flag;
                    // The fifth padding argument is 28 when flag is set and 20 otherwise. The
                    // other vertical values, 0, 52 and 0, are the same in both layouts.
                    Modifier paddedVertical = PaddingModifiers.paddedVertical(padded, 0.0f, 52, 0.0f, flag ? (float) 28 : 20, 5);
                    AlignmentHolder centerHorizontally = AlignmentCompanion.centerHorizontally;
                    // 20 is reused in several places: header item spacing, the body padding when
                    // flag is set, the two spacers around the divider, and the spacing of the
                    // content column.
                    float sectionSpacing = 20;
                    ColumnMeasurePolicy headerPolicy = ColumnLayout.measure(Arrangement.spacedBy(sectionSpacing), centerHorizontally, composer, 54);
                    int updateCompositionKey2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope2 = composer.currentLocals();
                    Modifier materialize2 = ComposedModifier.materialize(composer, paddedVertical);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(applierFn);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setValue(composer, headerPolicy, composeUiNodeSetter);
                    ComposerUtils.setValue(composer, currentCompositionLocalScope2, composeUiNodeSetter2);
                    ComposeHelpers.setIntAndEnd(updateCompositionKey2, composer, composeUiNodeSetter3, composer, setBlock);
                    ComposerUtils.setValue(composer, materialize2, composeUiNodeSetter4);
                    // The stored changed value is passed as the first argument of ProgressSteps,
                    // together with the Function1 from second and a literal true.
                    OnboardingComposables.ProgressSteps(this.changed, 0, true, function1, null, composer, 384);
                    ColorHolder colorHolder = ColorConstants.defaultHolder;
                    // Both branches start a replace group, each with its own key, so the composer
                    // treats the greeting and its absence as different content when flag changes.
                    // The shared end(false) below closes whichever group was opened, so neither
                    // branch may drop its startReplaceGroup.
                    if (flag) {
                        composer.startReplaceGroup(-1585854323);
                        // Greeting column, spaced by 6 and centred horizontally. It holds a
                        // stacked icon box and two lines of text.
                        ColumnMeasurePolicy greetingPolicy = ColumnLayout.measure(Arrangement.spacedBy(6), centerHorizontally, composer, 54);
                        int updateCompositionKey3 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalScope3 = composer.currentLocals();
                        Modifier materialize3 = ComposedModifier.materialize(composer, modifierCompanion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applierFn);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.setValue(composer, greetingPolicy, composeUiNodeSetter);
                        ComposerUtils.setValue(composer, currentCompositionLocalScope3, composeUiNodeSetter2);
                        ComposeHelpers.setIntAndEnd(updateCompositionKey3, composer, composeUiNodeSetter3, composer, setBlock);
                        ComposerUtils.setValue(composer, materialize3, composeUiNodeSetter4);
                        // Outer centred box with a plain modifier. Inside it, a 96-unit bordered
                        // divider is drawn first, then a 72-unit bordered box holding a 40-unit
                        // cursor icon. Both borders copy Color.unspecified with different first
                        // values, 0.06 and 0.18.
                        MeasurePolicy align = BoxMeasure.align(alignment, false);
                        int updateCompositionKey4 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalScope4 = composer.currentLocals();
                        Modifier materialize4 = ComposedModifier.materialize(composer, modifierCompanion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applierFn);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.setValue(composer, align, composeUiNodeSetter);
                        ComposerUtils.setValue(composer, currentCompositionLocalScope4, composeUiNodeSetter2);
                        ComposeHelpers.setIntAndEnd(updateCompositionKey4, composer, composeUiNodeSetter3, composer, setBlock);
                        ComposerUtils.setValue(composer, materialize4, composeUiNodeSetter4);
                        Modifier sizeOf = ModifierFactory.sizeOf(modifierCompanion, 96);
                        Spacing spacing = Dimens.spacing;
                        Modifier horizontal = BackgroundModifiers.horizontalPadding(sizeOf, spacing);
                        long unspecified = Color.unspecified;
                        BoxMeasure.divider(ModifierExtensions.withBorder(horizontal, Color.copy(0.06f, 14, unspecified), colorHolder), composer, 0);
                        Modifier withBorder2 = ModifierExtensions.withBorder(BackgroundModifiers.horizontalPadding(ModifierFactory.sizeOf(modifierCompanion, 72), spacing), Color.copy(0.18f, 14, unspecified), colorHolder);
                        MeasurePolicy align2 = BoxMeasure.align(alignment, false);
                        int updateCompositionKey5 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalScope5 = composer.currentLocals();
                        Modifier materialize5 = ComposedModifier.materialize(composer, withBorder2);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applierFn);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.setValue(composer, align2, composeUiNodeSetter);
                        ComposerUtils.setValue(composer, currentCompositionLocalScope5, composeUiNodeSetter2);
                        ComposeHelpers.setIntAndEnd(updateCompositionKey5, composer, composeUiNodeSetter3, composer, setBlock);
                        ComposerUtils.setValue(composer, materialize5, composeUiNodeSetter4);
                        IconView.icon(CursorUtils.cursor(), null, ModifierFactory.sizeOf(modifierCompanion, 40), unspecified, composer, 3504, 0);
                        // These two ends close the 72-unit box and then the 96-unit outer box, in
                        // reverse order of opening.
                        composer.end(true);
                        composer.end(true);
                        // The greeting text is the character with code 161, then the name, then
                        // '!'. It is shown at 24 sp, bold, with letter spacing of -0.02.
                        StringBuilder sb = new StringBuilder();
                        sb.append((char) 161);
                        sb.append(name);
                        sb.append('!');
                        ButtonComposable.text(sb.toString(), null, unspecified, null, FontFamily.sp(24), null, FontWeight.bold, FontFamily.letterSpacing(-0.02), null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261802);
                        long subtitleSize = FontFamily.sp(13);
                        // The subtitle is shown at 13 sp with medium weight, in Color.unspecified
                        // copied with 0.75 as its first value.
                        ButtonComposable.text(subtitle, null, Color.copy(0.75f, 14, unspecified), null, subtitleSize, null, FontWeight.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                        // Closes the greeting column, which leaves only the replace group open in
                        // this branch.
                        composer.end(true);
                    } else {
                        composer.startReplaceGroup(-1594877555);
                    }
                    // Closes the replace group opened by either branch. The end(true) that follows
                    // closes the header column node.
                    composer.end(false);
                    composer.end(true);
                    // The body column fills the width and gets a border built from a fixed color
                    // value and the default color holder. It is clipped, padded 24 horizontally,
                    // and given 20 on one vertical side only when flag is set, then wrapped to its
                    // content with the default alignment.
                    Modifier wrapContent = PaddingModifiers.wrapContent(PaddingModifiers.paddedVertical(PaddingModifiers.padded(ModifierExtensions.withClip(ModifierExtensions.withBorder(ColumnScope.fillMaxWidth(), ColorConstants.fromLong(4294441722L), colorHolder), ModifierExtensions.rememberIndication(composer), true), horizontalInset, 0.0f, 2), 0.0f, flag ? sectionSpacing : 0, 0.0f, 0.0f, 13), PaddingModifiers.defaultAlignment);
                    // Body items are arranged from the top when flag is set and centred otherwise.
                    ColumnMeasurePolicy bodyPolicy = ColumnLayout.measure(flag ? top : Arrangement.center, centerVertically, composer, 0);
                    int updateCompositionKey6 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope6 = composer.currentLocals();
                    Modifier materialize6 = ComposedModifier.materialize(composer, wrapContent);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(applierFn);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setValue(composer, bodyPolicy, composeUiNodeSetter);
                    ComposerUtils.setValue(composer, currentCompositionLocalScope6, composeUiNodeSetter2);
                    ComposeHelpers.setIntAndEnd(updateCompositionKey6, composer, composeUiNodeSetter3, composer, setBlock);
                    ComposerUtils.setValue(composer, materialize6, composeUiNodeSetter4);
                    // With flag set, the body gets an empty replace group. Without it, the group
                    // holds a row of icon and two texts, followed by a divider between two
                    // spacers.
                    if (flag) {
                        composer.startReplaceGroup(1140528886);
                    } else {
                        composer.startReplaceGroup(1151906909);
                        VerticalAlignment start = AlignmentCompanion.start;
                        BoxInfo rowPolicy = RowLayout.measure(Arrangement.spacedBy(14), start, composer, 54);
                        int updateCompositionKey7 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalScope7 = composer.currentLocals();
                        Modifier materialize7 = ComposedModifier.materialize(composer, modifierCompanion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applierFn);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.setValue(composer, rowPolicy, composeUiNodeSetter);
                        ComposerUtils.setValue(composer, currentCompositionLocalScope7, composeUiNodeSetter2);
                        ComposeHelpers.setIntAndEnd(updateCompositionKey7, composer, composeUiNodeSetter3, composer, setBlock);
                        ComposerUtils.setValue(composer, materialize7, composeUiNodeSetter4);
                        // The icon box is 48 units and bordered with the surface color read from
                        // ContentColorsLocal. The imageVector inside it is 24 units and tinted
                        // with onSurface from the same local.
                        Modifier horizontal3 = BackgroundModifiers.horizontalPadding(ModifierFactory.sizeOf(modifierCompanion, 48), Dimens.spacing);
                        LocalKey colorsKey = ContentColorsLocal.key;
                        Modifier withBorder3 = ModifierExtensions.withBorder(horizontal3, ((ContentColors) composer.consume(colorsKey)).surface, colorHolder);
                        MeasurePolicy align3 = BoxMeasure.align(alignment, false);
                        int updateCompositionKey8 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalScope8 = composer.currentLocals();
                        Modifier materialize8 = ComposedModifier.materialize(composer, withBorder3);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applierFn);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.setValue(composer, align3, composeUiNodeSetter);
                        ComposerUtils.setValue(composer, currentCompositionLocalScope8, composeUiNodeSetter2);
                        ComposeHelpers.setIntAndEnd(updateCompositionKey8, composer, composeUiNodeSetter3, composer, setBlock);
                        ComposerUtils.setValue(composer, materialize8, composeUiNodeSetter4);
                        IconView.icon(imageVector, null, ModifierFactory.sizeOf(modifierCompanion, horizontalInset), ((ContentColors) composer.consume(colorsKey)).onSurface, composer, 432, 0);
                        // Closes the icon box, so that the text column that follows opens as the
                        // row's second child.
                        composer.end(true);
                        ColumnMeasurePolicy textPolicy = ColumnLayout.measure(Arrangement.spacedBy(2), centerVertically, composer, 6);
                        int updateCompositionKey9 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalScope9 = composer.currentLocals();
                        Modifier materialize9 = ComposedModifier.materialize(composer, modifierCompanion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(applierFn);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.setValue(composer, textPolicy, composeUiNodeSetter);
                        ComposerUtils.setValue(composer, currentCompositionLocalScope9, composeUiNodeSetter2);
                        ComposeHelpers.setIntAndEnd(updateCompositionKey9, composer, composeUiNodeSetter3, composer, setBlock);
                        ComposerUtils.setValue(composer, materialize9, composeUiNodeSetter4);
                        LocalKey resourcesKey = StripeResourcesLocal.key;
                        // Both text styles come from the resources composition local: textStyle
                        // for the semibold name, and labelStyle for the subtitle shown in
                        // onSurfaceMuted.
                        CreditCardUiState creditCardUiState = ((StripeResources) composer.consume(resourcesKey)).textStyle;
                        ButtonComposable.text(name, null, 0L, null, 0L, null, FontWeight.semibold, 0L, null, null, 0L, 0, false, 0, 0, creditCardUiState, composer, 1572864, 0, 131006);
                        CreditCardUiState creditCardUiState2 = ((StripeResources) composer.consume(resourcesKey)).labelStyle;
                        ButtonComposable.text(subtitle, null, ((ContentColors) composer.consume(colorsKey)).onSurfaceMuted, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, creditCardUiState2, composer, 0, 0, 131066);
                        // Closes the text column and then the row.
                        composer.end(true);
                        composer.end(true);
                        // A 20-unit spacer, then a divider whose color is the theme divider color
                        // copied with 0.5 as its first value, then another 20-unit spacer.
                        PaddingModifiers.Spacer(composer, ModifierFactory.paddingOf(modifierCompanion, sectionSpacing));
                        ActionButton.divider(null, 0.0f, Color.copy(0.5f, 14, ((ContentColors) composer.consume(colorsKey)).divider), composer, 0, 3);
                        PaddingModifiers.Spacer(composer, ModifierFactory.paddingOf(modifierCompanion, sectionSpacing));
                    }
                    // Closes the replace group from either branch. The body column stays open for
                    // the content column that follows.
                    composer.end(false);
                    // The content column is spaced by 20 and is the last child of the body. The
                    // caller's lambda fills it, with ColumnScope.Companion as its receiver.
                    ColumnMeasurePolicy contentPolicy = ColumnLayout.measure(Arrangement.spacedBy(sectionSpacing), centerVertically, composer, 6);
                    int updateCompositionKey10 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope10 = composer.currentLocals();
                    Modifier materialize10 = ComposedModifier.materialize(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(applierFn);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setValue(composer, contentPolicy, composeUiNodeSetter);
                    ComposerUtils.setValue(composer, currentCompositionLocalScope10, composeUiNodeSetter2);
                    ComposeHelpers.setIntAndEnd(updateCompositionKey10, composer, composeUiNodeSetter3, composer, setBlock);
                    ComposerUtils.setValue(composer, materialize10, composeUiNodeSetter4);
                    composableLambda6.invoke(ColumnScope.Companion, composer, 6);
                    // The outer, body and content columns have no composer.end call in this
                    // branch. This call, with three true values, is the last composer call before
                    // returning, so keep it in step with the nesting when adding or removing
                    // nodes.
                    DataClassStringBuilder.setup(composer, true, true, true);
                } else {
                    // When shouldUpdate returns false, the group is skipped and nothing in it is
                    // emitted.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                // Variant 11 passes the flag first to ItemListComposables.items. The CardDefaults
                // comes from first, CollectTarget from second and ComposableContent from fourth.
                CardDefaults cardDefaults = (CardDefaults) this.first;
                ComposableContent composableContent2 = (ComposableContent) this.fourth;
                Modifier modifier10 = (Modifier) this.third;
                CollectTarget collectTarget = (CollectTarget) this.second;
                ComposableLambda composableLambda7 = (ComposableLambda) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags11 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ItemListComposables.items(this.flag, cardDefaults, composableContent2, modifier10, collectTarget, composableLambda7, composer, updateChangedFlags11);
                break;
            case 12:
                // Same Content shape as variants 7 to 9; only the receiver's type differs, here a
                // FormRow.
                FormRow formRow = (FormRow) this.first;
                Controller controller4 = (Controller) this.second;
                Modifier modifier11 = (Modifier) this.third;
                Set set4 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier4 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags12 = ComposerUtils.updateChangedFlags(this.changed | 1);
                formRow.Content(this.flag, controller4, modifier11, set4, fieldIdentifier4, composer, updateChangedFlags12);
                break;
            case 13:
                Section section = (Section) this.first;
                Controller controller5 = (Controller) this.second;
                Modifier modifier12 = (Modifier) this.third;
                Set set5 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier5 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags13 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content called on a Section receiver.
                section.Content(this.flag, controller5, modifier12, set5, fieldIdentifier5, composer, updateChangedFlags13);
                break;
            case 14:
                AddressController addressController = (AddressController) this.first;
                Controller controller6 = (Controller) this.second;
                Modifier modifier13 = (Modifier) this.third;
                Set set6 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier6 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags14 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content called on an AddressController receiver.
                addressController.Content(this.flag, controller6, modifier13, set6, fieldIdentifier6, composer, updateChangedFlags14);
                break;
            case 15:
                FieldValidationState fieldValidationState = (FieldValidationState) this.first;
                Controller controller7 = (Controller) this.second;
                Modifier modifier14 = (Modifier) this.third;
                Set set7 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier7 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags15 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content called on a FieldValidationState receiver.
                fieldValidationState.Content(this.flag, controller7, modifier14, set7, fieldIdentifier7, composer, updateChangedFlags15);
                break;
            case 16:
                BankField bankField = (BankField) this.first;
                Controller controller8 = (Controller) this.second;
                Modifier modifier15 = (Modifier) this.third;
                Set set8 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier8 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags16 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content called on a BankField receiver.
                bankField.Content(this.flag, controller8, modifier15, set8, fieldIdentifier8, composer, updateChangedFlags16);
                break;
            case 17:
                CardSection cardSection = (CardSection) this.first;
                Controller controller9 = (Controller) this.second;
                Modifier modifier16 = (Modifier) this.third;
                Set set9 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier9 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags17 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content called on a CardSection receiver.
                cardSection.Content(this.flag, controller9, modifier16, set9, fieldIdentifier9, composer, updateChangedFlags17);
                break;
            case 18:
                RuleSet ruleSet = (RuleSet) this.first;
                Controller controller10 = (Controller) this.second;
                Modifier modifier17 = (Modifier) this.third;
                Set set10 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier10 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags18 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content is an instance call here, so a null first slot throws
                // NullPointerException at this line, before the callee runs. The same holds for
                // every receiver-style case.
                ruleSet.Content(this.flag, controller10, modifier17, set10, fieldIdentifier10, composer, updateChangedFlags18);
                break;
            case 19:
                AutocompleteSection autocompleteSection = (AutocompleteSection) this.first;
                Controller controller11 = (Controller) this.second;
                Modifier modifier18 = (Modifier) this.third;
                Set set11 = (Set) this.fourth;
                FieldIdentifier fieldIdentifier11 = (FieldIdentifier) this.fifth;
                ((Integer) changedArg).intValue();
                int updateChangedFlags19 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Content called on an AutocompleteSection receiver, the last of the
                // receiver-style variants.
                autocompleteSection.Content(this.flag, controller11, modifier18, set11, fieldIdentifier11, composer, updateChangedFlags19);
                break;
            // The default branch covers variant 20 and any other variant value that has no case.
            // Such a value works only if first, second and fourth hold LocalDates, fifth a
            // Function1 and third a Modifier.
            default:
                LocalDate localDate = (LocalDate) this.first;
                LocalDate localDate2 = (LocalDate) this.second;
                LocalDate localDate3 = (LocalDate) this.fourth;
                Function1 function12 = (Function1) this.fifth;
                Modifier modifier19 = (Modifier) this.third;
                ((Integer) changedArg).intValue();
                int updateChangedFlags20 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // DayCell gets the three dates in the order first, second, fourth, followed by the
                // flag, the callback and the Modifier.
                CalendarKt.DayCell(localDate, localDate2, localDate3, this.flag, function12, modifier19, composer, updateChangedFlags20);
                break;
        }
        // Reached by every case that breaks. Variant 10 returns the same Unit earlier.
        return unit;
    }
}
