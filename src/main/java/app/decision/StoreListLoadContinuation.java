/*
 * State for ProductRepository.pushPendingProducts while it is suspended. The iterator and the
 * current ProductEntity let the loop pick up at the same entity after each awaited call.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.ProductEntity;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreListLoadContinuation extends ContinuationImpl {
    public ProductEntity entity;
    public final ProductRepository owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public StoreListLoadContinuation(ProductRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushPendingProducts(this);
    }
}
