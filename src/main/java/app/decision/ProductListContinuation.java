/*
 * State for ProductRepository.refreshProducts between suspension points. An iterator, the current
 * ProductResponseDto and the index and count values survive each suspension.
 */
package app.decision;

import com.dalvitra.finanzas.data.remote.dto.ProductResponseDto;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductListContinuation extends ContinuationImpl {
    public ProductResponseDto dto;
    public final ProductRepository owner;
    public Iterator iterator;
    public int index;
    public int count;
    public Object result;
    public int label;

    public ProductListContinuation(ProductRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshProducts(this);
    }
}
