package app.lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable frame for ScaffoldController.process. It stores the resume value in result, sets the
 * sign bit of label and calls process again with a null argument and itself as the continuation.
 */
public final class ScaffoldContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ScaffoldController owner;

    public ScaffoldContinuation(final ScaffoldController owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // A label of 1 becomes 0x80000001; the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
