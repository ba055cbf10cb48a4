/*
 * Resume record for TaggedHolder.confirmPaymentIntent. invokeSuspend keeps the resumed value, sets
 * the high bit of label and calls confirmPaymentIntent with five nulls and itself.
 */
package app.session;

public final class LoadContinuation extends on.c_2 {

    public final app.core.TaggedHolder owner;

    public java.lang.Object result;

    public int label;

    public LoadContinuation(app.core.TaggedHolder holder, on.c_2 completion) {
        super(completion);
        this.owner = holder;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // The |= keeps the low bits, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.confirmPaymentIntent(null, null, null, null, null, this);
        return outcome == nn.a_2.COROUTINE_SUSPENDED ? outcome : new in.n_2(outcome);
    }
}
