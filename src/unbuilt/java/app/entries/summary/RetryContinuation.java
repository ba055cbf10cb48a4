/*
 * Coroutine continuation for the owner's suspending retry call. On resumption it stores the
 * result, sets the sign bit of label and calls retry again with itself.
 */
package app.entries.summary;

import app.dispatch.RetryOwner;

import mn.Continuation;

import on.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final RetryOwner second;

   public RetryContinuation(RetryOwner owner, Continuation completion) {
      super(completion);
      this.second = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int label = this.label;
      RetryOwner owner = this.second;
      this.result = result;
      // The sign bit marks this instance as resuming, while the low bits keep the earlier state.
      this.label = label | Integer.MIN_VALUE;
      return owner.retry(this);
   }
}
