/*
 * Action that, when invoked, returns the result of one of two ChallengeActivity methods: g for
 * kind 0, e for every other kind.
 */
package app.challenge;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import functions.Action;

public final class ChallengeActivityAction implements Action {
    public final ChallengeActivity activity;
    public final int kind;

    public ChallengeActivityAction(ChallengeActivity challengeActivity, int i) {
        this.kind = i;
        this.activity = challengeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
