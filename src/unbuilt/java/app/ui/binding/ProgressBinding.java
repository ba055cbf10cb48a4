/*
 * View-binding holder for a loading screen: a frame-layout root and its circular progress
 * indicator, both stored at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import y7.a_2;

public final class ProgressBinding implements a_2 {
    public final FrameLayout rootView;

    public final CircularProgressIndicator frameLoadingBar;

    public ProgressBinding(
            FrameLayout rootView,
            CircularProgressIndicator frameLoadingBar) {
        this.rootView = rootView;
        this.frameLoadingBar = frameLoadingBar;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout; the indicator is reached through frameLoadingBar.
        return rootView;
    }
}
