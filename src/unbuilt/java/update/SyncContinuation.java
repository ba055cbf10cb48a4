/*
 * Continuation for AppUpdateRepository.sync that carries an AppUpdateInfo request along with its
 * label and last result. invokeSuspend stores the result, sets the top bit of label, and re-enters
 * sync with itself.
 */
package update;

import app.budget.AppUpdateInfo;
import l8.AppUpdateRepository;
import on.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public AppUpdateInfo request;

  public final AppUpdateRepository owner;

  public SyncContinuation(final AppUpdateRepository owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.sync(this);
  }
}
