/*
 * Two-argument suspend lambda that carries a long interval. create makes a new instance of the
 * same variant, holding the first argument in result. invoke calls create, runs invokeSuspend once
 * with Unit, and returns Unit while discarding the inner result. Neither branch of invokeSuspend
 * returns the suspension marker, so one call finishes the work.
 */
package update;

import app.sync2.DecaySpec;
import app.sync2.SliderState;
import d8.CoroutineUtils;
import in.Unit;
import mn.Continuation;
import nn.CoroutineSingletons;
import on.SuspendLambda;
import t5.ValueSink;
import xn.SuspendFunction2;

// kind 0 stores the interval under the download id key; kind 1 applies it to a slider.
public final class RefreshStateLambda extends SuspendLambda implements SuspendFunction2 {
  public final int kind;

  public final long interval;

  public Object result;

  public RefreshStateLambda(final long interval, final Continuation $completion,
      final int kind) {
    // Arity 2 counts the value argument plus the continuation, matching invoke(first, second).
    super(2, $completion);
    this.kind = kind;
    this.interval = interval;
  }

  @Override
  public final Continuation create(final Object value, final Continuation $completion) {
    switch (this.kind) {
      case 0:
        // The interval is copied into the new instance, and the value goes into its result field.
        // A kind above 1, say 5, creates a kind-1 copy, which behaves the same way.
        final RefreshStateLambda it = new RefreshStateLambda(this.interval, $completion, 0);
        it.result = value;
        return it;
      default:
        final RefreshStateLambda it_1 = new RefreshStateLambda(this.interval, $completion, 1);
        it_1.result = value;
        return it_1;
    }
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    switch (this.kind) {
      case 0:
        // Here the first argument must be a ValueSink, and in the other branch a DecaySpec.
        // Otherwise the cast throws ClassCastException before anything is written.
        final RefreshStateLambda lambda = (RefreshStateLambda) this.create((ValueSink) first, (Continuation) second);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      default:
        final RefreshStateLambda lambda_1 = (RefreshStateLambda) this.create((DecaySpec) first, (Continuation) second);
        final Unit unit_1 = Unit.INSTANCE;
        lambda_1.invokeSuspend(unit_1);
        return unit_1;
    }
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    switch (this.kind) {
      case 0:
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check runs before the write, so if it throws, the sink receives nothing.
        CoroutineUtils.throwOnFailure($result);
        ((ValueSink) this.result).put(UpdateStore.updateDownloadId, new Long(this.interval));
        return Unit.INSTANCE;
      default:
        final Object suspended_1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        // The slider is read from the DecaySpec that create stored in result. Its own valueKey is
        // used as the key for the update.
        final SliderState slider = ((DecaySpec) this.result).slider;
        slider.update(slider.valueKey, this.interval, 1);
        return Unit.INSTANCE;
    }
  }
}
