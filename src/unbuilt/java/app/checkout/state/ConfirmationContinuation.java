/*
 * Continuation for CheckoutStep.confirm: it keeps the resumed value in L$0, sets label's sign bit
 * and calls confirm again with null and itself.
 */
package app.checkout.state;

import on.ContinuationImpl;

public final class ConfirmationContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public final CheckoutStep this$0;

  public ConfirmationContinuation(CheckoutStep checkoutStep, ContinuationImpl completion) {
    super(completion);
    this.this$0 = checkoutStep;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.confirm(null, this);
  }
}
