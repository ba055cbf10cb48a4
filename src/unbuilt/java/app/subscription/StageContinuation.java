/*
 * Saves state for a suspended refreshEntitlements call and, once resumed, calls
 * refreshEntitlements again with itself.
 */
package app.subscription;

public final class StageContinuation extends on.c_2 {
    public int I$0;
    public SubscriptionRepository I$1;
    public Object L$0;
    public int label;
    public final SubscriptionRepository this$0;

    public StageContinuation(SubscriptionRepository subscriptionRepository, on.c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept in L$0, as this class has no result field.
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshed = this.this$0.refreshEntitlements(this);
        // Only a finished result is wrapped in in.n_2; suspension is passed straight back up.
        return refreshed == nn.a_2.COROUTINE_SUSPENDED ? refreshed : new in.n_2(refreshed);
    }
}
