/*
 * Holds every argument of SearchState.labeledField, so the same call can be repeated later with
 * whatever composer arrives as the first argument.
 */
package app.ui3;

import core.UnitValue;
import kotlin.jvm.functions.Function1;
import lambdas.Lambda2;
import runtime.ComposerSession;
import runtime.ComposerUtils;
import ui.ElementModifier;

public final class LabeledFieldContent implements Lambda2 {
    public final ElementModifier modifier;
    public final String label;
    public final boolean enabled;
    public final String hint;
    public final boolean isError;
    public final Function1 onChange;
    public final int $changed;
    public final int $default;

    public LabeledFieldContent(ElementModifier modifier, String label, boolean enabled, String hint, boolean isError, Function1 onChange,
            int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.hint = hint;
        this.isError = isError;
        this.onChange = onChange;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerSession composer = (ComposerSession) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on in the captured flags before updateChangedFlags adjusts them; for
        // example, a captured value of 4 is passed in as 5.
        int i = ComposerUtils.updateChangedFlags(this.$changed | 1);
        SearchState.labeledField(this.modifier, this.label, this.enabled, this.hint, this.isError, this.onChange, composer, i,
                this.$default);
        return UnitValue.INSTANCE;
    }
}
