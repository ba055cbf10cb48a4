/*
 * Continuation for LoadMode.applyTax: it keeps the resumed value in L$0, sets label's sign bit and
 * calls applyTax again with five nulls and itself.
 */
package app.checkout.state;

import on.ContinuationImpl;

public final class TaxContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public final LoadMode this$0;

  public TaxContinuation(LoadMode loadMode, ContinuationImpl completion) {
    super(completion);
    this.this$0 = loadMode;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.applyTax(null, null, null, null, null, this);
  }
}
