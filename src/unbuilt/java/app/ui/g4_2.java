/*
 * Converts one of three values through the stored x3.c_2's e0 and returns the float: e4_2.b for
 * kind 0, the constant 125 for kind 1, and j8_2.a for any other kind.
 */
package app.ui;

import app.ui.compose.j8_2;

public final class g4_2 implements xn.a_2 {
    public final int m;
    public final x3.c_2 n;

    public g4_2(x3.c_2 density, int kind) {
        this.m = kind;
        this.n = density;
    }

    @Override
    public final Object invoke() {
        int kind = this.m;
        x3.c_2 density = this.n;
        float pixels = 0.0f;
        switch (kind) {
            case 0:
                pixels = density.e0(e4_2.b);
                break;
            case 1:
                pixels = density.e0(125);
                break;
            default:
                pixels = density.e0(j8_2.a);
                break;
        }
        return pixels;
    }
}
