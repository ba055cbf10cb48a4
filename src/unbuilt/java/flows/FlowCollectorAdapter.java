/*
 * Stores three values plus two int flags and, on invoke, forwards them together with the incoming
 * f0_2 to t1_2.a, then returns a0_2.a.
 */
package flows;

import com.google.android.gms.internal.play_billing.t1_2;

import in.a0_2;

import j1.f0_2;
import j1.p_2;

import xn.d_2;

import z1.q_2;

public final class FlowCollectorAdapter implements d_2 {
    public final boolean $this_AppForegroundObserver;
    public final q_2 $streamLifecycle;
    public final boolean $auxPanelNav;
    public final int $$changed;
    public final int $$default;

    public FlowCollectorAdapter(boolean z, q_2 modifier, boolean z2, int i, int i2) {
        this.$this_AppForegroundObserver = z;
        this.$streamLifecycle = modifier;
        this.$auxPanelNav = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an f0_2 fails with ClassCastException; a null second
        // argument fails with NullPointerException on getClass.
        f0_2 composer = (f0_2) obj;
        // the second argument is only checked, its value is not used
        ((Integer) obj2).getClass();
        // The low bit of $$changed is always set before p_2.K; e.g. a stored 6 becomes 7, while 7
        // stays 7.
        int changed = p_2.K(this.$$changed | 1);
        t1_2.a(this.$this_AppForegroundObserver, this.$streamLifecycle, this.$auxPanelNav, composer, changed, this.$$default);
        return a0_2.a;
    }
}
