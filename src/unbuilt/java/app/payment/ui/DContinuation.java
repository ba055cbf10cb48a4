/*
 * Resume frame for o1_2.d. It stores the resumed value, sets label's sign bit and calls d again
 * with one null and itself. Any outcome other than the suspension marker is wrapped in in.n_2.
 */
package app.payment.ui;

public final class DContinuation extends on.c_2 {
    public int label;
    public Object result;

    public DContinuation(o1_2 source, on.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.source.d(null, this);
        return outcome == nn.a_2.COROUTINE_SUSPENDED ? outcome : new in.n_2(outcome);
    }

    public final o1_2 source;
}
