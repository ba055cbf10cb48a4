/*
 * Draw or update block chosen by kind. Kinds 0 and 1 read a float from a j1.k2_2 state and draw
 * through i2.d_2.q with the stored value. Kind 2 combines an x3.j_2 read from the argument with
 * the stored value and pushes the result into a k0.s_2 holder.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ProgressDrawBlock implements Function1 {
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * The caller picks kind here, while the k0.s_2 constructor always uses 2.
     */
    public ProgressDrawBlock(long value, j1.k2_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = state;
    }

    public ProgressDrawBlock(k0.s_2 target, long value) {
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        in.a0_2 unit = in.a0_2.a;
        Object target = this.target;
        switch (kind) {
            case 0: {
                j1.k2_2 state = (j1.k2_2) target;
                i2.d_2 drawScope = (i2.d_2) arg;
                // State value clamped to [0, 1]
                float clamped = zn.a_2.q(((Number) state.getValue()).floatValue(), 0.0F, 1.0F);
                i2.d_2.q(drawScope, value, 0L, 0L, clamped, null, null, 118);
                return unit;
            }
            case 1: {
                j1.k2_2 state = (j1.k2_2) target;
                i2.d_2 drawScope = (i2.d_2) arg;
                // Same as kind 0; for example, a state of 1.4 draws with 1.0 and a state of -0.2
                // draws with 0.0.
                float clamped = zn.a_2.q(((Number) state.getValue()).floatValue(), 0.0F, 1.0F);
                i2.d_2.q(drawScope, value, 0L, 0L, clamped, null, null, 118);
                return unit;
            }
            default: {
                k0.s_2 holder = (k0.s_2) target;
                // The argument's d() value is taken as an x3.j_2, and its a is combined with the
                // stored value by x3.j_2.c before the holder's e runs and then c is invoked.
                long shifted = x3.j_2.c(((x3.j_2) ((z.b_2) arg).d()).a, value);
                int r = k0.s_2.r;
                holder.e(shifted);
                holder.c.invoke();
                return unit;
            }
        }
    }
}
