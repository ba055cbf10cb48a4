/*
 * Continuation for Shipper.ship, with public slots for an Order, a ParcelableAddress, an untyped
 * value and a Carrier. When resumed, it records the result in L$0, sets label's sign bit and calls
 * ship again with three nulls and itself.
 */
package app.checkout.state;

import app.collect.Carrier;

import models.ParcelableAddress;

import on.ContinuationImpl;

import payments.Order;

public final class ShipmentContinuation extends ContinuationImpl {
  public Order L$1;
  public ParcelableAddress L$2;
  public Object L$3;
  public Carrier L$4;
  public Object L$0;
  public int label;
  public final Shipper this$0;

  public ShipmentContinuation(Shipper shipper, ContinuationImpl completion) {
    super(completion);
    this.this$0 = shipper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.ship(null, null, null, this);
  }
}
