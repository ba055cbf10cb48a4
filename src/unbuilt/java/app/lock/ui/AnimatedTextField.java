/*
 * Lays out one text field decoration for a composition pass. invoke unpacks a float, two colours,
 * a second float, the composer and incoming change flags, and records which arguments changed.
 * When the composer allows, it wraps each non-null slot (leading icon, placeholder, trailing icon,
 * supporting text) in a remembered lambda. These lambdas go with the stored content to
 * TextFieldLayout.layout. The constructor's interactionSource is not kept.
 */
package app.lock.ui;

import app.dispatch2.CardDefaults;

import app.ui.IconBlock;
import app.ui.LeadingBlock;
import app.ui.PlaceholderBlock;
import app.ui.TextFieldColors;

import app.ui.screens.ModifierExtensions;

import f0.Handler1;

import g2.Color;
import g2.TextStyle;

import j1.ComposeState;
import j1.Composer;
import j1.ComposerUtils;

import kotlin.Unit;

import t1.ComposableLambda;
import t1.ComposableLambda2;

import xn.Composable6;
import xn.SuspendFunction2;

import z1.ModifierCompanion;

public final class AnimatedTextField implements Composable6 {
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 placeholder;
    public final String value;
    public final TextFieldColors colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final SuspendFunction2 trailingIcon;
    public final SuspendFunction2 supportingText;
    public final TextStyle shape;
    public final ComposableLambda content;
    public final boolean singleLine;
    public final CardDefaults contentPadding;
    public final boolean highlighted;

    public AnimatedTextField(SuspendFunction2 leadingIcon, SuspendFunction2 placeholder, String value, TextFieldColors colors, boolean enabled, boolean readOnly, Handler1 interactionSource, SuspendFunction2 trailingIcon, SuspendFunction2 supportingText, TextStyle shape, ComposableLambda content, boolean singleLine, CardDefaults contentPadding, boolean highlighted) {
        this.leadingIcon = leadingIcon;
        this.placeholder = placeholder;
        this.value = value;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.shape = shape;
        this.content = content;
        this.singleLine = singleLine;
        this.contentPadding = contentPadding;
        this.highlighted = highlighted;
    }

    @Override // xn.Composable6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // obj and obj4 must be Numbers, obj2 and obj3 Colors and obj6 an Integer, or these casts
        // throw ClassCastException.
        float floatValue = ((Number) obj).floatValue();
        long j = ((Color) obj2).value;
        long j2 = ((Color) obj3).value;
        float floatValue2 = ((Number) obj4).floatValue();
        Composer composer = (Composer) obj5;
        int intValue = ((Number) obj6).intValue();
        int i;
        // Each argument has a two-bit slot (masks 6, 48, 384, 3072). If the caller left a slot
        // empty, composer.changed sets the higher bit when the value changed and the lower bit
        // otherwise. Example: intValue 0 with only j changed gives 2|32|128|1024 = 1186.
        if ((intValue & 6) == 0) {
            i = (composer.changed(floatValue) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        if ((intValue & 48) == 0) {
            i |= composer.changed(j) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= composer.changed(j2) ? 256 : 128;
        }
        int i2 = (intValue & 3072) == 0 ? i | (composer.changed(floatValue2) ? 2048 : 1024) : i;
        // When shouldExecute returns false, the body is skipped through skipToGroupEnd and no slot
        // lambdas are built.
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            ComposableLambda supportingLambda = null;
            SuspendFunction2 leading = this.leadingIcon;
            ComposableLambda leadingLambda;
            // Each branch opens a group with its own key, even when the group is empty, so the
            // composer can tell which branch ran. The null branch leaves leadingLambda null.
            if (leading == null) {
                composer.startGroup(1500559198);
                composer.endGroup(false);
                leadingLambda = null;
            } else {
                composer.startGroup(1500559199);
                leadingLambda = ComposableLambda2.rememberLambda(-424665208, new LeadingBlock(floatValue, j2, leading, this.highlighted, j, 1), composer);
                composer.endGroup(false);
            }
            boolean enabled = this.enabled;
            TextFieldColors colors = this.colors;
            SuspendFunction2 placeholder = this.placeholder;
            ComposableLambda placeholderLambda;
            // The placeholder is built only for a non-null placeholder, an empty value and
            // floatValue2 above zero. For example value "ab", or floatValue2 0.0, leaves
            // placeholderLambda null. value must not be null, since its length is read.
            if (placeholder != null && this.value.length() == 0 && floatValue2 > 0.0f) {
                composer.startGroup(1501338353);
                placeholderLambda = ComposableLambda2.rememberLambda(154418702, new PlaceholderBlock(floatValue2, colors, enabled, placeholder, 1), composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1501765378);
                composer.endGroup(false);
                placeholderLambda = null;
            }
            boolean readOnly = this.readOnly;
            // textColor is chosen from enabled and readOnly and is captured by the trailing icon's
            // IconBlock, so it is read before that branch.
            long textColor = ((Color) colors.textColor(enabled, readOnly, composer).getValue()).value;
            SuspendFunction2 trailing = this.trailingIcon;
            ComposableLambda trailingLambda;
            if (trailing == null) {
                composer.startGroup(1501973604);
                composer.endGroup(false);
                trailingLambda = null;
            } else {
                composer.startGroup(1501973605);
                trailingLambda = ComposableLambda2.rememberLambda(704901338, new IconBlock(textColor, trailing, 2, (byte) 0), composer);
                composer.endGroup(false);
            }
            long labelColor = ((Color) colors.labelColor(enabled, readOnly, composer).getValue()).value;
            SuspendFunction2 supporting = this.supportingText;
            // Both branches here close through the single endGroup below. With no supporting text,
            // supportingLambda keeps its initial null.
            if (supporting == null) {
                composer.startGroup(1502275203);
            } else {
                composer.startGroup(1502275204);
                supportingLambda = ComposableLambda2.rememberLambda(-1742107582, new IconBlock(labelColor, supporting, 3, (byte) 0), composer);
            }
            composer.endGroup(false);
            composer.startGroup(-1423938813);
            long containerColor = colors.containerColor;
            // The container colour is held in remembered state inside its own group, and
            // background is read back from that state.
            ComposeState rememberState = ComposerUtils.rememberState(new Color(containerColor), composer);
            composer.endGroup(false);
            long background = ((Color) rememberState.getValue()).value;
            TextStyle shape = this.shape;
            // (i2 << 21) & 29360128 moves the first argument's change bits, mask 6, up into the
            // flag word given to layout; for example 4 becomes 8388608.
            TextFieldLayout.layout(ModifierExtensions.styled(ModifierCompanion.INSTANCE, background, shape), this.content, leadingLambda, placeholderLambda, trailingLambda, supportingLambda, this.singleLine, floatValue, this.contentPadding, composer, (i2 << 21) & 29360128);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
