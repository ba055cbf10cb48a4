/*
 * Continuation used to resume ChallengeFlowHandler.process: it records the value it was resumed
 * with and calls back into the owning handler.
 */
package app.challenge;

import challengeflow.ChallengeFlowHandler;

import coroutine.BaseContinuation;

public final class ChallengeContinuation extends BaseContinuation {
    public String tag;
    public Object result;
    public int suspendState;
    public final ChallengeFlowHandler owner;

    public ChallengeContinuation(ChallengeFlowHandler owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of suspendState while keeping its lower bits, e.g. 1 becomes
        // 0x80000001, before process is called with this object.
        this.suspendState |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
