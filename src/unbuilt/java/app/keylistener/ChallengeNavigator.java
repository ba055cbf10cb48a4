/*
 * Extends both success and error callbacks and adds four operations for dismissing, going back and
 * showing a fragment or progress.
 */
package app.keylistener;

import androidx.fragment.app.e0_2;

import app.callback.SuccessCallback;
import app.callback.ErrorCallback;

public interface ChallengeNavigator extends SuccessCallback, ErrorCallback {
    void dismiss();

    void onBackPressed();

    void showFragment(e0_2 fragmentManager);

    void showProgress();
}
