/*
 * Continuation for LoadMode.release, with public slots for a ParcelableKey, SyncSteps and a
 * ParcelableValue. When resumed, it records the result in L$0, sets label's sign bit and calls
 * release again with three nulls and itself.
 */
package app.checkout.state;

import models.ParcelableKey;

import models.ParcelableValue;

import on.ContinuationImpl;

import orders.SyncSteps;

public final class ReleaseContinuation extends ContinuationImpl {
  public ParcelableKey L$1;
  public SyncSteps L$2;
  public ParcelableValue L$3;
  public Object L$0;
  public int label;
  public final LoadMode this$0;

  public ReleaseContinuation(LoadMode loadMode, ContinuationImpl completion) {
    super(completion);
    this.this$0 = loadMode;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.release(null, null, null, this);
  }
}
