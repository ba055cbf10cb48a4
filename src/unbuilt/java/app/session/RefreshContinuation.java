/*
 * Resume record for TaggedHolder.requestPayment. invokeSuspend stores the value, sets the sign bit
 * of label, and re-enters requestPayment with ten nulls followed by itself.
 */
package app.session;

public final class RefreshContinuation extends on.c_2 {

    public final app.core.TaggedHolder owner;

    public java.lang.Object result;

    public int label;

    public RefreshContinuation(app.core.TaggedHolder holder, on.c_2 completion) {
        super(completion);
        this.owner = holder;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.requestPayment(null, null, null, null, null, null, null, null, null, null, this);
        // COROUTINE_SUSPENDED is returned as is; any other result is wrapped in in.n_2.
        return outcome == nn.a_2.COROUTINE_SUSPENDED ? outcome : new in.n_2(outcome);
    }
}
