/*
 * Draws a payment summary card into the composer: a padded column that holds a header row, an
 * optional progress bar and a full-width action button. The header row shows a tinted circular
 * icon, then a title and subtitle that take the remaining width. When daysLeft is set, the row
 * also shows a day counter, and daysLeft gates the progress bar as well. Every layout node is
 * emitted by the same steps (start the node, create or reuse it, then set measure policy, locals,
 * key hash and modifier) and is closed with endGroup(true), so the nesting depends on strict call
 * order.
 */
package app.budget2;

import androidx.datastore.preferences.protobuf.IconVectors;

import app.dispatch2.Arrangements;
import app.dispatch2.BoxMeasure;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;
import app.dispatch2.ContentPadding;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.RowLayout;
import app.dispatch2.RowMeasurePolicy;
import app.dispatch2.SizeModifiers;
import app.dispatch2.SpacingHolder;
import app.dispatch2.VerticalArrangement;
import app.dispatch2.WeightModifier;
import app.errors.ErrorReporter;
import app.home.ComposeHelpers;
import app.ui.apply.NodeApplier;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonComposable;
import app.ui.compose.ButtonStyles;
import app.ui.compose.ColorSet;
import app.ui.compose.IconView;
import app.ui.compose.ProgressBar;
import app.ui.compose.TextStyles;
import app.ui.compose.TextStylesLocal;
import app.ui.core.Alignments;
import app.ui.core.HorizontalAlignment;
import app.ui.core.ModifierMaterializer;
import app.ui.core.ModifierRoot;
import app.ui.core.UiModifier;
import app.ui.core.VerticalAlignment;
import app.ui.draw.ClipModifiers;
import app.ui.font.Weight;
import app.ui.foundation.Backgrounds;
import app.ui.graphics.ColorOps;
import app.ui.graphics.Shapes;
import app.ui.measure.LayoutPolicy;
import app.ui.node.NodeAction;
import app.ui.node.NodeFactory;
import app.ui.node.NodeSetter;
import app.ui.node.NodeSetters;
import app.ui.shape.RoundShapes;
import app.ui.shape.RoundedShape;
import app.ui.text.TextAppearance;
import functions.Action;
import functions.BiAction;
import lang.VoidResult;
import runtime.ComposerUtils;
import runtime.LocalKey;
import runtime.LocalValues;
import runtime.Remembered;
import runtime.UiComposer;

public final class PaymentSummaryContent implements BiAction {
    /**
     * A null value hides both the day counter and the progress bar.
     */
    public final Integer daysLeft;
    /**
     * Read only when daysLeft is non-null.
     */
    public final float progress;
    public final long accentColor;
    public final Action onClick;
    public final String title;
    public final long textColor;
    public final String subtitle;

