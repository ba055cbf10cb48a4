/*
 * Holds the arguments of one amount progress row and, when called with a Composer, redraws that
 * row by handing them to BudgetScreens.AmountProgressRow. The second argument is cast and unboxed,
 * so it must be a non-null Integer. The call always returns Unit.
 */
package app.budget2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.ComposerUtils;

import java.math.BigDecimal;

public final class AmountRow implements Function2<Object, Object, Object> {
    public final long color;
    public final String label;
    public final double ratio;
    public final BigDecimal amount;
    public final long secondaryColor;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public AmountRow(long j, String str, double d2, BigDecimal bigDecimal, long j2, Function0 action, int i, int i2) {
        this.color = j;
        this.label = str;
        this.ratio = d2;
        this.amount = bigDecimal;
        this.secondaryColor = j2;
        this.onClick = action;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed bits get their low bit set before going through
        // ComposerUtils.updateChangedFlags, and defaults passes through unchanged.
        BudgetScreens.AmountProgressRow(this.color, this.label, this.ratio, this.amount, this.secondaryColor, this.onClick, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
