/*
 * Deferred call to r_2.c: it keeps a modifier, three float sizes and a defaults mask, and each
 * invoke with a j1.f0_2 composer forwards them with flags from j1.p_2.K(1).
 */
package app.compose;

import app.compose.r_2;

import kotlin.Unit;

public final class ContentLambda implements xn.d_2 {
    public final z1.q_2 modifier;
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final int defaults;

    public ContentLambda(z1.q_2 modifier, float firstSize, float secondSize, float thirdSize, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = j1.p_2.K(1);
        r_2.c(this.modifier, this.firstSize, this.secondSize, this.thirdSize, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
