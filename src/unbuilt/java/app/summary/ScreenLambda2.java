/*
 * Draws one of nine screen pieces from three captured objects and a boolean. invoke switches on
 * kind, casts first, second and third to the types that branch needs, and either forwards them to
 * another composable with a fixed changed-flag word or emits layout nodes itself. Kinds 0, 1, 3,
 * 4, 6 and 7 delegate. Kinds 2 and 5 and the default branch build a row, a progress column and a
 * divided item list directly, and skip that work when the composer reports nothing changed. Each
 * constructor sets kind, either as a constant or from its last argument, so the objects given must
 * match the casts of that branch or invoke throws ClassCastException.
 */
package app.summary;

import applier.NodeApplier;

import app.checkout.ChartData;

import collections.CollectionUtils;

import com.dalvitra.finanzas.directo.R;

import controls.ControlComposables;

import core.RefHolder;
import core.UnitValue;

import errors.ErrorReporter;

import filters.FilterOptions;

import font.FontThickness;

import app.ui3.Controller;
import app.ui3.FieldIdentifier;
import app.ui3.ListComposables;
import app.ui3.SubmissionData;

import app.ui.screens.ModifierExtensions;

import functions.Action;
import functions.BiCallback;

import graphics.OutlineShape;
import graphics.Shapes;

import app.dispatch.KeyboardActionsHandler;

import app.card.ItemListComposables;
import app.card.ItemListState;

import lambdas.ComposableBlock;

import layout.Arrangements;
import app.dispatch2.ColumnLayout;
import layout.ColumnPolicy;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.RowLayout;
import layout.RowPolicy;
import layout.SpacedArrangement;
import app.dispatch2.WeightModifier;

import app.ui.AppTheme;
import material.FunctionLambda;
import app.ui.StyledText;
import app.ui.TextFieldComposables;
import material.ValueLambda;

import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import app.ui2.PickerScreen;

import app.cvc.ProgressComposables;
import app.cvc.ProgressState;

import resources.StringResources;

import runtime.ComposerConstants;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.LocalValues;
import runtime.UiComposer;

import statistics.StatisticsScreens;

import text.TextAppearance;

import app.theme3.AppThemeProvider;
import theme.Spacing;
import theme.Spacings;

