/*
 * Keeps ExpenseSyncRepository.createRemoteProduct suspended with its product entity and response
 * DTO. invokeSuspend then re-enters that method with the value that the awaited call produced.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.ProductEntity;
import com.dalvitra.finanzas.data.remote.dto.ProductResponseDto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductFetchContinuation extends ContinuationImpl {
    public ProductResponseDto dto;
    public ProductEntity product;
    public Object result;
    public int label;
    public final ExpenseSyncRepository owner;

    public ProductFetchContinuation(ExpenseSyncRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit tells the method that this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRemoteProduct(null, this);
    }
}
