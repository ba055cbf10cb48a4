/*
 * Resume state for ReadyHandler.awaitReady. It holds an l9_2 params value, a lifecycle c_2 and an
 * int index across suspensions.
 */
package threeds2;

import on.ContinuationImpl;

import rh.l9_2;

public final class ReadyContinuation extends ContinuationImpl {
    public l9_2 params;
    public androidx.lifecycle.c_2 lifecycleOwner;
    public int index;
    public Object result;
    public int label;
    public final ReadyHandler owner;

    public ReadyContinuation(ReadyHandler owner, ContinuationImpl p0) {
        super(p0);
        this.owner = owner;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitReady(null, this);
    }
}
