/*
 * Holds resume state for CountdownViewModel.countdown: invokeSuspend saves the resumed value in
 * result, sets label's sign bit to mark a resumption, and calls that static method again with the
 * owner and this object.
 */
package app.polling.ui;

import suspending.BaseContinuation;

public final class PollingFetchContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final CountdownViewModel owner;

    public PollingFetchContinuation(CountdownViewModel viewModel, BaseContinuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CountdownViewModel.countdown(this.owner, this);
    }
}
