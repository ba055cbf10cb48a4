/*
 * Stores the resume value and step label of a suspended PremiumFlowCollector.emit call, and hands
 * control back to emit with itself once resumed.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PremiumFlowCollector this$0;

    public FetchContinuation(PremiumFlowCollector premiumFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = premiumFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the saved step, which stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value; what it needs is read from this object.
        return this.this$0.emit(null, this);
    }
}
