/*
 * Continuation for ScanManager.retryBundle, with public slots for a Carrier, a ParcelableKey,
 * OrderDetails, a ParcelableValue and a boolean. When resumed, it records the result in L$0, sets
 * label's sign bit and calls retryBundle again; there it is the only argument that is neither null
 * nor false.
 */
package app.checkout.state;

import app.collect.Carrier;

import models.ParcelableKey;

import models.ParcelableValue;

import on.ContinuationImpl;

import orders.OrderDetails;

public final class BundleRetryContinuation extends ContinuationImpl {
  public Carrier L$1;
  public ParcelableKey L$2;
  public OrderDetails L$3;
  public ParcelableValue L$4;
  public boolean Z$0;
  public Object L$0;
  public int label;
  public final ScanManager this$0;

  public BundleRetryContinuation(ScanManager scanManager, ContinuationImpl completion) {
    super(completion);
    this.this$0 = scanManager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.retryBundle(null, null, null, null, false, this);
  }
}
