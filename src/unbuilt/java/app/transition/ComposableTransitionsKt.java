/*
 * Composable helpers that wrap content in generated lambdas. Each function tests its changed flags
 * through composer.U, then either composes its wrapper or calls composer.X. Afterwards, if
 * composer.v returns a scope, it stores in scope.d an object holding the same arguments.
 * ShowFramed wraps its content and nests it inside ShowContent.
 */
package app.transition;

import a6.ShowFramedLambda;
import t1.ComposableLambda;
import t1.ComposableLambda2;
import j1.Composer;
import j1.RecomposeScope;
import w.AnimatorScale;
import x2.ModifierOps;
import z.AnimationSpec;
import z.AnimationSpecFactory;
import z.Easing;
import z1.Modifier;
import z1.ModifierCompanion;

public abstract class ComposableTransitionsKt
{
    public static final AnimationSpec defaultSpring = AnimationSpecFactory.y(0.0f, 400.0f, Easing.a, 1);

    public static final FieldSpec defaultScope;

    static {
        defaultScope = new FieldSpec();

        AnimatorScale scale = new AnimatorScale();
    }

    public static final void ShowContent(ComposableLambda content, Composer composer, int changed)
    {
        composer.g0(1908320054);

        // Example: changed 2 gives skip true, while changed 0 or 1 gives false.
        boolean skip = (changed & 3) == 2;

        boolean changedParam = composer.U(changed & 1, !skip);

        if (changedParam) {
            ComposableLambda lambda = ComposableLambda2.e(0x7af4a235, new ContentLambda(0, content), composer);

            ModifierOps.a(lambda, composer, 6);
        } else {
            composer.X();
        }

        RecomposeScope scope = composer.v();

        if (scope != null) {
            scope.d = new CardMonthSummary(content, changed);
        }
    }

    public static final void ShowFramed(Modifier modifier, ComposableLambda content, Composer composer, int changed)
    {
        composer.g0(646379026);

        int flags = changed | 6;

        // changed | 6 forces bits 1 and 2 on, so only bits 0 and 4 decide. For example, changed 16
        // gives flags 22, and 22 & 0x13 = 18, so skip is true; changed 0 gives 6 & 0x13 = 2, so
        // skip is false.
        boolean skip = (flags & 0x13) == 18;

        boolean changedParam = composer.U(flags & 1, !skip);

        if (changedParam) {
            ComposableLambda contentWrapper = ComposableLambda2.e(0x74285a2c, new FramedContentLambda(content), composer);

            ShowContent(contentWrapper, composer, 6);

            // On the composing path the object stored in scope.d captures ModifierCompanion.a, not
            // the modifier passed in.
            modifier = ModifierCompanion.a;
        } else {
            composer.X();
        }

        RecomposeScope scope = composer.v();

        if (scope != null) {
            scope.d = new ShowFramedLambda(modifier, content, changed, 3);
        }
    }
}
