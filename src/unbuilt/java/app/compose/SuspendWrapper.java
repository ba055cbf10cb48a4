/*
 * Continuation for a suspending call on d_2 that also carries a q_2 in saved: on resume it stores
 * the result, sets the sign bit of label and re-enters owner.a with the fixed arguments 0L, 0L and
 * null and itself as the continuation.
 */
package app.compose;

import app.compose.d_2;
import app.compose.q_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public q_2 saved;
    public Object result;
    public int label;
    public final d_2 owner;

    public SuspendWrapper(d_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(0L, 0L, null, this);
    }
}
