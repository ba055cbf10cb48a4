/*
 * Binds a month detail, a change callback and an enabled flag to ExpensesKt.monthlyDetail so the
 * call can be replayed as a two-argument function of a ComposerImpl and an Integer. Both switch
 * branches make the identical call, so the type field does not alter what happens.
 */
package app.summary;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;
import j1.p_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class RetryLambda implements Function2 {
    public final int type;
    public final MonthDetail detail;
    public final Function1 onChange;
    public final boolean enabled;
    public final int changed;

    public RetryLambda(MonthDetail detail, Function1 onChange, boolean enabled, int changed, int type) {
        this.type = type;
        this.detail = detail;
        this.onChange = onChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        switch (type) {
            case 0:
                {
                    // changed | 1 sets the lowest bit before p_2.K: for example 6 becomes 7, and 7
                    // stays 7.
                    int i = p_2.K(changed | 1);
                    ExpensesKt.monthlyDetail(detail, this.onChange, enabled, composer, i);
                    break;
                }
            default:
                {
                    int i = p_2.K(changed | 1);
                    ExpensesKt.monthlyDetail(detail, this.onChange, enabled, composer, i);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
