/*
 * Captures a full set of layout arguments and replays one of two composable calls when invoked.
 * The constructor used fixes kind: 0 leads to SlotScaffold.layout and 1 to zk.l.a. Both calls get
 * j1.p_2.K(changed | 1) as flags.
 */
package app.ui;

/**
 * The two constructors take similar arguments in different orders but store them in the same named
 * fields, so invoke does not depend on parameter order.
 */
public final class ComposableWrapper implements xn.d_2 {
    public final int kind;
    public final int changed;
    public final z1.q_2 modifier;
    public final xn.d_2 leadingContent;
    public final xn.e_2 slotContent;
    public final xn.d_2 trailingContent;
    public final xn.d_2 contentLambda;
    public final xn.d_2 tailContent;
    public final boolean enabled;
    public final float elevation;
    /**
     * Typed as h0.p1_2 so both constructors can store into it. The kind-1 constructor only accepts
     * h0.r1_2, and the default branch casts back to that.
     */
    public final h0.p1_2 padding;

    /**
     * Fixes kind 1. contentLambda and padding are accepted as t1.d_2 and h0.r1_2, which makes the
     * casts in the default branch hold.
     */
    public ComposableWrapper(z1.q_2 modifier, t1.d_2 contentLambda, xn.d_2 leadingContent, xn.e_2 slotContent, xn.d_2 trailingContent, xn.d_2 tailContent, boolean enabled, float elevation, h0.r1_2 padding, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.contentLambda = contentLambda;
        this.leadingContent = leadingContent;
        this.slotContent = slotContent;
        this.trailingContent = trailingContent;
        this.tailContent = tailContent;
        this.enabled = enabled;
        this.elevation = elevation;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = j1.p_2.K(this.changed | 1);
                // The arguments are passed in a different order from the stored fields:
                // trailingContent comes before slotContent, and contentLambda comes after
                // tailContent.
                SlotScaffold.layout(this.modifier, this.leadingContent, this.trailingContent, this.slotContent, this.tailContent, this.contentLambda, this.enabled, this.elevation, this.padding, composer, flags);
                return in.a0_2.a;
            }
            default: {
                // This cast and the padding cast below only succeed because kind 1 is set solely
                // by the constructor that requires these types.
                t1.d_2 content = (t1.d_2) this.contentLambda;
                h0.r1_2 paddingValues = (h0.r1_2) this.padding;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = j1.p_2.K(this.changed | 1);
                zk.l.a(this.modifier, content, this.leadingContent, this.slotContent, this.trailingContent, this.tailContent, this.enabled, this.elevation, paddingValues, composer, flags);
                return in.a0_2.a;
            }
        }
    }

    /**
     * Fixes kind 0 and keeps padding as the broader h0.p1_2 expected by SlotScaffold.layout.
     */
    public ComposableWrapper(z1.q_2 modifier, xn.d_2 leadingContent, xn.d_2 trailingContent, xn.e_2 slotContent, xn.d_2 tailContent, xn.d_2 contentLambda, boolean enabled, float elevation, h0.p1_2 padding, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.slotContent = slotContent;
        this.tailContent = tailContent;
        this.contentLambda = contentLambda;
        this.enabled = enabled;
        this.elevation = elevation;
        this.padding = padding;
        this.changed = changed;
    }
}
