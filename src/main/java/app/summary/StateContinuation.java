/*
 * Holds the suspended state of FinanceSummaryViewModel.loadPeriodSummary between resumptions. Each
 * resume stores the incoming value in result and then re-enters loadPeriodSummary, passing this
 * same object.
 */
package app.summary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public SummaryUiState state;
    public Object result;
    public int label;
    public final FinanceSummaryViewModel viewModel;

    public StateContinuation(FinanceSummaryViewModel viewModel, ContinuationImpl completion) {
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
