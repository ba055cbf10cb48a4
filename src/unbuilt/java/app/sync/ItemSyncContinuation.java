package app.sync;

import com.dalvitra.finanzas.data.sync.SyncWorker;

import on.c_2;

import java.util.Iterator;

// Continuation state for SyncWorker.syncSavingsRecords
public final class ItemSyncContinuation extends c_2 {

    public final SyncWorker worker;
    /**
     * Iterator and index hold the loop position across suspensions.
     */
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public ItemSyncContinuation(SyncWorker worker, c_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit flags resumption, so syncSavingsRecords keeps this frame.
        this.label |= Integer.MIN_VALUE;
        return worker.syncSavingsRecords(this);
    }
}