    public PaymentSummaryContent(Integer num, float f, long j, Action action, String str, long j2, String str2) {
        this.daysLeft = num;
        this.progress = f;
        this.accentColor = j;
        this.onClick = action;
        this.title = str;
        this.textColor = j2;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The cast unboxes, so a null flags argument throws before anything is drawn.
        int intValue = (Integer) obj2;
        boolean changed = (intValue & 3) != 2;
        int skipBit = intValue & 1;
        NodeApplier applier = composer.applier;
        // When shouldRun rejects the flags, only skipRest runs and no node is emitted.
        if (composer.shouldRun(skipBit, changed)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier paddedModifier = PaddingModifiers.padding(root, 16, 14);
            // One spacing value of 10 serves three purposes: the gap between column children, the
            // gap between row children, and the button's corner radius.
            float spacing = 10;
            SpacingHolder columnArrangement = Arrangements.spacedBy(spacing);
            HorizontalAlignment start = Alignments.START;
            // outer column
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.keyHash);
            LocalValues columnLocals = composer.locals();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            // The outer column node is opened here and closed by the final endGroup(true), after
            // the button.
            composer.startNode();
            // While the composer is inserting, a new node is built from CONSTRUCTOR; otherwise the
            // current node is reused. In both cases the setters below apply this call's values.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposerUtils.set(composer, columnLocals, setLocals);
            Integer keyHashValue = columnKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposerUtils.set(composer, keyHashValue, setKeyHash);
            NodeAction applyKeyHash = NodeSetters.APPLY_KEY_HASH;
            ComposerUtils.apply(composer, applyKeyHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposerUtils.set(composer, columnModifier, setModifier);
            // header row: icon, texts and the optional day counter
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // Children of the header row are centered vertically and spaced 10 apart.
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.keyHash);
            LocalValues rowLocals = composer.locals();
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, root);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposerUtils.set(composer, rowPolicy, setMeasurePolicy);
            ComposerUtils.set(composer, rowLocals, setLocals);
            ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposerUtils.set(composer, rowModifier, setModifier);
            // A 36-size circle filled with the accent at alpha 0.15, which centers an 18-size icon
            // tinted with the full accent.
            UiModifier iconClip = ClipModifiers.clip(SizeModifiers.size(root, 36), RoundShapes.CIRCLE);
            long accent = this.accentColor;
            UiModifier iconBackground = Backgrounds.background(iconClip, ColorOps.withAlpha(0.15F, 14, accent), Shapes.RECTANGLE);
            LayoutPolicy boxPolicy = BoxMeasure.policy(Alignments.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.keyHash);
            LocalValues boxLocals = composer.locals();
            UiModifier boxModifier = ModifierMaterializer.materialize(composer, iconBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposerUtils.set(composer, boxPolicy, setMeasurePolicy);
            ComposerUtils.set(composer, boxLocals, setLocals);
            ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposerUtils.set(composer, boxModifier, setModifier);
            IconView.render(IconVectors.leadingIcon(), null, SizeModifiers.size(root, 18), accent, composer, 432, 0);
            // Closes the icon box node.
            composer.endGroup(true);
            if (!(1.0F > 0.0)) {
                ErrorReporter.crash("invalid weight; must be greater than zero");
            }
            // Weight 1.0 makes the text column take the row width left over after the icon and the
            // day counter.
            WeightModifier weight = new WeightModifier(1.0F, true);
            VerticalArrangement top = Arrangements.TOP;
            ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.keyHash);
            LocalValues textLocals = composer.locals();
            UiModifier textModifier = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposerUtils.set(composer, textPolicy, setMeasurePolicy);
            ComposerUtils.set(composer, textLocals, setLocals);
            ComposeHelpers.setKeyHash(textKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposerUtils.set(composer, textModifier, setModifier);
            LocalKey textStylesKey = TextStylesLocal.KEY;
            // The title uses the emphasis style with strong weight in textColor. The subtitle
            // below it uses the body style with textColor at alpha 0.85.
            TextAppearance titleStyle = ((TextStyles) composer.current(textStylesKey)).emphasis;
            Weight strong = Weight.STRONG;
            String title = this.title;
            long textColor = this.textColor;
            ButtonComposable.label(title, null, textColor, null, 0L, null, strong, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            TextAppearance bodyStyle = ((TextStyles) composer.current(textStylesKey)).body;
            long subtitleColor = ColorOps.withAlpha(0.85F, 14, textColor);
            ButtonComposable.label(subtitle, null, subtitleColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // Closes the text column node.
            composer.endGroup(true);
            Integer daysLeft = this.daysLeft;
            // When daysLeft is set, a centered column shows the number in the accent color with
            // headline style, with a fixed caption beneath at alpha 0.7. For example, a daysLeft
            // of 5 shows "5".
            if (daysLeft != null) {
                composer.startGroup(1552397412);
                ColumnMeasurePolicy daysPolicy = ColumnLayout.measurePolicy(top, Alignments.CENTER_HORIZONTALLY, composer, 48);
                int daysKeyHash = Long.hashCode(composer.keyHash);
                LocalValues daysLocals = composer.locals();
                UiModifier daysModifier = ModifierMaterializer.materialize(composer, root);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposerUtils.set(composer, daysPolicy, setMeasurePolicy);
                ComposerUtils.set(composer, daysLocals, setLocals);
                ComposeHelpers.setKeyHash(daysKeyHash, composer, setKeyHash, composer, applyKeyHash);
                ComposerUtils.set(composer, daysModifier, setModifier);
                ButtonComposable.label(String.valueOf(daysLeft.intValue()), null, accent, null, 0L, null, strong, 0L, null, null, 0L, 0, false, 0, 0,
                        ((TextStyles) composer.current(textStylesKey)).headline, composer, 1572864, 0, 131002);
                TextAppearance captionStyle = ((TextStyles) composer.current(textStylesKey)).caption;
                ButtonComposable.label("d\u00edas", null, ColorOps.withAlpha(0.7F, 14, textColor), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, captionStyle, composer, 6, 0, 131066);
                composer.endGroup(true);
            } else {
                // The else branch opens an empty group with its own key, so the endGroup(false)
                // after the if closes a group on both paths.
                composer.startGroup(1373630208);
            }
            composer.endGroup(false);
            // Closes the header row node.
            composer.endGroup(true);
            // The progress bar appears under the same condition as the day counter. When it is
            // hidden, an empty keyed group is opened instead, which keeps the nesting balanced.
            if (daysLeft != null) {
                composer.startGroup(365153522);
                float progress = this.progress;
                boolean progressChanged = composer.changed(progress);
                Object progressProvider = composer.remembered();
                // A new provider that captures the current progress is built and remembered when
                // composer.changed reports a new progress value, or when nothing is remembered yet
                // (Remembered.EMPTY). Otherwise the remembered provider is reused.
                if (progressChanged || progressProvider == Remembered.EMPTY) {
                    progressProvider = (Action) () -> Float.valueOf(progress);
                    composer.remember(progressProvider);
                }
                // A full-width bar, 4 high with pill-shaped ends, drawn in the accent on a track
                // of the accent at alpha 0.2.
                ProgressBar.render((Action) progressProvider, ClipModifiers.clip(SizeModifiers.height(SizeModifiers.fillWidth(root, 1.0F), 4), RoundShapes.pill()), accent, ColorOps.withAlpha(0.2F, 14, accent), 0,
                        0.0F, null, composer, 0);
            } else {
                composer.startGroup(185673628);
            }
            composer.endGroup(false);
            UiModifier buttonModifier = SizeModifiers.fillWidth(root, 1.0F);
            ContentPadding buttonPadding = ButtonStyles.CONTENT_PADDING;
            // The button colors pair the accent with ColorOps.CONTENT, and its shape rounds the
            // corners by the shared spacing of 10.
            ColorSet buttonColors = ButtonStyles.colors(accent, ColorOps.CONTENT, 0L, 0L, composer, 12);
            RoundedShape buttonShape = RoundShapes.rounded(spacing);
            // Pressing the button calls onClick. Its inner content comes from
            // BudgetScreens.ACTION_BUTTON_CONTENT, not from this card's fields.
            ActionButton.render(this.onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, BudgetScreens.ACTION_BUTTON_CONTENT, composer, 805306416, 484);
            // Closes the outer column node.
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        return VoidResult.INSTANCE;
    }
}
