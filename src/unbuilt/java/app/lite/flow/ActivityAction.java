/*
 * Bound to a FinancialConnectionsSheetLiteActivity. Kind 0 returns the result of the activity's
 * g(), and every other kind returns the result of its e(), unchanged to the caller.
 */
package app.lite.flow;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final FinancialConnectionsSheetLiteActivity activity;
    public final int kind;

    public ActivityAction(FinancialConnectionsSheetLiteActivity activity2, int kind2) {
        this.kind = kind2;
        this.activity = activity2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
