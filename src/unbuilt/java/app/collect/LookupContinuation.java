/*
 * Continuation for CheckoutCoordinator.lookup that keeps its label, last result and a key between
 * suspensions. invokeSuspend stores the result, sets the top bit of label, and re-enters lookup
 * with null and itself.
 */
package app.collect;

import on.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public String key;

  public final CheckoutCoordinator owner;

  public LookupContinuation(final CheckoutCoordinator owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.lookup(null, this);
  }
}
