/*
 * A d_2 whose get result is picked by kind: 0, 1 and 2 each have a fixed branch, and any other
 * kind builds a new g_2.
 */
package selmenix;

import com.google.android.gms.internal.play_billing.t1_2;

import gn.d_2;

import ii.g_2;

import java.util.Set;

import app.presets.c_2;

import pj.w_2;

public final class SheetValueProvider implements d_2 {
    public final int kind;

    public SheetValueProvider(int i) {
        this.kind = i;
    }

    @Override // gn.d_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The flag provider is queried, but its value is fixed to false here.
                SheetDefaults.DISABLED_FLAG.get();
                // Because the condition is constant false, this branch always yields c_2.b.
                return Boolean.FALSE.booleanValue() ? c_2.a : c_2.b;
            case 1:
                // The cast throws ClassCastException if t1_2.R returns anything that is not a Set.
                return (Set) t1_2.R("SelmeNix");
            case 2:
                return Boolean.FALSE;
            default:
                return new g_2(w_2.a);
        }
    }
}
