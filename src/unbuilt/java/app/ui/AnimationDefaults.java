/*
 * Builds shared indication specs and three track inset sets once at class load. createSpec hands
 * back one of the shared specs instead of allocating when its inputs match the defaults.
 */
package app.ui;

public abstract class AnimationDefaults {
    public static final j1.s_2 defaultSpec;
    public static final IndicationSpec indeterminateSpec;
    public static final IndicationSpec determinateSpec;
    public static final f1.b_2 thickTrackInsets;
    public static final f1.b_2 thinTrackInsets;
    public static final f1.b_2 mediumTrackInsets;

    static {
        DefaultValueLambda factory = new DefaultValueLambda(5);
        defaultSpec = new j1.s_2(factory);
        long color;
        // color is assigned inline so both shared specs use g2.t_2.k; the two specs differ only in
        // the boolean.
        indeterminateSpec = new IndicationSpec(Float.NaN, color = g2.t_2.k, true);
        determinateSpec = new IndicationSpec(Float.NaN, color, false);
        thickTrackInsets = new f1.b_2(0.16F, 0.24F, 0.08F, 0.24F);
        thinTrackInsets = new f1.b_2(0.08F, 0.12F, 0.04F, 0.12F);
        mediumTrackInsets = new f1.b_2(0.08F, 0.12F, 0.04F, 0.1F);
    }

    /**
     * Bit 1 of mask selects true for the third spec argument and bit 2 replaces f with NaN; for
     * example, mask 3 gives true and NaN whatever f was.
     */
    public static IndicationSpec createSpec(int mask, float f) {
        boolean bounded;
        if ((mask & 1) != 0) {
            bounded = true;
        } else {
            bounded = false;
        }
        if ((mask & 2) != 0) {
            f = Float.NaN;
        }
        long color = g2.t_2.k;
        // Reuse the shared instances when nothing differs from the defaults
        if (x3.f_2.b(f, Float.NaN) && g2.t_2.d(color, color)) {
            if (bounded) {
                return indeterminateSpec;
            }
            return determinateSpec;
        }
        return new IndicationSpec(f, color, bounded);
    }
}
