/*
 * Composable lambda with two behaviours picked by kind. Kind 0, built by the seven-argument
 * constructor, only forwards its captured objects to CardNumberContent.render. Kind 1, built by
 * the six-argument constructor, lays out a full-width row holding three children: a half-width box
 * with a background, a brand icon and a formatted label, then a one-unit vertical divider, then a
 * half-width text field showing a ProgressState's value. The kind-1 path emits layout nodes
 * directly on the UiComposer, so every node it starts must be closed with end(true) in reverse
 * order.
 */
package app.ui.compose;

import app.dispatch.TestTags;
import app.ui.AppTheme;
import app.ui.CardFieldColors;
import app.ui.CardNumberFieldComposable;
import app.ui.Dividers;
import app.ui.StyledText;

import appliers.NodeApplier;

import cards.CardFieldCallback;
import cards.CardPainters;

import checks.Preconditions;

import com.dalvitra.finanzas.directo.R;

import app.cvc.CvcRecollectionComposable;
import app.cvc.ProgressState;

import fields.FieldStyleDefaults;

import focus.FocusHandle;
import focus.FocusModifiers;

import foundation.BaseComposables;

import functions.SuspendFunction2;

import graphics.GraphicsDefaults;
import graphics.RectShape;

import interaction.InteractionHandler;

import keyboard.KeyboardSettings;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableContent;
import lambdas.ComposableLambda2;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.BoxScopeImpl;
import layout.IntrinsicLevel;
import layout.LayoutModifiers;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.SizeModifiers;
import layout.WeightElement;

import measure.MeasureRule;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import app.dispatch2.ModifierFactory;
import modifiers.UiModifier;

import nodes.NodeCallback;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;

import resources.StringResources;

import results.UnitValue;

import app.range.ButtonStyle;

import runtime.ComposeUpdates;
import runtime.ComposerMarkers;
import runtime.LocalsMap;
import runtime.UiComposer;

import semantics.Semantics;

import shapes.CornerShape;

import theme.ThemeColors;

