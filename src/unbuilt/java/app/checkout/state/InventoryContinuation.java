/*
 * Continuation for InventoryReserver.reserve, with public slots for a RecollectionHost, a
 * CreateMsiExpenseContinuation and a PaymentMethodMetadata. When resumed, it records the result in
 * L$0, sets the sign bit of label without changing its low bits, and calls reserve again with two
 * nulls and itself.
 */
package app.checkout.state;

import inventory.InventoryReserver;

import on.ContinuationImpl;

import orders.CreateMsiExpenseContinuation;

import orders.RecollectionHost;

import payments.PaymentMethodMetadata;

public final class InventoryContinuation extends ContinuationImpl {
  public RecollectionHost L$1;
  public CreateMsiExpenseContinuation L$2;
  public PaymentMethodMetadata L$3;
  public Object L$0;
  public int label;
  public final InventoryReserver this$0;

  public InventoryContinuation(InventoryReserver inventoryReserver, ContinuationImpl completion) {
    super(completion);
    this.this$0 = inventoryReserver;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.reserve(null, null, this);
  }
}
