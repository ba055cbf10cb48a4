/*
 * Saves DecisionRepository.fetchDecisionForDays while it is suspended, including a repository
 * reference and an int index, and resumes that method from invokeSuspend.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecisionSyncContinuation extends ContinuationImpl {
    public DecisionRepository decision;
    public int index;
    public Object result;
    public int label;
    public final DecisionRepository owner;

    public DecisionSyncContinuation(DecisionRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDecisionForDays(0, this);
    }
}
