/*
 * Resume state for a suspend call to cj.k0_2.e. It keeps only the delivered result and the label,
 * and it re-enters e from invokeSuspend.
 */
package app.decision;

import mn.Continuation;

import on.ContinuationImpl;

public final class PriceLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final cj.k0_2 owner;

    public PriceLoadContinuation(cj.k0_2 collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry into e as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, this);
    }
}
