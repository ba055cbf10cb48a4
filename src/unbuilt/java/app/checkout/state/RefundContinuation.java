/*
 * Continuation for LedgerPort.refund, with a public ParcelableRefund slot. When resumed, it stores
 * the result, sets label's sign bit and calls refund again with null and itself.
 */
package app.checkout.state;

import models.ParcelableRefund;

import on.ContinuationImpl;

public final class RefundContinuation extends ContinuationImpl {
  public ParcelableRefund L$1;
  public Object L$0;
  public int label;
  public final LedgerPort this$0;

  public RefundContinuation(LedgerPort ledgerPort, ContinuationImpl completion) {
    super(completion);
    this.this$0 = ledgerPort;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.refund(null, this);
  }
}
