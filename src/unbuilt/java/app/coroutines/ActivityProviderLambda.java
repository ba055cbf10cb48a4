/*
 * Supplier bound to the challenge activity. Kind 0 returns the activity's N field. Any other kind
 * builds a new ChallengeViewModelFactory from the activity's preset config and two callbacks that
 * capture the activity.
 */
package app.coroutines;

import app.callbacks.ActivityCallbackLambda;
import app.presets.PresetConfig;
import app.ui.LaunchPickerCallback;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;

import functions.Action;

public final class ActivityProviderLambda implements Action {
    public final int kind;
    public final IntentConfirmationChallengeActivity activity;

    public ActivityProviderLambda(IntentConfirmationChallengeActivity intentConfirmationChallengeActivity, int i) {
        this.kind = i;
        this.activity = intentConfirmationChallengeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        IntentConfirmationChallengeActivity intentConfirmationChallengeActivity = this.activity;
        switch (i) {
            case 0:
                return intentConfirmationChallengeActivity.N;
            default:
                int challengeCode = IntentConfirmationChallengeActivity.P;
                // The preset config is read from the object returned by u() at call time, not when
                // the lambda is created.
                PresetConfig presetConfig = intentConfirmationChallengeActivity.u().u;
                ActivityCallbackLambda activityCallback = new ActivityCallbackLambda(15, intentConfirmationChallengeActivity);
                // Each invocation creates a fresh factory, and both of its callbacks hold a
                // reference to the activity.
                return new ChallengeViewModelFactory(activityCallback, presetConfig, new LaunchPickerCallback(29, intentConfirmationChallengeActivity));
        }
    }
}
