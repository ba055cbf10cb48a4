/*
 * Holds the resume state for SyncWorker.doWork; invokeSuspend stores the incoming result and
 * re-enters doWork with this same object.
 */
package app.sync;

import com.dalvitra.finanzas.data.sync.SyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for SyncWorker.doWork
public final class SyncStepContinuation extends ContinuationImpl {

    public final SyncWorker worker;
    public Object result;
    public int label;

    public SyncStepContinuation(SyncWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