import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierSupport;
import ui.UiModifier;
import ui.VerticalAlignment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Composable content lambda; {@link #kind} selects which screen part is drawn.
 */
public final class ScreenLambda2 implements BiCallback {
    /**
     * Branch selector; 8, and any value outside 0 to 7, goes to the default item-list branch.
     */
    public final int kind;
    /**
     * first, second and third are typed as Object and cast per branch; flag is passed on in every
     * branch.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Kind 6, the filter option; the trailing int is not used.
     */
    public ScreenLambda2(String first, Integer second, boolean flag, Action third, int i) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // All three captured objects are read once into locals; each branch casts only the ones it
        // uses.
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    BigDecimal totalSpent = (BigDecimal) first;
                    BigDecimal budget = (BigDecimal) second;
                    BigDecimal remaining = (BigDecimal) third;
                    UiComposer composer = (UiComposer) composerObject;
                    // The changed-flag words are fixed and never taken from changedObject: 1 here
                    // and in kinds 4 and 7, 7 in kinds 1 and 6, 3121 in kind 3.
                    int flags = ComposerUtils.updateChangedFlags(1);
                    ExpensesKt.budgetSummary(totalSpent, budget, remaining, flag, composer, flags);
                    return unit;
                }
            case 1:
                {
                    UiModifier modifier = (UiModifier) first;
                    String title = (String) second;
                    Action onReload = (Action) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = ComposerUtils.updateChangedFlags(7);
                    // The argument order differs from the fields: flag goes second, ahead of
                    // title.
                    PickerScreen.showPicker(modifier, flag, title, onReload, composer, flags);
                    return unit;
                }
            case 2:
                {
                    // Row with a title/value column and a clickable "change" label
                    Action onChangeClick = (Action) first;
                    String title = (String) second;
                    String value = (String) third;
                    UiComposer composer = (UiComposer) composerObject;
                    // changedObject is unboxed as an Integer here, so a null or non-Integer value
                    // throws.
                    int changed = (Integer) changedObject;
                    // Work runs unless the low two bits equal 2: a changed value of 2 gives
                    // shouldRun false, while 0, 1 and 3 give true; bit 0 is passed to
                    // shouldExecute separately.
                    boolean shouldRun = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    NodeApplier applier = composer.applier;
                    // When shouldExecute returns false, the whole row is skipped through
                    // skipToGroupEnd instead of emitting its nodes again.
                    if (composer.shouldExecute(changedBit, shouldRun)) {
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        SpacedArrangement spacing = Arrangements.spacedBy(8);
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        UiModifier padded = PaddingModifiers.padding(modifier, 16);
                        // Row children are spaced by 8 and centred vertically.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(spacing, centerVertically, composer, 54);
                        // The key hash and locals are read before the node starts, then written
                        // into that node by the setters below.
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier rowModifier = ModifierSupport.materialize(composer, padded);
                        NodeFactory factory = NodeSetters.factory;
                        // A new node is created while the composer is inserting; otherwise the
                        // node already at this position is reused. In both cases the setters then
                        // apply the measure policy, locals, key hash and modifier again.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposerUtils.set(composer, rowPolicy, setMeasurePolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        ComposerUtils.set(composer, locals, setLocals);
                        Integer hashKey = keyHash;
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        ComposerUtils.setKeyed(composer, hashKey, setKeyHash);
                        KeyHashSetter updateKeyHash = NodeSetters.updateKeyHash;
                        ComposerUtils.update(composer, updateKeyHash);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComposerUtils.set(composer, rowModifier, setModifier);
                        if (!(1.0F > 0.0)) {
                            ErrorReporter.report("invalid weight; must be greater than zero");
                        }
                        // The text column gets weight 1.0 with the boolean set to true; the change
                        // label carries no weight, so the column is the only weighted child of the
                        // row.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        // Title and value stack from the top, aligned to the start.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues columnLocals = composer.currentLocals();
                        UiModifier columnModifier = ModifierSupport.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, columnPolicy, setMeasurePolicy);
                        ComposerUtils.set(composer, columnLocals, setLocals);
                        ComposerUtils.setKeyed(composer, columnKeyHash, setKeyHash);
                        ComposerUtils.update(composer, updateKeyHash);
                        ComposerUtils.set(composer, columnModifier, setModifier);
                        // Title and value differ only in their text and colour source: AppTheme
                        // primary for the title, AppThemeProvider onSurface for the value.
                        StyledText.text(title, null, AppTheme.colors(composer).primary(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0,
                                3120, 120826);
                        StyledText.text(value, null, AppThemeProvider.colors(composer).onSurface, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0,
                                3120, 120826);
                        // Closes the column, so the change label below becomes the row's second
                        // child rather than a third line in the column.
                        composer.end(true);
                        // The label text comes from R.string.stripe_change and is drawn in the
                        // secondary colour, with the theme's button style and emphasized weight.
                        String changeLabel = StringResources.getString(R.string.stripe_change, composer);
                        long linkColor = AppTheme.colors(composer).secondary();
                        TextAppearance buttonStyle = AppTheme.typography(composer).buttonStyle;
                        FontThickness labelWeight = FontThickness.EMPHASIZED;
                        // flag is handed to clickable and onChangeClick is the click action; the
                        // modifier starts from EmptyModifier, not from the padded row modifier.
                        StyledText.text(changeLabel, ModifierExtensions.clickable(modifier, flag, null, null, onChangeClick, 14), linkColor, 0L, labelWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                buttonStyle, composer, 196608, 0, 65496);
                        // Closes the row node opened above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Function1 onCheckedChange = (Function1) first;
                    UiModifier modifier = (UiModifier) second;
                    ComposableBlock content = (ComposableBlock) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = ComposerUtils.updateChangedFlags(3121);
                    // flag goes first to toggle, ahead of the callback, modifier and content.
                    ControlComposables.toggle(flag, onCheckedChange, modifier, content, composer, flags);
                    return unit;
                }
            case 4:
                {
                    ChartData chartData = (ChartData) first;
                    Action action = (Action) second;
                    KeyboardActionsHandler keyboardActionsHandler = (KeyboardActionsHandler) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = ComposerUtils.updateChangedFlags(1);
                    StatisticsScreens.errorWarning(flag, chartData, action, keyboardActionsHandler, composer, flags);
                    return unit;
                }
            case 5:
                {
                    // Column with header, body and footer of the progress section
                    Function1 onEvent = (Function1) first;
                    String text = (String) second;
                    // progressState must not be null, because its completed field is read directly
                    // further down.
                    ProgressState progressState = (ProgressState) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    // Same skip rule as kind 2: the body runs unless the low two bits of changed
                    // equal 2.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        long background = AppThemeProvider.colors(composer).background.packed();
                        OutlineShape shape = Shapes.rectangle;
                        // The theme background colour is packed to a long and painted with a
                        // rectangle shape, then AppThemeProvider.contentPadding() is applied on
                        // top.
                        UiModifier withBackground = ModifierExtensions.background(EmptyModifier.INSTANCE, background, shape);
                        Spacing spacing = Spacings.DEFAULT;
                        UiModifier padded = PaddingModifiers.applyPadding(withBackground, AppThemeProvider.contentPadding());
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier columnModifier = ModifierSupport.materialize(composer, padded);
                        NodeFactory factory = NodeSetters.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, columnPolicy, NodeSetters.setMeasurePolicy);
                        ComposerUtils.set(composer, locals, NodeSetters.setLocals);
                        ComposerUtils.setKeyed(composer, keyHash, NodeSetters.setKeyHash);
                        ComposerUtils.update(composer, NodeSetters.updateKeyHash);
                        ComposerUtils.set(composer, columnModifier, NodeSetters.setModifier);
                        // Each of the three callbacks sits in its own remembered slot and is
                        // rebuilt only when onEvent has changed or the slot still holds the empty
                        // marker, as on first composition. Slots are positional, so these three
                        // remember blocks must keep their order.
                        boolean headerChanged = composer.changed(onEvent);
                        Object headerAction = composer.rememberedValue();
                        EmptyMarker empty = ComposerConstants.empty;
                        if (headerChanged || headerAction == empty) {
                            // Header and footer get Action-typed FunctionLambda instances and the
                            // body gets a ValueLambda; all three wrap the same onEvent.
                            headerAction = new FunctionLambda(13, onEvent);
                            composer.updateRememberedValue(headerAction);
                        }
                        ProgressComposables.header(0, composer, (Action) headerAction, flag);
                        ProgressComposables.spacer(0, composer);
                        boolean bodyChanged = composer.changed(onEvent);
                        Object bodyCallback = composer.rememberedValue();
                        if (bodyChanged || bodyCallback == empty) {
                            bodyCallback = new ValueLambda(8, onEvent);
                            composer.updateRememberedValue(bodyCallback);
                        }
                        // The body always receives true as its second argument.
                        ProgressComposables.body(text, true, progressState, (Function1) bodyCallback, composer, 48);
                        // completed is read after the body call and becomes the footer's boolean
                        // argument.
                        boolean completed = progressState.completed;
                        boolean footerChanged = composer.changed(onEvent);
                        Object footerAction = composer.rememberedValue();
                        if (footerChanged || footerAction == empty) {
                            footerAction = new FunctionLambda(14, onEvent);
                            composer.updateRememberedValue(footerAction);
                        }
                        ProgressComposables.footer(0, composer, (Action) footerAction, completed);
                        // Closes the column opened above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    String icon = (String) first;
                    Integer title = (Integer) second;
                    Action onReload = (Action) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = ComposerUtils.updateChangedFlags(7);
                    // This branch is reached from the String and Integer constructor, or from a
                    // kind-taking constructor given 6.
                    FilterOptions.filterOption(icon, title, flag, onReload, composer, flags);
                    return unit;
                }
            case 7:
                {
                    ItemListState itemListState = (ItemListState) first;
                    Action onDismiss = (Action) second;
                    Action onConfirm = (Action) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = ComposerUtils.updateChangedFlags(1);
                    ItemListComposables.itemList(flag, itemListState, onDismiss, onConfirm, composer, flags);
                    return unit;
                }
            default:
                {
                    // Renders each item, with a divider between items
                    SubmissionData data = (SubmissionData) first;
                    // usedKeys goes both to collectItems and to every renderItem call.
                    Set usedKeys = (Set) second;
                    FieldIdentifier focusField = (FieldIdentifier) third;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    // Same skip rule as kinds 2 and 5.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The loop walks the collected list, not data.items; index counts rendered
                        // items from 0.
                        ArrayList items = ListComposables.collectItems(data.items, usedKeys);
                        int size = items.size();
                        int index = 0;
                        int position = 0;
                        while (position < size) {
                            Object item = items.get(position);
                            position++;
                            int nextIndex = index + 1;
                            // index can only turn negative after int overflow, and that case goes
                            // to CollectionUtils.throwIndexOverflow.
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            Controller controller = (Controller) item;
                            ListComposables.renderItem(flag, controller, null, usedKeys, focusField, composer, 0, 4);
                            // The divider test compares against the last index of data.items. With
                            // three entries that are all collected, dividers follow indexes 0 and
                            // 1, and none follows 2.
                            if (index != CollectionUtils.lastIndex(data.items)) {
                                // Separate group keys keep the divider and no-divider shapes
                                // apart; end(false) below closes whichever group was started.
                                composer.startReplaceGroup(495761014);
                                TextFieldComposables.divider(null, AppThemeProvider.colors(composer).surface, AppThemeProvider.dividers(composer).color, 0.0F, composer, 0, 9);
                            } else {
                                composer.startReplaceGroup(494273758);
                            }
                            composer.end(false);
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 0, the budget summary; the trailing int is not used.
     */
    public ScreenLambda2(BigDecimal first, BigDecimal second, BigDecimal third, boolean flag, int i) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Kind 8, drawn by the default branch; flag comes third in the argument list but is stored
     * like in the other constructors.
     */
    public ScreenLambda2(SubmissionData first, Set second, boolean flag, FieldIdentifier third) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Kind 1, the picker; the trailing int is not used.
     */
    public ScreenLambda2(UiModifier first, boolean flag, String second, Action third, int i) {
        kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * kind comes from the caller, and the holder becomes first, so the chosen branch must accept a
     * RefHolder in its cast of first.
     */
    public ScreenLambda2(boolean flag, RefHolder holder, String text, Object value, int kind) {
        this.kind = kind;
        this.flag = flag;
        first = holder;
        second = text;
        third = value;
    }

    /**
     * General form with kind last; the int before it is not used.
     */
    public ScreenLambda2(boolean flag, Object first, Object second, Object third, int i, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
