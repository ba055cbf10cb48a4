/*
 * Key listener for a challenge dialog that turns a back-key press into a closed outcome delivered
 * to the dialog's result holder, unless closing by back is disabled.
 */
package app.keylistener;

import android.view.KeyEvent;
import android.view.View;

import app.holder.MultiHolder;

import config.ChallengeConfig;

public final class BackKeyListener implements View.OnKeyListener {
    public final ChallengeDialog dialog;
    public final ChallengeConfig challengeConfig;

    public BackKeyListener(ChallengeDialog dialog, ChallengeConfig challengeConfig) {
        this.dialog = dialog;
        this.challengeConfig = challengeConfig;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // only react to the back key going down
        if (i != 4 || keyEvent.getAction() != 0) {
            return false;
        }
        ChallengeDialog challengeDialog = this.dialog;
        // Either flag is enough to allow closing; with both false the press is consumed by
        // returning true and the dialog stays open.
        if (!challengeDialog.closeOnBack && !this.challengeConfig.allowBackClose) {
            return true;
        }
        MultiHolder multiHolder = challengeDialog.resultHolder;
        // With no holder the method returns false and the event is left unconsumed; otherwise the
        // holder's notifyException result is returned.
        if (multiHolder != null) {
            return multiHolder.notifyException(new ChallengeOutcome(ChallengeCloseReason.CHALLENGE_CLOSED));
        }
        return false;
    }
}
