/*
 * Holds the saved state of SyncWorker.syncIncomeRecords across suspensions, so that invokeSuspend
 * can re-enter that method with this object and resume its nested page and item loops.
 */
package app.sync;

import com.dalvitra.finanzas.data.sync.SyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Continuation state for SyncWorker.syncIncomeRecords
public final class PageSyncContinuation extends ContinuationImpl {

    public final SyncWorker worker;
    public SyncWorker currentWorker;
    /**
     * The page and item loops each keep an iterator, an index and a count here, so both loop
     * positions survive a suspension.
     */
    public Iterator pageIterator;
    public int pageIndex;
    public int pageCount;
    public int batchSize;
    public Iterator itemIterator;
    public int itemIndex;
    public int itemCount;
    public int retryCount;
    public Object result;
    public int label;

    public PageSyncContinuation(SyncWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return worker.syncIncomeRecords(this);
    }
}
