/*
 * Carries the step label and resume value for a suspended SubscriptionRepository.syncStatus call,
 * and restarts that call with itself when resumed.
 */
package app.subscription;

public final class DeferredContinuation extends on.c_2 {
    public int label;
    public Object result;
    public final SubscriptionRepository this$0;

    public DeferredContinuation(SubscriptionRepository subscriptionRepository, on.c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object synced = this.this$0.syncStatus(this);
        // The suspension marker passes through untouched; any finished result is wrapped in a new
        // in.n_2.
        return synced == nn.a_2.COROUTINE_SUSPENDED ? synced : new in.n_2(synced);
    }
}
