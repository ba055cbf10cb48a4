/*
 * Keeps ChallengeHandler.verifyResult suspended with its b0_2 scope, its k session and three int
 * counters named amount, count and index.
 */
package threeds2;

import app.parcel2.b0_2;

import on.ContinuationImpl;

import rf.k;

public final class ChallengeResultContinuation extends ContinuationImpl {
    public b0_2 scope;
    public int amount;
    public int count;
    public int index;
    public Object result;
    public int label;
    public final ChallengeHandler owner;
    public k session;

    public ChallengeResultContinuation(ChallengeHandler owner, ContinuationImpl p0) {
        super(p0);
        this.owner = owner;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyResult(null, null, 0, null, this);
    }
}
