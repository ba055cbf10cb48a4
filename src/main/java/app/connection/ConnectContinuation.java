/*
 * Resume record for StripePaymentManager.initStripe. It holds the owning manager, the last value
 * it was resumed with, and a label. Each invokeSuspend call re-enters initStripe with this object
 * as its continuation and returns whatever initStripe returns.
 */
package app.connection;

public final class ConnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final app.connection.StripePaymentManager owner;
    public java.lang.Object result;
    public int label;

    public ConnectContinuation(app.connection.StripePaymentManager stripePaymentManager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = stripePaymentManager;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        int i = this.label;
        this.result = object;
        // ORing in the sign bit keeps the low bits, so label 1 becomes 0x80000001 (-2147483647)
        // and label 0 becomes Integer.MIN_VALUE.
        this.label = i | Integer.MIN_VALUE;
        return this.owner.initStripe(this);
    }
}
