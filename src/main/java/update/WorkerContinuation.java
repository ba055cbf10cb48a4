/*
 * Continuation for UpdateStore.readPreferences that keeps its label and last result between
 * suspensions. invokeSuspend stores the result, sets the top bit of label, and re-enters
 * readPreferences with itself.
 */
package update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final UpdateStore owner;

  public WorkerContinuation(final UpdateStore owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.readPreferences(this);
  }
}
