/*
 * Continuation for AppUpdateRepository.update that carries an AppUpdateInfo request along with its
 * label and last result. invokeSuspend stores the result, sets the top bit of label, and re-enters
 * update with null and itself.
 */
package update;

import app.budget.AppUpdateInfo;
import l8.AppUpdateRepository;
import on.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public AppUpdateInfo request;

  public final AppUpdateRepository owner;

  public UpdateContinuation(final AppUpdateRepository owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.update(null, this);
  }
}
