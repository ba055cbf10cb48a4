/*
 * Resume frame for o1_2.a. It stores the resumed value, sets label's sign bit and calls a again
 * with three nulls and itself. Any outcome other than the suspension marker is wrapped in in.n_2.
 */
package app.payment.ui;

public final class AContinuation extends on.c_2 {
    public int label;
    public Object result;

    public AContinuation(o1_2 source, on.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.source.a(null, null, null, this);
        return outcome == nn.a_2.COROUTINE_SUSPENDED ? outcome : new in.n_2(outcome);
    }

    public final o1_2 source;
}
