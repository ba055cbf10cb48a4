/*
 * Function0 bound to a Stripe3ds2TransactionActivity. Kind 0 returns the activity's g(), and any
 * other kind returns its e().
 */
package threeds2;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import xn.Function0;

public final class ActivityLookup implements Function0 {
    public final int kind;
    public final Stripe3ds2TransactionActivity this$0;

    /**
     * kind is fixed at construction, so each instance always takes the same branch.
     */
    public ActivityLookup(Stripe3ds2TransactionActivity stripe3ds2TransactionActivity, int i) {
        this.kind = i;
        this.this$0 = stripe3ds2TransactionActivity;
    }

    @Override // xn.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.this$0.g();
            default:
                return this.this$0.e();
        }
    }
}
