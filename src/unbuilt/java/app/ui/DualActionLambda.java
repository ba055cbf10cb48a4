/*
 * Forwards two t1.d_2 values and a scope to one of two composables when invoke gets a composer.
 * Kind 0 calls SyncSteps.a with j1.p_2.K(391), and kind 1 calls ListComposables.c with
 * j1.p_2.K(55); neither uses caller flags.
 */
package app.ui;

import app.ui3.ListComposables;

public final class DualActionLambda implements xn.d_2 {
    public final int kind;
    public final t1.d_2 left;
    public final t1.d_2 right;
    public final z1.q_2 scope;

    public DualActionLambda(t1.d_2 left, z1.q_2 scope, t1.d_2 right, int unused) {
        this.kind = 0;
        this.left = left;
        this.scope = scope;
        this.right = right;
    }

    /**
     * Same fields as the first constructor, with right and scope swapped in the parameter list;
     * the trailing int in both constructors is ignored.
     */
    public DualActionLambda(t1.d_2 left, t1.d_2 right, z1.q_2 scope, int unused) {
        this.kind = 1;
        this.left = left;
        this.right = right;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0: {
                int i = j1.p_2.K(391);
                SyncSteps.a(i, composer, this.left, this.right, this.scope);
                break;
            }
            default: {
                int i2 = j1.p_2.K(55);
                ListComposables.c(i2, composer, this.left, this.right, this.scope);
                break;
            }
        }
        return in.a0_2.a;
    }
}
