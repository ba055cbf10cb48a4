/*
 * Deferred call to k.b with a stored spacing; invoke forwards it with the composer and flags from
 * j1.p_2.K(changedFlags | 1) and returns Unit.INSTANCE.
 */
package app.compose;

import app.compose.k;

import kotlin.Unit;

public final class SpacingLambda implements xn.d_2 {
    public final float spacing;
    public final int changedFlags;

    public SpacingLambda(int changedFlags, float spacing) {
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer for the cast; its value is not forwarded.
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = j1.p_2.K(this.changedFlags | 1);
        k.b(this.spacing, composer, flags);
        return Unit.INSTANCE;
    }
}
