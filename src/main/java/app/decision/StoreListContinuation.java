/*
 * Keeps StoreRepository.syncStores suspended inside its loop. The iterator, the current
 * StoreResponseDto and the index and count values are restored on resume.
 */
package app.decision;

import com.dalvitra.finanzas.data.remote.dto.StoreResponseDto;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreListContinuation extends ContinuationImpl {
    public StoreResponseDto store;
    public final StoreRepository owner;
    public Iterator iterator;
    public int index;
    public int count;
    public Object result;
    public int label;

    public StoreListContinuation(StoreRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncStores(this);
    }
}
