/*
 * One Function2 class serves two composable callbacks, and lambdaIndex, fixed by the constructor
 * used, chooses between them. The three-argument constructor sets 0, the restart callback that
 * runs AppTheme.ThemeContent again. The two-argument constructor sets 1, which passes the content,
 * wrapped in a ContentInvoker, to e0_2.d with a modifier and darkTheme. Both branches use the same
 * captured darkTheme and content.
 */
package expenses.ui;

import common.ContentInvoker;

import app.dispatch2.a2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y.e0_2;


public final class ThemeLambda implements Function2 {

    /**
     * The value is 0 or 1; the switch sends anything other than 0 to the default branch.
     */
    public final int lambdaIndex;

    public final boolean darkTheme;
    public final ComposableLambda content;

    public ThemeLambda(boolean darkTheme, ComposableLambda content) {
        this.lambdaIndex = 1;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    /**
     * index is not stored; only the number of constructor arguments decides the branch.
     */
    public ThemeLambda(boolean darkTheme, ComposableLambda content, int index) {
        this.lambdaIndex = 0;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (lambdaIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The incoming Integer is only null-checked; ThemeContent receives a fresh key
                // from p_2.K(0x31).
                int key = p_2.K(0x31);
                AppTheme.ThemeContent(darkTheme, content, composer, key);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // The body is skipped only when bits 0 and 1 of i equal exactly 2 and the composer
                // is skipping; for example i = 2 while skipping goes to skipToGroupEnd, while i =
                // 3 always runs the body.
                boolean b = (i & 3) != 2;
                if (b || !composer.getSkipping()) {
                    Modifier m = a2_2.f(Modifier.Companion, 1.0f);
                    // The content is wrapped in a ContentInvoker built with 5 and turned into a
                    // ComposableLambda by t1.e_2.e under a constant key, which must stay the same
                    // across recompositions.
                    ComposableLambda c = t1.e_2.e(
                            0x18680A33,
                            new ContentInvoker(content, 5),
                            composer);
                    e0_2.d(darkTheme, m, null, null, null, c, composer, 0x00030030, 0x1C);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
