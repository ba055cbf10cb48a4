/*
 * Continuation for CheckoutStep.quote, with public slots for a ParcelableKey and OrderDetails.
 * When resumed, it stores the result in L$0, sets label's sign bit and calls quote again with
 * three nulls and itself.
 */
package app.checkout.state;

import models.ParcelableKey;

import on.ContinuationImpl;

import orders.OrderDetails;

public final class QuoteContinuation extends ContinuationImpl {
  public ParcelableKey L$1;
  public OrderDetails L$2;
  public Object L$0;
  public int label;
  public final CheckoutStep this$0;

  public QuoteContinuation(CheckoutStep checkoutStep, ContinuationImpl completion) {
    super(completion);
    this.this$0 = checkoutStep;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.quote(null, null, null, this);
  }
}
