/*
 * Holds the step label and resume value for a suspended restorePurchases call, and re-enters it
 * with itself when resumed.
 */
package app.subscription;

public final class ResultContinuation extends on.c_2 {
    public int label;
    public Object result;
    public final SubscriptionRepository this$0;

    public ResultContinuation(SubscriptionRepository subscriptionRepository, on.c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object restored = this.this$0.restorePurchases(this);
        // The suspension marker is returned unchanged, while a finished result is wrapped in a new
        // in.n_2.
        return restored == nn.a_2.COROUTINE_SUSPENDED ? restored : new in.n_2(restored);
    }
}
