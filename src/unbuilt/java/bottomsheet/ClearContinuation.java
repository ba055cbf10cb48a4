/*
 * Resume state for ResourceHolder.clear that keeps only the result and the label. this$0 is the
 * holder that the call re-enters.
 */
package bottomsheet;

import on.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceHolder this$0;

    public ClearContinuation(ResourceHolder resourceHolder, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.this$0 = resourceHolder;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clear(this);
    }
}
