/*
 * Continuation for a suspending call on d_2: on resume it stores the result, sets the sign bit of
 * label while keeping its lower bits, and re-enters owner.b, passing itself so result and label
 * travel with the call.
 */
package app.compose;

import app.compose.d_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final d_2 owner;

    public ConfirmContinuation(d_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
