/*
 * Stores the arguments of ListComposables.listSheet and replays that call with three flag words
 * when invoked with a composer.
 */
package app.ui3;

public final class SheetWrapper implements xn.d_2 {
    public final boolean isEnabled;
    public final FieldSpec colors;
    public final z1.q_2 modifier;
    public final g2.n0_2 textStyle;
    public final k3.t0_2 fontFamily;
    /**
     * minWidth, minHeight and elevation are floats forwarded as stored, with no conversion here.
     */
    public final float minWidth;
    public final float minHeight;
    public final String label;
    public final OtpColors shape;
    public final float elevation;
    public final e2.z_2 border;
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * changedFlags2 is the only flag word that bypasses K.
     */
    public final int changedFlags2;

    public SheetWrapper(boolean isEnabled, FieldSpec colors, z1.q_2 modifier, g2.n0_2 textStyle,
                        k3.t0_2 fontFamily, float minWidth, float minHeight, String label, OtpColors shape,
                        float elevation, e2.z_2 border, int changedFlags, int changedFlags1, int changedFlags2) {
        this.isEnabled = isEnabled;
        this.colors = colors;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.fontFamily = fontFamily;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.label = label;
        this.shape = shape;
        this.elevation = elevation;
        this.border = border;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // The first word gets bit 0 set before K, and the second goes through K with no bit
        // change; e.g. stored words 2, 0 and 4 become K(3), K(0) and 4.
        int changed = j1.p_2.K(changedFlags | 1);
        int changed1 = j1.p_2.K(changedFlags1);
        ListComposables.listSheet(isEnabled, colors, modifier, textStyle, fontFamily, minWidth, minHeight,
                label, shape, elevation, border, composer, changed, changed1, changedFlags2);
        return in.a0_2.a;
    }
}
