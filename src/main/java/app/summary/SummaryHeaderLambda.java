/*
 * Captures two amounts, three strings, a highlight flag and two int bitfields, and replays them as
 * a two-argument function that calls ExpensesKt.amountRow with the given ComposerImpl. The Integer
 * argument is only cast and is never read.
 */
package app.summary;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;
import j1.p_2;

import kotlin.jvm.functions.Function2;

public final class SummaryHeaderLambda implements Function2 {
    public final long amount;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final long secondaryAmount;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public SummaryHeaderLambda(long amount, String title, String subtitle, String caption, long secondaryAmount,
            boolean highlighted, int changed, int defaults) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.secondaryAmount = secondaryAmount;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // The low bit of changed is forced on before p_2.K (for example, 4 becomes 5), while
        // defaults is passed through untouched as the last argument.
        int i = p_2.K(this.changed | 1);
        ExpensesKt.amountRow(amount, title, subtitle, caption, secondaryAmount, highlighted, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
