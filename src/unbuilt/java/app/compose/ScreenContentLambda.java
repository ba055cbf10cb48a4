/*
 * Deferred call to r_2.f with a stored color and size; each invoke forwards them with the composer
 * and flags from j1.p_2.K(changedFlags | 1), then returns Unit.INSTANCE.
 */
package app.compose;

import app.compose.n0_2;
import app.compose.r_2;

import kotlin.Unit;

public final class ScreenContentLambda implements xn.d_2 {
    public final long color;
    public final float size;
    public final int changedFlags;

    public ScreenContentLambda(float size, int changedFlags, long color) {
        float baseSize = n0_2.a;
        this.color = color;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        float baseSize = n0_2.a;
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before K is applied; for example, changedFlags 6 yields K(7).
        int flags = j1.p_2.K(this.changedFlags | 1);
        r_2.f(this.color, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
