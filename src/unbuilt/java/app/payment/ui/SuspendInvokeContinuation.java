/*
 * Resume frame for the repository's d. It stores the resumed value, sets label's sign bit and
 * calls d again with a null and itself. d's outcome is returned directly, with no in.n_2 wrapping.
 */
package app.payment.ui;

public final class SuspendInvokeContinuation extends on.c_2 {
    public ParcelableArgs args;
    public int label;
    public Object result;

    public SuspendInvokeContinuation(cj.k0_2 repository, mn.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.d(null, this);
    }

    public final cj.k0_2 repository;
}
