/*
 * Captures a scope, modifier, two content lambdas, a brush and two colours, then draws them
 * through SummaryScreens.surfaceCard when invoked. The call is made only if the composer's U check
 * passes; otherwise X is called.
 */
package app.ui;

public final class ConditionalContentLambda implements xn.d_2 {
    public final t1.d_2 scope;
    public final z1.q_2 modifier;
    public final xn.d_2 headerContent;
    public final xn.d_2 bodyContent;
    public final g2.n0_2 brush;
    public final long startColor;
    public final long endColor;

    public ConditionalContentLambda(t1.d_2 scope, z1.q_2 modifier, xn.d_2 headerContent, xn.d_2 bodyContent, g2.n0_2 brush, long startColor, long endColor) {
        this.scope = scope;
        this.modifier = modifier;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.brush = brush;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        // Accepts any Number and reads it as an int.
        int flags = ((Number) changedArg).intValue();
        // U gets bit 0 and whether the low two bits differ from 2. Flags of 2 give false as the
        // second argument.
        if (composer.U(flags & 1, (flags & 3) != 2)) {
            long endColor = this.endColor;
            // Passes the constant 0 as flags instead of deriving them from the incoming value.
            SummaryScreens.surfaceCard(this.scope, this.modifier, this.headerContent, this.bodyContent, this.brush, this.startColor, endColor, composer, 0);
        } else {
            composer.X();
        }
        return in.a0_2.a;
    }
}
