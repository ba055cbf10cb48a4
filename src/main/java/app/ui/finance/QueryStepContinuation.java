/*
 * Holds the suspended state of PlannerViewModel.refreshAll and keeps action across a suspension.
 * On resume it stores the result and calls refreshAll again, with a null first argument and this
 * continuation.
 */
package app.ui.finance;

import kotlin.jvm.functions.Function0;

public final class QueryStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Function0 action;
    public final PlannerViewModel owner;
    public Object result;
    public int label;

    public QueryStepContinuation(PlannerViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label as the resume marker.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAll(null, this);
    }
}
