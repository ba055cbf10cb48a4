/*
 * Continuation for MappingCollector.emit that keeps its label and last result between suspensions.
 * invokeSuspend stores the result, sets the top bit of label, and re-enters emit with null and
 * itself.
 */
package update;

import mn.Continuation;
import on.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final MappingCollector owner;

  public ClearContinuation(final MappingCollector owner, final Continuation $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.emit(null, this);
  }
}
