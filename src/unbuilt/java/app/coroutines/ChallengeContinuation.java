/*
 * Suspension frame for ChallengeWebViewBridge.await. It keeps the resumed result, sets the sign
 * bit of label, and calls await again with itself so await can resume where it stopped.
 */
package app.coroutines;

import continuations.BaseContinuation;

public final class ChallengeContinuation extends BaseContinuation {
    public final ChallengeWebViewBridge bridge;
    public Object result;
    public int label;

    public ChallengeContinuation(ChallengeWebViewBridge challengeWebViewBridge, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.bridge = challengeWebViewBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ChallengeWebViewBridge.await(this.bridge, this);
    }
}
