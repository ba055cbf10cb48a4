/*
 * Wraps a modifier and an alpha so that a composable call to SharedPlaceholdersKt.ProgressPanel
 * can be passed around as a Function2 that takes a Composer and an Integer.
 */
package expenses.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final Modifier brush;
    public final float alpha;

    /**
     * index is accepted but not stored.
     */
    public ContentLambda(Modifier brush, float alpha, int index) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // The incoming Integer is only used for a null check through getClass; the key passed to
        // ProgressPanel comes from p_2.K(0x31) instead.
        int key = p_2.K(0x31);

        SharedPlaceholdersKt.ProgressPanel(brush, alpha, composer, key, 0);

        return Unit.INSTANCE;
    }
}
