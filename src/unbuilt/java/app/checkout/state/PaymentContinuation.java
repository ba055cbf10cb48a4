/*
 * Continuation for Segmenter.segment, with public slots for a PaymentRequest and two strings. When
 * resumed, it records the result in L$0, sets label's sign bit and calls segment again with five
 * nulls and itself.
 */
package app.checkout.state;

import app.dispatch.Segmenter;

import on.ContinuationImpl;

import requests.PaymentRequest;

public final class PaymentContinuation extends ContinuationImpl {
  public PaymentRequest L$1;
  public String L$2;
  public String L$3;
  public Object L$0;
  public int label;
  public final Segmenter this$0;

  public PaymentContinuation(Segmenter segmenter, ContinuationImpl completion) {
    super(completion);
    this.this$0 = segmenter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.segment(null, null, null, null, null, this);
  }
}
