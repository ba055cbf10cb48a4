/*
 * Deferred call holding two longs and one target, dispatched by kind. Kinds 0 and 1 both call k.a
 * with the longs, the target as an xn.a_2, and flags from j1.p_2.K(3127). Kind 2 and any other
 * value call cn.c_2.d with the target as a z1.q_2 ahead of the longs, and flags from
 * j1.p_2.K(433). Every branch returns Unit.INSTANCE.
 */
package app.compose;

import app.compose.k;

import kotlin.Unit;

public final class TimeRangeLambda implements xn.d_2 {
    public final int kind;
    public final long firstValue;
    public final long secondValue;
    /**
     * Holds an xn.a_2 for kinds 0 and 1 and a z1.q_2 otherwise; a mismatch between kind and target
     * type fails with ClassCastException on invoke.
     */
    public final Object target;

    /**
     * Kind is chosen by the caller; with kind 0 or 1, the typed target parameter matches the cast
     * in those branches.
     */
    public TimeRangeLambda(long firstValue, long secondValue, xn.a_2 target, int changedFlags, int kind) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    xn.a_2 action = (xn.a_2) this.target;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = j1.p_2.K(3127);
                    k.a(this.firstValue, this.secondValue, action, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    xn.a_2 action = (xn.a_2) this.target;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = j1.p_2.K(3127);
                    k.a(this.firstValue, this.secondValue, action, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    z1.q_2 modifier = (z1.q_2) this.target;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = j1.p_2.K(433);
                    cn.c_2.d(modifier, this.firstValue, this.secondValue, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 2, so the modifier stored in target is what the default branch casts back.
     */
    public TimeRangeLambda(z1.q_2 target, long firstValue, long secondValue, int changedFlags) {
        this.kind = 2;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
