/*
 * Continuation for UpdateStore.getReadyUriForVersion that keeps its label, last result and an
 * attempt count between suspensions. invokeSuspend stores the result, sets the top bit of label,
 * and re-enters the method with 0 and itself.
 */
package update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public int attempt;

  public final UpdateStore owner;

  public RetryContinuation(final UpdateStore owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.getReadyUriForVersion(0, this);
  }
}
