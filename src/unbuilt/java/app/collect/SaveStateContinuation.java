/*
 * Continuation for CheckoutCoordinator.persist that carries an onChanged function, a value, a
 * callback and a saved PaymentMethodInfo across suspensions. On resumption it re-enters persist
 * with three nulls and itself. A suspension marker is returned unchanged, and other values are
 * wrapped in a Result.
 */
package app.collect;

import kotlin.jvm.functions.Function1;

import in.Result;
import nn.CoroutineSingletons;
import on.ContinuationImpl;
import rh.PaymentMethodInfo;

public final class SaveStateContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public Function1 onChanged;

  public Object value;

  public Callback callback;

  public PaymentMethodInfo savedState;

  public final CheckoutCoordinator owner;

  public SaveStateContinuation(final CheckoutCoordinator owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    final Object h = this.owner.persist(null, null, null, this);
    if (h == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return h;
    }
    return new Result(h);
  }
}
