/*
 * State for StoreRepository.pushPendingStores while it is suspended. The iterator and the current
 * StoreEntity are saved so the loop continues at the same entity.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.StoreEntity;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreUpdateContinuation extends ContinuationImpl {
    public StoreEntity entity;
    public final StoreRepository owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public StoreUpdateContinuation(StoreRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushPendingStores(this);
    }
}
