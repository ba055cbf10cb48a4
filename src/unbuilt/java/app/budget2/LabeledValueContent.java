/*
 * Holds a label, a value, a highlight flag and a color. When called with a UiComposer it redraws
 * them through BudgetScreens.LabeledValue, passing the changed bits with their low bit set and the
 * defaults unchanged.
 */
package app.budget2;

import functions.BiAction;
import lang.VoidResult;
import runtime.ComposerUtils;
import runtime.UiComposer;

public final class LabeledValueContent implements BiAction {
    public final String label;
    public final String value;
    public final boolean highlighted;
    public final long color;
    public final int changed;
    public final int defaults;

    public LabeledValueContent(String str, String str2, boolean z, long j, int i, int i2) {
        this.label = str;
        this.value = str2;
        this.highlighted = z;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and unboxed, so it must be a non-null Integer.
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        BudgetScreens.LabeledValue(this.label, this.value, this.highlighted, this.color, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return VoidResult.INSTANCE;
    }
}
