/*
 * Continuation for CheckoutCoordinator.selectData that also carries savedState and data across
 * suspensions. On resumption it re-enters selectData with null and itself. A suspension marker is
 * passed back unchanged, and any other value is wrapped in a Result.
 */
package app.collect;

import in.Result;
import mn.Continuation;
import nn.CoroutineSingletons;
import on.ContinuationImpl;
import rh.PaymentMethodInfo;

public final class DataContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public PaymentMethodInfo savedState;

  public Object data;

  public final CheckoutCoordinator owner;

  public DataContinuation(final CheckoutCoordinator owner, final Continuation $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    final Object h = this.owner.selectData(null, this);
    if (h == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return h;
    }
    return new Result(h);
  }
}
