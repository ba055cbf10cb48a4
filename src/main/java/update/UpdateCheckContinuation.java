/*
 * Continuation for UpdateCheckWorker.doWork that keeps its label and last result between
 * suspensions. invokeSuspend stores the result and sets the top bit of label. It then re-enters
 * doWork with itself and returns whatever doWork returns, including a suspension marker.
 */
package update;

import com.dalvitra.finanzas.data.update.UpdateCheckWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateCheckContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final UpdateCheckWorker worker;

  public UpdateCheckContinuation(final UpdateCheckWorker worker, final ContinuationImpl $completion) {
    super($completion);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.worker.doWork(this);
  }
}
