/*
 * Holds every argument of SearchState.textField, so the call can be repeated with whatever
 * composer arrives as the first argument.
 */
package app.ui3;

import core.UnitValue;
import focus.FocusTarget;
import lambdas.Lambda2;
import runtime.ComposerSession;
import runtime.ComposerUtils;
import ui.ElementModifier;

public final class TextFieldContent implements Lambda2 {
    public final boolean readOnly;
    public final boolean singleLine;
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final PhoneNumberController state;
    public final ElementModifier modifier;
    public final Lambda2 content;
    public final boolean isError;
    public final FocusTarget textStyle;

    public TextFieldContent(boolean singleLine, PhoneNumberController state, ElementModifier modifier, Lambda2 content, boolean isError,
            boolean readOnly, FocusTarget textStyle, int changed, int changed1, int defaults) {
        this.singleLine = singleLine;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.isError = isError;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerSession composer = (ComposerSession) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on only in the second flag set, while $changed is passed through
        // unchanged; for example, a $changed1 of 0 becomes updateChangedFlags(1).
        int i = ComposerUtils.updateChangedFlags(this.$changed1 | 1);
        SearchState.textField(this.singleLine, this.state, this.modifier, this.content, this.isError, this.readOnly, this.textStyle,
                this.$changed, composer, i, this.$default);
        return UnitValue.INSTANCE;
    }
}
