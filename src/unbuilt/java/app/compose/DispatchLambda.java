/*
 * Deferred dispatch to one of several calls, each taking a modifier, a j1.f0_2 composer and flags;
 * kind picks the callee and the flags constant, and every branch returns Unit.INSTANCE. Kinds 0
 * and 1 make the same call, r_2.b with j1.p_2.K(7), so they behave identically.
 */
package app.compose;

import app.compose.r_2;

import app.ui.compose.r9_2;

import kotlin.Unit;

import app.sheets.m2_2;
import app.sheets.y2_2;

public final class DispatchLambda implements xn.d_2 {
    /**
     * Kinds 0 to 11 have their own branches; 12 and any other value go to y2_2.r with j1.p_2.K(1).
     */
    public final int kind;
    public final z1.q_2 modifier;

    public DispatchLambda(z1.q_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // K(7) is used by kinds 0, 1, 5 and 10, K(49) only by kind 11, and K(1) by
                    // every other branch.
                    int flags = j1.p_2.K(7);
                    r_2.b(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = j1.p_2.K(7);
                    r_2.b(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = j1.p_2.K(1);
                    r_2.g(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = j1.p_2.K(1);
                    fh.g_2.c(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int flags = j1.p_2.K(1);
                    fh.g_2.d(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int flags = j1.p_2.K(7);
                    r9_2.e(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int flags = j1.p_2.K(1);
                    im.i_2.d(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int flags = j1.p_2.K(1);
                    nm.a_2.d(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int flags = j1.p_2.K(1);
                    y9.d_2.a(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int flags = j1.p_2.K(1);
                    m2_2.g(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int flags = j1.p_2.K(7);
                    y2_2.i(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    int flags = j1.p_2.K(49);
                    y2_2.m(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = j1.p_2.K(1);
                    y2_2.r(this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
