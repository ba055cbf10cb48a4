/*
 * Stores the arguments of ListComposables.listItem, among them a modifier, text style, enabled
 * flag, long color, model and content, and replays that call when invoked.
 */
package app.ui3;

public final class ProgressWrapper implements xn.d_2 {
    public final z1.q_2 modifier;
    public final g2.n0_2 textStyle;
    public final boolean isEnabled;
    /**
     * color is kept as a long and forwarded without conversion.
     */
    public final long color;
    public final b0.x_2 model;
    public final t1.d_2 content;
    public final int changedFlags;
    public final int changedFlags1;

    public ProgressWrapper(z1.q_2 modifier, g2.n0_2 textStyle, boolean isEnabled, long color,
                           b0.x_2 model, t1.d_2 content, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.isEnabled = isEnabled;
        this.color = color;
        this.model = model;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // changedFlags gets bit 0 set before K, while changedFlags1 is forwarded as stored; e.g.
        // changedFlags 2 becomes K(3).
        int changed = j1.p_2.K(changedFlags | 1);
        ListComposables.listItem(modifier, textStyle, isEnabled, color, model, content, composer, changed,
                changedFlags1);
        return in.a0_2.a;
    }
}
