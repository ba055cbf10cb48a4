/*
 * Continuation for LoadMode.applyDiscount, with public slots for a ParcelableKey and a
 * ParcelableValue. When resumed, it records the result, sets label's sign bit and calls
 * applyDiscount again with itself as the last argument.
 */
package app.checkout.state;

import models.ParcelableKey;

import models.ParcelableValue;

import on.ContinuationImpl;

public final class DiscountContinuation extends ContinuationImpl {
  public ParcelableKey L$1;
  public ParcelableValue L$2;
  public Object L$0;
  public int label;
  public final LoadMode this$0;

  public DiscountContinuation(LoadMode loadMode, ContinuationImpl completion) {
    super(completion);
    this.this$0 = loadMode;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.applyDiscount(null, null, null, this);
  }
}
