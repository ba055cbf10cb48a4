/*
 * View-binding holder for a frame-layout root and the fragment container inside it, both set once
 * at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import y7.a_2;

public final class ContainerBinding implements a_2 {
    public final FrameLayout rootView;

    public final FragmentContainerView frameMainApp;

    public ContainerBinding(
            FrameLayout rootView, FragmentContainerView frameMainApp) {
        this.rootView = rootView;
        this.frameMainApp = frameMainApp;
    }

    @Override
    public View getRoot() {
        // Returns the outer FrameLayout, not the fragment container.
        return rootView;
    }
}
