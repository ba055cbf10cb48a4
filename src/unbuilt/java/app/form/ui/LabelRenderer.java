/*
 * Draws CardBrandUiKt.MaskedNumber for a stored label and long value. The Integer second argument
 * is only checked to be non-null.
 */
package app.form.ui;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelRenderer implements Function2 {
    public final long duration;
    public final String label;
    public final int changed;

    public LabelRenderer(int i, long j, String str) {
        this.label = str;
        this.duration = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 composer = (f0_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored value before p_2.K, so 0 becomes 1.
        int flags = p_2.K(this.changed | 1);
        CardBrandUiKt.MaskedNumber(this.label, this.duration, composer, flags);
        return Unit.INSTANCE;
    }
}
