/*
 * Re-exports the CoroutineSingletons.COROUTINE_SUSPENDED marker as a static constant.
 */
package app.coroutines3;

import app.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {
   public static final CoroutineSingletons COROUTINE_SUSPENDED;

   static {
      COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
