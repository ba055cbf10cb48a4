/*
 * Resume record for ReminderScheduler.refresh. It keeps the scheduler, the last resumed value and
 * a label. Each invokeSuspend re-enters refresh with itself and hands back refresh's return value
 * unchanged.
 */
package app.home2;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final app.home2.ReminderScheduler owner;
    public java.lang.Object result;
    public int label;

    public ResumeContinuation(app.home2.ReminderScheduler reminderScheduler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = reminderScheduler;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        int i = this.label;
        // The value is stored before re-entry, since refresh receives nothing but this object.
        this.result = object;
        this.label = i | Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
