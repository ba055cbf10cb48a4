/*
 * Saves state for a suspended SubscriptionRepository.updateStatus call and, once resumed, calls
 * updateStatus again with null arguments and itself.
 */
package app.subscription;

public final class MergeContinuation extends on.c_2 {
    public int I$0;
    public SubscriptionRepository I$1;
    public Object L$0;
    public int label;
    public final SubscriptionRepository this$0;

    public MergeContinuation(SubscriptionRepository subscriptionRepository, on.c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into L$0, since this class has no result field.
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object updated = this.this$0.updateStatus(null, null, this);
        // Only a finished result is wrapped in in.n_2; the suspension marker is returned as is.
        return updated == nn.a_2.COROUTINE_SUSPENDED ? updated : new in.n_2(updated);
    }
}
