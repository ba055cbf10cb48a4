/*
 * Continuation for LedgerPort.settle, with public slots for a ParcelableToken, a second LedgerPort
 * and an int. When resumed, it records the result, sets label's sign bit and calls settle again
 * with three nulls and itself.
 */
package app.checkout.state;

import models.ParcelableToken;

import on.ContinuationImpl;

public final class SettlementContinuation extends ContinuationImpl {
  public ParcelableToken L$1;
  public LedgerPort L$2;
  public int I$0;
  public Object L$0;
  public int label;
  public final LedgerPort this$0;

  public SettlementContinuation(LedgerPort ledgerPort, ContinuationImpl completion) {
    super(completion);
    this.this$0 = ledgerPort;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.settle(null, null, null, this);
  }
}
