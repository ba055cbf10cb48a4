/*
 * A Continuation with an empty coroutine context; resumeWith stores the outcome in result and
 * clears delegate. callerFrame is only stored.
 */
package app.coroutines3;

import app.coroutinecore.Continuation;
import app.coroutinecore.CoroutineContext;
import app.coroutinecore.EmptyCoroutineContext;
import app.frames.CallerFrame;

public final class ContinuationHolder implements Continuation {
   public CallerFrame callerFrame;
   public Continuation delegate;
   public Object result;

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate = null;
      this.result = result;
   }
}
