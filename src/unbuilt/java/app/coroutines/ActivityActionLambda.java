/*
 * Action bound to the challenge activity that returns the result of the activity's g method for
 * kind 0 and of its e method for any other kind.
 */
package app.coroutines;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;

import functions.Action;

public final class ActivityActionLambda implements Action {
    public final int kind;
    public final IntentConfirmationChallengeActivity activity;

    /**
     * kind is not validated, so every value other than 0 takes the e branch.
     */
    public ActivityActionLambda(IntentConfirmationChallengeActivity intentConfirmationChallengeActivity, int i) {
        this.kind = i;
        this.activity = intentConfirmationChallengeActivity;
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
