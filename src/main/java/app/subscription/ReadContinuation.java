package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PremiumFlowCollector this$0;

    public ReadContinuation(PremiumFlowCollector premiumFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = premiumFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resumption; the null item is a placeholder that emit ignores.
        return this.this$0.emit(null, this);
    }
}
