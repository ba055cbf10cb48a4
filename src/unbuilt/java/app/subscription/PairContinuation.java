/*
 * Keeps the resume state of a suspended readCachedState call and re-enters that call with itself
 * on resumption.
 */
package app.subscription;

public final class PairContinuation extends on.c_2 {
    public Object L$0;
    public int label;
    public Object result;
    public final SubscriptionRepository this$0;

    public PairContinuation(SubscriptionRepository subscriptionRepository, on.c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result goes back unwrapped, whether it is the suspension marker or a finished value.
        return this.this$0.readCachedState(this);
    }
}
