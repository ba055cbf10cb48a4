/*
 * Holds the suspended state of FixedExpenseAlarmScheduler.scheduleAll: the resume result, the
 * state label, and the day of month and expense list kept across a suspension point.
 */
package app.reminder;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Integer dayOfMonth;
    public List fixedExpenses;
    public Object result;
    public int label;
    public final FixedExpenseAlarmScheduler this$0;

    public ListContinuation(FixedExpenseAlarmScheduler fixedExpenseAlarmScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fixedExpenseAlarmScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // scheduleAll is re-entered with null arguments, so whatever it needs after resuming must
        // come from the fields saved on this continuation.
        return this.this$0.scheduleAll(null, null, this);
    }
}
