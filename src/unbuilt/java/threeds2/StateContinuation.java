/*
 * Resume state for ReadyHandler.awaitState that keeps only the result and the label.
 */
package threeds2;

import on.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadyHandler owner;

    public StateContinuation(ReadyHandler owner, ContinuationImpl p0) {
        super(p0);
        this.owner = owner;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(this);
    }
}
