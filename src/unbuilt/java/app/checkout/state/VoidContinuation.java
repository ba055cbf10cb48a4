/*
 * Continuation for ExpenseService.voidPayment, with public slots for a ParcelableToken and a
 * PaymentMethodInfo. When resumed, it records the result in L$0, sets label's sign bit and calls
 * voidPayment again with two nulls and itself.
 */
package app.checkout.state;

import expenses.ExpenseService;

import models.ParcelableToken;

import models.PaymentMethodInfo;

import on.ContinuationImpl;

public final class VoidContinuation extends ContinuationImpl {
  public ParcelableToken L$1;
  public PaymentMethodInfo L$2;
  public Object L$0;
  public int label;
  public final ExpenseService this$0;

  public VoidContinuation(ExpenseService expenseService, ContinuationImpl completion) {
    super(completion);
    this.this$0 = expenseService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.voidPayment(null, null, this);
  }
}
