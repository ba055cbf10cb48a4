/*
 * Suspended state of ProductRepository.resolveProduct. The id, name and code, the local entity,
 * the remote DTO and a timestamp are saved so the method can continue after each awaited call.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.ProductEntity;
import com.dalvitra.finanzas.data.remote.dto.ProductResponseDto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSyncContinuation extends ContinuationImpl {
    public String id;
    public String name;
    public String code;
    public ProductEntity entity;
    public ProductResponseDto dto;
    public long timestamp;
    public Object result;
    public int label;
    public final ProductRepository owner;

    public ProductSyncContinuation(ProductRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit flags this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveProduct(null, null, this);
    }
}
