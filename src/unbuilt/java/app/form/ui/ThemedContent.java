/*
 * Two-argument composable body that renders an Interactor screen. Kind 0 delegates to
 * ContentRenderer.renderScreen. Kind 1 lays out a scrollable, padded, horizontally centered column
 * node; inside it, the interactor's state source is rendered with the action callback, and then
 * the interactor's own content. Constructor arity picks the kind: two arguments give kind 1 and
 * three give kind 0.
 */
package app.form.ui;

import app.form.core.SuspendFunction2;
import app.ui.screens.ModifierExtensions;
import app.dispatch2.Arrangement;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;
import app.layout.LocalTypography;
import app.dispatch2.ModifierFactory;
import app.dispatch2.PaddingModifiers;
import app.layout.ViewInsets;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocalMap;
import app.runtime.node.ComposeNodeConstants;
import app.runtime.node.NodeFactory;
import app.ui.modifier.AlignmentCompanion;
import app.ui.modifier.ComposedModifier;
import app.ui.modifier.HorizontalAlignmentElement;
import app.ui.modifier.Modifier;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemedContent implements SuspendFunction2 {

    public final int kind;

    public final Interactor interactor;

    public final Function1 onAction;

    public ThemedContent(final Interactor interactor, final Function1 onAction) {
        this.kind = 1;
        this.interactor = interactor;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit unit = Unit.INSTANCE;
        final Function1 onAction = this.onAction;
        final Interactor interactor = this.interactor;
        final Composer composer = (Composer) o;
        final Integer integer = (Integer) o2;
        switch (this.kind) {
            default: {
                // Kind 1 unboxes the group flags, so a null here throws.
                final int intValue = integer;
                // The body is skipped only when the low two bits equal 2.
                if (composer.shouldExecute(intValue & 0x1,
                        (intValue & 0x3) != 2)) {
                    // Modifiers apply from the inside out: fill to the default width, vertical
                    // scroll with a remembered scroll state, then padding of 20.
                    final Modifier z = PaddingModifiers.padding(
                            ModifierExtensions.verticalScroll(
                                    PaddingModifiers.fill(
                                            ModifierFactory.companion,
                                            PaddingModifiers.defaultWidth
                                    ),
                                    ModifierExtensions.rememberScrollState(composer),
                                    true
                            ),
                            20
                    );
                    final WeakHashMap cache = ViewInsets.cache;
                    // Adds insets padding taken from the h4Style of the current LocalTypography
                    // value.
                    final Modifier modifier = PaddingModifiers.insetsPadding(z, LocalTypography.current(composer).h4Style);
                    final HorizontalAlignmentElement center = AlignmentCompanion.center;
                    // The column is arranged from the top and centered horizontally.
                    final ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(Arrangement.top, center, composer, 0x30);
                    // The key hash, the locals and the materialized modifier are read before
                    // startNode and then written into the node by the setters below.
                    final int hash = Long.hashCode(composer.compositeKeyHash);
                    final CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
                    final Modifier modifier2 = ComposedModifier.materialize(composer, modifier);
                    final NodeFactory factory = ComposeNodeConstants.constructor;
                    composer.startNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and the setters update it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, policy, ComposeNodeConstants.setMeasurePolicy);
                    ComposerUtils.set(composer, compositionLocalMap, ComposeNodeConstants.setLocals);
                    ComposerUtils.setInt(composer, hash, ComposeNodeConstants.setHash);
                    ComposerUtils.init(composer, ComposeNodeConstants.applyNode);
                    ComposerUtils.set(composer, modifier2, ComposeNodeConstants.setModifier);
                    // The state source renders before the interactor's content, so in this
                    // top-arranged column it appears above that content.
                    ContentRenderer.renderState(interactor.getState(), onAction, composer, 0);
                    // Passing 6 marks the ColumnScope slot as already known, so compose skips its
                    // own changed check for that slot.
                    interactor.renderContent(6, composer);
                    // Closes the node opened by startNode above.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                // Kind 0 ignores the second argument and passes updateChangedFlags(1) on to the
                // renderer.
                ContentRenderer.renderScreen(interactor, onAction, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            }
        }
    }

    public ThemedContent(final Interactor interactor, final Function1 onAction, final int n) {
        this.kind = 0;
        this.interactor = interactor;
        this.onAction = onAction;
    }
}
