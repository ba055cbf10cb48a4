/*
 * Runs with two progress floats, two colors, a j1.f0_2 and change bits. It first derives
 * per-argument change flags and, when U returns false, only calls X. Otherwise it turns each
 * optional slot into a lambda through t1.e_2.e, or null, and reads two colors from the palette. It
 * then builds a modifier from palette.o and the shape and passes everything to n6_2.b.
 */
package app.ui;

public final class g6_2 implements xn.h_2 {
    public final xn.d_2 m;
    public final xn.d_2 n;
    public final String o;
    public final a2_2 p;
    public final boolean q;
    public final xn.d_2 r;
    public final g2.n0_2 s;
    public final xn.d_2 t;
    public final boolean u;
    public final h0.p1_2 v;
    public final boolean w;

    public g6_2(xn.d_2 primarySlot, xn.d_2 emptyTextSlot, String text, a2_2 palette, boolean stateFlag, f0.i_2 source, xn.d_2 tintedSlot, g2.n0_2 shape, xn.d_2 contentSlot, boolean layoutFlag, h0.p1_2 layoutValues, boolean primaryFlag) {
        this.m = primarySlot;
        this.n = emptyTextSlot;
        this.o = text;
        this.p = palette;
        this.q = stateFlag;
        this.r = tintedSlot;
        this.s = shape;
        this.t = contentSlot;
        this.u = layoutFlag;
        this.v = layoutValues;
        this.w = primaryFlag;
    }

    @Override
    public final Object invoke(Object progressArg, Object firstColorArg, Object secondColorArg, Object secondProgressArg, Object composerArg, Object changedArg) {
        float progress = ((Number) progressArg).floatValue();
        long firstColor = ((g2.t_2) firstColorArg).a;
        long secondColor = ((g2.t_2) secondColorArg).a;
        float secondProgress = ((Number) secondProgressArg).floatValue();
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Record which arguments differ from the previous composition.
        int flags = (changed & 6) == 0 ? (composer.d(progress) ? 4 : 2) | changed : changed;
        // Each argument owns two bits: 6 for progress, 48 and 384 for the colors, 3072 for the
        // second progress. If the caller set neither, d or f is asked and sets the higher bit on
        // true, else the lower; changed = 0 with d(progress) true gives 4.
        if ((changed & 48) == 0) {
            flags |= composer.f(firstColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.f(secondColor) ? 256 : 128;
        }
        int allFlags = (changed & 3072) == 0 ? flags | (composer.d(secondProgress) ? 2048 : 1024) : flags;
        // Mask 9363 covers bits 0, 1, 4, 7, 10 and 13; the test is false only when exactly bits 1,
        // 4, 7, 10 and 13 are set among them, as with changed = 9362.
        if (!composer.U(allFlags & 1, (allFlags & 9363) != 9362)) {
            composer.X();
            return in.a0_2.a;
        }
        xn.d_2 primarySlot = this.m;
        t1.d_2 primaryLambda;
        // Both branches open with e0 and close with q(false), using keys that differ by one.
        if (primarySlot == null) {
            composer.e0(986681709);
            composer.q(false);
            primaryLambda = null;
        } else {
            composer.e0(986681710);
            primaryLambda = t1.e_2.e(723429411, new d6_2(progress, secondColor, primarySlot, this.w, firstColor, 0), composer);
            composer.q(false);
        }
        boolean stateFlag = this.q;
        a2_2 palette = this.p;
        xn.d_2 emptyTextSlot = this.n;
        t1.d_2 emptyTextLambda;
        // A lambda is built only when the slot exists, the text is empty and secondProgress is
        // above zero; text "" with secondProgress 0.0 gives null.
        if (emptyTextSlot != null && this.o.isEmpty() && secondProgress > 0.0f) {
            composer.e0(987666549);
            emptyTextLambda = t1.e_2.e(-426706263, new e6_2(secondProgress, palette, stateFlag, emptyTextSlot, 0), composer);
            composer.q(false);
        } else {
            composer.e0(988093542);
            composer.q(false);
            emptyTextLambda = null;
        }
        long paletteColor = ((g2.t_2) palette.c(stateFlag, false, composer).getValue()).a;
        composer.e0(988282301);
        composer.q(false);
        long tint = ((g2.t_2) palette.e(stateFlag, false, composer).getValue()).a;
        xn.d_2 tintedSlot = this.r;
        t1.d_2 tintedLambda;
        if (tintedSlot == null) {
            composer.e0(988575964);
            composer.q(false);
            tintedLambda = null;
        } else {
            composer.e0(988575965);
            tintedLambda = t1.e_2.e(262889693, new f6_2(tint, tintedSlot, 0, (byte) 0), composer);
            composer.q(false);
        }
        composer.e0(-1423938813);
        // The color comes back through the state's value, and b0.p_2.f combines it with the shape
        // s.
        j1.k2_2 colorState = j1.p_2.G(new g2.t_2(palette.o), composer);
        composer.q(false);
        z1.q_2 modifier = b0.p_2.f(z1.n_2.a, ((g2.t_2) colorState.getValue()).a, this.s);
        composer.e0(988856360);
        // Shifting by 21 and masking with 0x1c00000 moves bits 1 to 3 to bits 22 to 24, so
        // progress flag 4 arrives as 0x800000.
        n6_2.b(modifier, this.t, primaryLambda, emptyTextLambda, null, tintedLambda, this.u, progress, this.v, composer, (allFlags << 21) & 0x1c00000);
        composer.q(false);
        return in.a0_2.a;
    }
}