public final class CardNumberField implements SuspendFunction2 {
    /**
     * 0 means forward to CardNumberContent; any other value builds the row layout. The untyped
     * fields below are cast back according to this value.
     */
    public final int kind;
    public final long timeout;
    public final Object state;
    public final Object fieldState;
    public final Object callback;
    public final boolean enabled;
    public final Object label;
    /**
     * Sets kind 1. timeout is later drawn as the background colour of the left box, callback is
     * handed to CardNumberFieldComposable.render next to the field value, and label becomes the
     * format argument of the text beside the icon.
     */
    public CardNumberField(long timeout, FocusHandle state, ProgressState fieldState, Function1 callback, boolean enabled, String label) {
        this.kind = 1;
        this.timeout = timeout;
        this.state = state;
        this.fieldState = fieldState;
        this.callback = callback;
        this.enabled = enabled;
        this.label = label;
    }
    /**
     * arg0 is the UiComposer in both branches; only kind 1 reads arg1 as the changed-bits integer.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                CardNumberContent content = (CardNumberContent) this.state;
                InteractionHandler handler = (InteractionHandler) this.fieldState;
                UiModifier modifier = (UiModifier) this.callback;
                FieldAppearance appearance = (FieldAppearance) this.label;
                UiComposer composer = (UiComposer) arg0;
                // The delegate's changed flags come from a fixed constant run through
                // updateChangedFlags rather than from arg1, so they are the same on every call.
                int changedFlags = ComposeUpdates.updateChangedFlags(196609);
                content.render(handler, modifier, appearance, this.enabled, this.timeout, composer, changedFlags);
                Object unit = UnitValue.INSTANCE;
                return unit;
            }
            default: {
                FocusHandle focusHandle = (FocusHandle) this.state;
                ProgressState fieldState = (ProgressState) this.fieldState;
                Function1 callback = (Function1) this.callback;
                String label = (String) this.label;
                UiComposer composer = (UiComposer) arg0;
                int key = (Integer) arg1;
                // changed is false only when the two low bits equal 2. For example, key 6 gives
                // changed false and forced 0, while key 5 gives changed true and forced 1.
                boolean changed = (key & 3) != 2;
                int forced = key & 1;
                NodeApplier applier = composer.applier;
                if (composer.shouldExecute(forced, changed)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The outer row fills the width and sizes its height from the children's
                    // minimum intrinsic heights; the box and divider below fill that height.
                    UiModifier rowModifier = LayoutModifiers.intrinsicHeight(SizeModifiers.fillMaxWidth(modifier, 1.0F), IntrinsicLevel.Min);
                    RowPolicy row = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0);
                    // The key hash, locals and materialized modifier are gathered before the node
                    // starts, so they can be written into the node right after it is created or
                    // reused.
                    int rowKey = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier rowMaterialized = ModifierFactory.materialize(composer, rowModifier);
                    NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                    // This node pattern repeats for each layout node. A node is created only while
                    // the composer is inserting and reused otherwise. Then the measure policy,
                    // locals, key hash, apply callback and modifier are pushed in that order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    ComposeUpdates.update(composer, row, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    ComposeUpdates.update(composer, locals, setLocals);
                    Integer rowKeyValue = rowKey;
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    ComposeUpdates.updateKeyHash(composer, rowKeyValue, setKeyHash);
                    NodeCallback applyNode = NodeSetters.APPLY;
                    ComposeUpdates.apply(composer, applyNode);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    ComposeUpdates.update(composer, rowMaterialized, setModifier);
                    if (!(0.5F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // The box takes weight 0.5, the same weight the text field gets later, and
                    // fills the row's full height. The weight is capped at Float.MAX_VALUE.
                    UiModifier weighted = new WeightElement(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5F, true).then(SizeModifiers.FILL_WHOLE_MAX_HEIGHT);
                    RectShape rectangle = GraphicsDefaults.RECTANGLE_SHAPE;
                    // this.timeout is drawn as the box background over a rectangle shape.
                    UiModifier boxModifier = BaseComposables.background(weighted, this.timeout, rectangle);
                    MeasureRule boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false);
                    int boxKey = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap boxLocals = composer.currentLocals();
                    UiModifier boxMaterialized = ModifierFactory.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdates.update(composer, boxPolicy, setMeasurePolicy);
                    ComposeUpdates.update(composer, boxLocals, setLocals);
                    ComposeUpdates.updateKeyHash(composer, boxKey, setKeyHash);
                    ComposeUpdates.apply(composer, applyNode);
                    ComposeUpdates.update(composer, boxMaterialized, setModifier);
                    // Inside the box, a row aligned to the centre start, with padding 12 and a
                    // spacing of 6 between children, holds the icon and the text.
                    UiModifier innerModifier = LayoutModifiers.padding(BoxScopeImpl.INSTANCE.align(modifier, Alignments.CENTER_START), 12);
                    RowPolicy innerRow = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(6), Alignments.CENTER_VERTICALLY, composer, 54);
                    int innerKey = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap innerLocals = composer.currentLocals();
                    UiModifier innerMaterialized = ModifierFactory.materialize(composer, innerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdates.update(composer, innerRow, setMeasurePolicy);
                    ComposeUpdates.update(composer, innerLocals, setLocals);
                    ComposeUpdates.updateKeyHash(composer, innerKey, setKeyHash);
                    ComposeUpdates.apply(composer, applyNode);
                    ComposeUpdates.update(composer, innerMaterialized, setModifier);
                    // The icon painter is looked up from fieldState.brand.icon and drawn with an
                    // empty content description.
                    BaseComposables.image(CardPainters.painterFor(fieldState.brand.icon, 0, composer), "", null, null, null, 0.0F, null, composer, 56, 124);
                    // label is passed as the only format argument of the string resource.
                    String text = StringResources.format(R.string.stripe_paymentsheet_payment_method_item_card_number,
                            new Object[]{label}, composer);
                    ButtonStyle textStyle = AppTheme.typography(composer).bodyStyle;
                    // The text is tagged TEST_TAG_CVC_LAST_FOUR and uses the theme's body style.
                    StyledText.render(text, TestTags.testTag(modifier, "TEST_TAG_CVC_LAST_FOUR"), 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, textStyle, composer, 48, 0, 65532);
                    // The first end closes the inner row and the second closes the box, so the
                    // divider and the field below become children of the outer row.
                    composer.end(true);
                    composer.end(true);
                    // The divider is one unit wide, fills the row height and uses the theme's
                    // divider colour.
                    Dividers.vertical(SizeModifiers.fillMaxHeight(SizeModifiers.width(modifier, 1), 1.0F), ThemeColors.current(composer).divider, 0.0F, 0.0F, composer, 6, 12);
                    // On the first composition a new CardFieldCallback(9) is stored. Later
                    // compositions get the same instance back, so the semantics modifier receives
                    // an unchanged callback on each pass.
                    Object remembered = composer.rememberedValue();
                    if (remembered == ComposerMarkers.EMPTY) {
                        remembered = new CardFieldCallback(9);
                        composer.updateRememberedValue(remembered);
                    }
                    // Modifier chain for the field: semantics with the remembered callback, full
                    // width, weight 0.5, then focusRequester bound to focusHandle, then the tag
                    // TEST_TAG_CVC_FIELD.
                    UiModifier semanticsModifier = SizeModifiers.fillMaxWidth(Semantics.semantics(modifier, false, (Function1) remembered), 1.0F);
                    float weight = 0.5F;
                    if (!(0.5F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    UiModifier fieldModifier = TestTags.testTag(FocusModifiers.focusRequester(semanticsModifier.then(new WeightElement(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                            true)), focusHandle), "TEST_TAG_CVC_FIELD");
                    String value = fieldState.value;
                    CornerShape shape = AppTheme.shapes(composer).fieldShape;
                    // The field uses the default colours and the theme's field shape.
                    CardFieldColors colors = FieldStyleDefaults.colors(null, 0L, 0L, 0L, 0L, composer, 0, 31);
                    KeyboardSettings keyboard = new KeyboardSettings(0, 8, 0, 123);
                    // The label and trailing slots are remembered composable lambdas built from
                    // fieldState with variants 0 and 1. Their numeric keys must stay stable so the
                    // composer can match them across recompositions.
                    ComposableContent labelContent = ComposableLambda2.remember(-173061439, new CvcRecollectionComposable(fieldState, 0), composer);
                    ComposableContent trailingContent = ComposableLambda2.remember(-1996484604, new CvcRecollectionComposable(fieldState, 1), composer);
                    // Shows fieldState.value, passes callback alongside it and forwards
                    // this.enabled unchanged.
                    CardNumberFieldComposable.render(value, callback, fieldModifier, this.enabled, null, labelContent, trailingContent, null, keyboard, null, true, 0, 0, shape, colors, composer, 806879232);
                    // Closes the outer row opened at the start of this branch.
                    composer.end(true);
                } else {
                    // When shouldExecute declines, the composer skips the whole group and keeps
                    // its previous nodes.
                    composer.skipToGroupEnd();
                }
                Object unit = UnitValue.INSTANCE;
                return unit;
            }
        }
    }

    /**
     * Sets kind 0 and stores the delegate's arguments in the shared untyped fields; the final int
     * is not stored.
     */
    public CardNumberField(CardNumberContent content, InteractionHandler handler, UiModifier modifier, FieldAppearance appearance, boolean enabled, long timeout, int i) {
        this.kind = 0;
        this.state = content;
        this.fieldState = handler;
        this.callback = modifier;
        this.label = appearance;
        this.enabled = enabled;
        this.timeout = timeout;
    }
}
