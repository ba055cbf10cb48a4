/*
 * Continuation for AppUpdateRepository.count that keeps its label and last result between
 * suspensions. invokeSuspend stores the result, sets the top bit of label, and re-enters count
 * with itself.
 */
package update;

import l8.AppUpdateRepository;
import on.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final AppUpdateRepository owner;

  public CountContinuation(final AppUpdateRepository owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.count(this);
  }
}
