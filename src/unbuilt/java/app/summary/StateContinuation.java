package app.summary;

import on.c_2;

/**
 * Continuation for loadPeriodSummary; label and result carry the resume point and the value passed
 * back when the suspended call continues.
 */
public final class StateContinuation extends c_2 {
    public SubscriptionState state;
    public Object result;
    public int label;
    public final FinanceSummaryViewModel viewModel;

    public StateContinuation(FinanceSummaryViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadPeriodSummary(this);
    }
}
