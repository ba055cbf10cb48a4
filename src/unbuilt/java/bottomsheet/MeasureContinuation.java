/*
 * Resume state for the static LayoutMeasurer.measure. Because it has no owner object, it saves two
 * ints and a Function1 transform alongside the result and the label.
 */
package bottomsheet;

import kotlin.jvm.functions.Function1;

import mn.Continuation;

import on.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {
    public int count;
    public int mode;
    public Function1 transform;
    public Object result;
    public int label;

    public MeasureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the static re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return LayoutMeasurer.measure(0, null, this);
    }
}
