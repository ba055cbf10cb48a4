/*
 * Continuation for ScanManager.scanBundle: when resumed, it stores the result, sets label's sign
 * bit and calls scanBundle again with nulls, false and itself.
 */
package app.checkout.state;

import on.ContinuationImpl;

public final class BundleContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public final ScanManager this$0;

  public BundleContinuation(ScanManager scanManager, ContinuationImpl completion) {
    super(completion);
    this.this$0 = scanManager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.scanBundle(null, null, null, null, false, null, null, null, this);
  }
}
