package expenses.ui;

import in.a0_2;

import j1.f0_2;
import j1.p_2;

import z1.q_2;

/**
 * Restart callback that re-runs SharedPlaceholders.ProgressPanel with the captured brush and
 * alpha.
 */
public final class ContentLambda implements xn.d_2 {

    public final q_2 brush;
    public final float alpha;

    /**
     * index is ignored.
     */
    public ContentLambda(q_2 brush, float alpha, int index) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        f0_2 composer = (f0_2) p1;
        ((Integer) p2).getClass();

        // The fixed key replaces p2; p2 is only unboxed, so a null p2 throws.
        int key = p_2.K(0x31);

        SharedPlaceholders.ProgressPanel(brush, alpha, composer, key);

        return a0_2.a;
    }
}
