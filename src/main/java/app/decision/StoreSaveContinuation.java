/*
 * Keeps StoreRepository.getOrCreateStore suspended with its timestamp, the store name and id, the
 * local entity and the remote DTO. All of these are restored when invokeSuspend re-enters the
 * method.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.StoreEntity;
import com.dalvitra.finanzas.data.remote.dto.StoreResponseDto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSaveContinuation extends ContinuationImpl {
    public long timestamp;
    public String storeName;
    public String storeId;
    public StoreEntity entity;
    public StoreResponseDto dto;
    public Object result;
    public int label;
    public final StoreRepository owner;

    public StoreSaveContinuation(StoreRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume of this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOrCreateStore(null, this);
    }
}
