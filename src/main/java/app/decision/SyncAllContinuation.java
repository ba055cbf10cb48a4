/*
 * Holds ProductRepository.updateProductsCategory across suspensions. A list, a collection, an
 * iterator, three int counters and a name are kept so that the method continues at the point where
 * it stopped.
 */
package app.decision;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAllContinuation extends ContinuationImpl {
    public final ProductRepository owner;
    public List list;
    public Collection collection;
    public Iterator iterator;
    public int index;
    public int count;
    public int total;
    public String name;
    public Object result;
    public int label;

    public SyncAllContinuation(ProductRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit flags this re-entry as a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateProductsCategory(null, null, this);
    }
}
