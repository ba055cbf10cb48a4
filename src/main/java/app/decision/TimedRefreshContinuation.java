/*
 * Suspended state of StoreRepository.updatePopular. It keeps a boolean force flag and a long
 * timestamp alongside the result and the label.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedRefreshContinuation extends ContinuationImpl {
    public boolean force;
    public long timestamp;
    public Object result;
    public int label;
    public final StoreRepository owner;

    public TimedRefreshContinuation(StoreRepository storeRepository, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = storeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume of this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePopular(0L, false, this);
    }
}
