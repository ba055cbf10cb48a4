/*
 * Resume state for DecisionRepository.fetchDecisionOrCache. Besides the result and the label, it
 * keeps one untyped saved value for use after resuming.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public int label;
    public final DecisionRepository owner;

    public SyncContinuation(DecisionRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDecisionOrCache(this);
    }
}
