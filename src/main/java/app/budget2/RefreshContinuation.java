package app.budget2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending emit on CardSummaryCollector, holding its resume result and
 * state label.
 */
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CardSummaryCollector flags;

    public RefreshContinuation(CardSummaryCollector flags, Continuation continuation) {
        super(continuation);
        this.flags = flags;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumed call, so emit reuses this continuation
        // instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.flags.emit(false, this);
    }

}
