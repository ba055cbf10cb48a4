/*
 * Composable callback that forwards a modifier, a ScanResult, two Function0 values and a Function1
 * to ScreenContentKt.sheetContent, then returns Unit.INSTANCE. Both branches make the same call,
 * so the id does not change behaviour. obj2 is not read; the changed value is built from the
 * stored $$changed.
 */
package app.lambdas;

import model.ScanResult;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z1.q_2;

public final class SheetLambda implements Function2 {
    public final int $r8$classId;
    public final q_2 $modifier;
    public final ScanResult $scanResult;
    public final Function0 $onDismiss;
    public final Function0 $content;
    public final Function1 $onResult;
    /**
     * Copied from i, while i2 chooses the branch.
     */
    public final int $$changed;

    public SheetLambda(q_2 modifier, ScanResult scanResult, Function0 action, Function0 action2, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = modifier;
        this.$scanResult = scanResult;
        this.$onDismiss = action;
        this.$content = action2;
        this.$onResult = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                f0_2 composer = (f0_2) obj;
                // Bit 0 is forced on before p_2.K: a stored $$changed of 6 becomes 7, and 7 stays
                // 7.
                int changed = p_2.K(this.$$changed | 1);
                ScreenContentKt.sheetContent(this.$modifier, this.$scanResult, this.$onDismiss, this.$content, this.$onResult, composer, changed);
                break;
            }
            default: {
                f0_2 composer2 = (f0_2) obj;
                int changed = p_2.K(this.$$changed | 1);
                ScreenContentKt.sheetContent(this.$modifier, this.$scanResult, this.$onDismiss, this.$content, this.$onResult, composer2, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
