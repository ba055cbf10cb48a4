/*
 * Resume state for ChallengeHandler.authenticate. It saves a b0_2 scope, a k session and an int
 * index so the method can carry on after suspending.
 */
package threeds2;

import app.parcel2.b0_2;

import on.ContinuationImpl;

import rf.k;

public final class ChallengeContinuation extends ContinuationImpl {
    public b0_2 scope;
    public k session;
    public int index;
    public Object result;
    public int label;
    public final ChallengeHandler owner;

    public ChallengeContinuation(ChallengeHandler owner, ContinuationImpl p0) {
        super(p0);
        this.owner = owner;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.authenticate(null, null, 0, this);
    }
}
