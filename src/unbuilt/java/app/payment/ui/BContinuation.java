/*
 * Resume frame for o1_2.b. It stores the resumed value, sets label's sign bit and calls b again
 * with two nulls and itself. It also carries savedFirst and savedSecond, and wraps non-suspended
 * outcomes in in.n_2.
 */
package app.payment.ui;

public final class BContinuation extends on.c_2 {
    public i0_2 savedFirst;
    public sg.z_2 savedSecond;
    public Object result;
    public int label;

    public BContinuation(o1_2 source, on.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.source.b(null, null, this);
        return outcome == nn.a_2.COROUTINE_SUSPENDED ? outcome : new in.n_2(outcome);
    }

    public final o1_2 source;
}
