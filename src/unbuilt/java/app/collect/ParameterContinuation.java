/*
 * Continuation for CheckoutCoordinator.checkParameter that carries a key, an enabled flag and a
 * PaymentParameter across suspensions. On resumption it re-enters checkParameter with null and
 * itself. A suspension marker is returned as is, and any other value is wrapped in a Result.
 */
package app.collect;

import in.Result;
import nn.CoroutineSingletons;
import oh.PaymentParameter;
import on.ContinuationImpl;

public final class ParameterContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public String key;

  public boolean enabled;

  public PaymentParameter parameter;

  public final CheckoutCoordinator owner;

  public ParameterContinuation(final CheckoutCoordinator owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    final Object h = this.owner.checkParameter(null, this);
    if (h == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return h;
    }
    return new Result(h);
  }
}
