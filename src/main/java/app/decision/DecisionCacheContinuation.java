/*
 * Keeps the state of DecisionRepository.mapAndCacheResponse while it is suspended. The response
 * DTO, the repository, the cache entity, the delivered result and the label that records the
 * resume point are all saved here.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity;
import com.dalvitra.finanzas.data.remote.dto.DecisionResponseDto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecisionCacheContinuation extends ContinuationImpl {
    public DecisionResponseDto dto;
    public DecisionRepository decision;
    public DecisionCacheEntity cache;
    public Object result;
    public int label;
    public final DecisionRepository owner;

    public DecisionCacheContinuation(DecisionRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // By the coroutine convention, the set sign bit marks a resume of this same continuation,
        // so mapAndCacheResponse reuses this object and does not wrap a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapAndCacheResponse(null, false, this);
    }
}
