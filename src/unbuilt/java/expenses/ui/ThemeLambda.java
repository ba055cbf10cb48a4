package expenses.ui;

import common.ContentInvoker;

import app.dispatch2.a2_2;

import in.a0_2;

import j1.f0_2;
import j1.p_2;

import y.e0_2;

import z1.n_2;
import z1.q_2;

/**
 * One class serves two callbacks, chosen by lambdaIndex; which constructor was used decides the
 * branch taken in invoke.
 */
public final class ThemeLambda implements xn.d_2 {

    public final int lambdaIndex;

    public final boolean darkTheme;
    public final t1.d_2 content;

    public ThemeLambda(boolean darkTheme, t1.d_2 content) {
        this.lambdaIndex = 1;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    /**
     * The index argument is ignored; this constructor always selects case 0, the restart path that
     * re-enters ThemeContent.
     */
    public ThemeLambda(boolean darkTheme, t1.d_2 content, int index) {
        this.lambdaIndex = 0;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (lambdaIndex) {
            case 0: {
                f0_2 composer = (f0_2) p1;
                ((Integer) p2).getClass();
                // Case 0 re-runs ThemeContent with a fixed key rather than the incoming p2, whose
                // value is only unboxed, so a null p2 throws.
                int key = p_2.K(0x31);
                AppTheme.ThemeContent(darkTheme, content, composer, key);
                return a0_2.a;
            }
            default: {
                f0_2 composer = (f0_2) p1;
                int i = (Integer) p2;
                // Bit pattern (i & 3) == 2 lets the composer skip this content; otherwise it is
                // emitted wrapped in a full-size modifier.
                boolean b = (i & 3) != 2;
                if (composer.U(i & 1, b)) {
                    q_2 m = a2_2.f(n_2.a, 1.0f);
                    t1.d_2 c = t1.e_2.e(
                            0x18680A33,
                            new ContentInvoker(content, 5),
                            composer);
                    e0_2.d(darkTheme, m, null, null, null, c, composer, 0x00030030, 0x1C);
                } else {
                    composer.X();
                }
                return a0_2.a;
            }
        }
    }
}
