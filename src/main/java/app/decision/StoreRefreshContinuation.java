/*
 * Resume state for ExpenseSyncRepository.createRemoteStore. It holds the local StoreEntity and the
 * StoreResponseDto, so both stay reachable after the method suspends and resumes.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.StoreEntity;
import com.dalvitra.finanzas.data.remote.dto.StoreResponseDto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreRefreshContinuation extends ContinuationImpl {
    public StoreEntity store;
    public final ExpenseSyncRepository owner;
    public StoreResponseDto dto;
    public Object result;
    public int label;

    public StoreRefreshContinuation(ExpenseSyncRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit tells createRemoteStore that this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRemoteStore(null, this);
    }
}
