/*
 * Defers a call to one of two composables until a composer is supplied. Each constructor captures
 * the arguments and fixes kind. invoke casts the composer, unboxes and ignores the changed
 * argument, then forwards the captured values with a flags value derived from the stored flags.
 */
package app.ui;

import app.ui3.AddressSectionType;
import app.ui3.AddressSections;

public final class ActionDispatchLambda implements xn.d_2 {
    /**
     * Set to 0 by the xn.a_2 constructor and to 1 by the AddressSectionType constructor; invoke
     * casts content back to the matching type.
     */
    public final int kind;
    public final Object content;
    public final z1.q_2 scope;
    public final boolean enabled;
    public final t1.d_2 insets;
    public final int flags;
    public final int count;

    public ActionDispatchLambda(xn.a_2 content, z1.q_2 scope, boolean enabled, t1.d_2 insets, int flags, int count) {
        this.kind = 0;
        this.content = content;
        this.scope = scope;
        this.enabled = enabled;
        this.insets = insets;
        this.flags = flags;
        this.count = count;
    }

    public ActionDispatchLambda(z1.q_2 scope, AddressSectionType content, boolean enabled, t1.d_2 insets, int flags, int count) {
        this.kind = 1;
        this.scope = scope;
        this.content = content;
        this.enabled = enabled;
        this.insets = insets;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) composerArg;
                ((Integer) changed).intValue();
                // Bit 0 is forced on before j1.p_2.K, so stored flags 6 are passed on as 7.
                int i1 = j1.p_2.K(this.flags | 1);
                ContainerComposables.a((xn.a_2) this.content, this.scope, this.enabled, this.insets, composer, i1, this.count);
                return in.a0_2.a;
            }
            // Reached for kind 1, the only other value the constructors set.
            default: {
                j1.f0_2 composer2 = (j1.f0_2) composerArg;
                ((Integer) changed).intValue();
                int i2 = j1.p_2.K(this.flags | 1);
                AddressSections.e(this.scope, (AddressSectionType) this.content, this.enabled, this.insets, composer2, i2, this.count);
                return in.a0_2.a;
            }
        }
    }
}
