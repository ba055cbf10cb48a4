/*
 * Suspension frame for CheckoutViewModel.submit. It stores the resumed value, sets the sign bit of
 * label, and re-enters submit with itself as the continuation.
 */
package app.checkout;

import continuations.BaseContinuation;

public final class ContinuationImpl extends BaseContinuation {
    public Object value;
    public final CheckoutViewModel viewModel;
    public int label;

    public ContinuationImpl(CheckoutViewModel checkoutViewModel, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit tells submit that it is being resumed with this frame rather than called
        // fresh.
        this.label |= 0x80000000;
        return CheckoutViewModel.submit(this.viewModel, null, this);
    }
}
