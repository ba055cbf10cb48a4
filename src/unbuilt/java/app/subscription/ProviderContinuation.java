/*
 * Saves state for a suspended fetchStatusFor call and, when resumed, calls it again with a null
 * first argument and itself.
 */
package app.subscription;

public final class ProviderContinuation extends on.c_2 {
    public int I$0;
    public SubscriptionRepository I$1;
    public Object L$0;
    public int label;
    public final SubscriptionRepository this$0;

    public ProviderContinuation(SubscriptionRepository subscriptionRepository, on.c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept in L$0, since this class has no result field.
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object status = this.this$0.fetchStatusFor(null, this);
        // The suspension marker is returned unchanged; any other result is wrapped in in.n_2.
        return status == nn.a_2.COROUTINE_SUSPENDED ? status : new in.n_2(status);
    }
}
