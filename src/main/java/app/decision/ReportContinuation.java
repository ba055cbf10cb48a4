/*
 * Resume state for ProductRepository.searchProducts. It keeps only the result and the label, and
 * it takes its parent as a plain Continuation.
 */
package app.decision;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductRepository owner;

    public ReportContinuation(ProductRepository p0, Continuation p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchProducts(null, this);
    }
}
