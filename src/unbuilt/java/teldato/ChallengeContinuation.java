package teldato;

import coroutines.BaseContinuation;

/**
 * Continuation state for a suspending resolve call on the owner; state carries the value it
 * resumes with.
 */
public final class ChallengeContinuation extends BaseContinuation {
   public final IntegrationType owner;
   public int result;
   public Object state;

   public ChallengeContinuation(IntegrationType owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      this.state = state;
      // sets the high bit to mark this call as a resumption
      this.result |= -2147483648;
      return this.owner.resolve(null, this);
   }
}
