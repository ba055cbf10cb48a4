/*
 * Holds the saved state of SyncWorker.syncSavingsRecords between suspensions, so that
 * invokeSuspend can re-enter that method with this object and resume where it stopped.
 */
package app.sync;

import com.dalvitra.finanzas.data.sync.SyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Continuation state for SyncWorker.syncSavingsRecords
public final class ItemSyncContinuation extends ContinuationImpl {

    public final SyncWorker worker;
    /**
     * Iterator and index are kept here so the loop position survives a suspension.
     */
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public ItemSyncContinuation(SyncWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit changes label but leaves its lower bits untouched.
        this.label |= Integer.MIN_VALUE;
        return worker.syncSavingsRecords(this);
    }
}
