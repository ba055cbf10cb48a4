package app.checkout.state;

import app.util.DelegatingHolder;

import models.ParcelableToken;

import models.PaymentMethodInfo;

import nn.CoroutineSingletons;

import on.ContinuationImpl;

/**
 * Frame for DelegatingHolder.dispatchRequest: it keeps the token and the payment method info.
 */
public final class CaptureContinuation extends ContinuationImpl {
  public ParcelableToken L$1;
  public PaymentMethodInfo L$2;
  public Object L$0;
  public int label;
  public final DelegatingHolder this$0;

  public CaptureContinuation(DelegatingHolder delegatingHolder, ContinuationImpl completion) {
    super(completion);
    this.this$0 = delegatingHolder;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    // The value returned by dispatchRequest is passed back to the caller, whether it is
    // a result or the suspended marker.
    return this.this$0.dispatchRequest(null, null, this);
  }
}
