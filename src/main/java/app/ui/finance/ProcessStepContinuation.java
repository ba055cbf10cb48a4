/*
 * Holds the suspended state of PlannerViewModel.rescheduleAlarms. The iterator, flow and index
 * fields keep its locals across a suspension, and invokeSuspend stores the result and calls back
 * into rescheduleAlarms with this object.
 */
package app.ui.finance;

import app.ui.budget.GlanceWidgetUpdater;
import java.util.Iterator;

public final class ProcessStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public GlanceWidgetUpdater flow;
    public final PlannerViewModel owner;
    public Object result;
    public int label;
    public int index;

    public ProcessStepContinuation(PlannerViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.rescheduleAlarms(this);
    }
}
