/*
 * Suspended state for ReminderWorker.doWork: it keeps the expense name across a suspension, plus
 * the resume result and label, and re-enters doWork when resumed.
 */
package app.reminder;

import com.dalvitra.finanzas.data.notifications.ReminderWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderWorkerContinuation extends ContinuationImpl {
    public String expenseName;
    public Object result;
    public int label;
    public final ReminderWorker this$0;

    public ReminderWorkerContinuation(ReminderWorker reminderWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reminderWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // doWork gets this continuation back, and through it the saved expenseName and the flagged
        // label, to pick up where it stopped.
        return this.this$0.doWork(this);
    }
}
