/*
 * Continuation for ComponentHost.load that keeps its label and last result between suspensions.
 * invokeSuspend stores the result, sets the top bit of label, and re-enters load with null and
 * itself.
 */
package app.collect;

import on.ContinuationImpl;

public final class ComponentContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final ComponentHost owner;

  public ComponentContinuation(final ComponentHost owner, final ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.owner.load(null, this);
  }
}
