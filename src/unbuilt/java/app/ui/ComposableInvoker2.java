/*
 * Holds the eleven arguments for TextFieldComposables.k and makes that call when invoke receives a
 * composer. The first ten fields are forwarded in order. They are followed by the composer and by
 * the stored flags with bit 0 set, passed through j1.p_2.K; for example, flags 8 become 9.
 */
package app.ui;

public final class ComposableInvoker2 implements xn.d_2 {
    public final xn.a_2 content;
    public final z1.q_2 scope;
    public final boolean enabled;
    public final g2.n0_2 insets;
    public final long startOffset;
    public final long endOffset;
    public final b0.x_2 colors;
    public final float fraction;
    public final f0.j_2 shape;
    public final t1.d_2 strokes;
    public final int flags;

    public ComposableInvoker2(xn.a_2 content, z1.q_2 scope, boolean enabled, g2.n0_2 insets, long startOffset, long endOffset, b0.x_2 colors, float fraction, f0.j_2 shape, t1.d_2 strokes, int flags) {
        this.content = content;
        this.scope = scope;
        this.enabled = enabled;
        this.insets = insets;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.colors = colors;
        this.fraction = fraction;
        this.shape = shape;
        this.strokes = strokes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is unboxed and discarded; a non-Integer value would throw
        // ClassCastException.
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changed).intValue();
        int i1 = j1.p_2.K(this.flags | 1);
        TextFieldComposables.k(this.content, this.scope, this.enabled, this.insets, this.startOffset, this.endOffset, this.colors, this.fraction, this.shape, this.strokes, composer, i1);
        return in.a0_2.a;
    }
}
