/*
 * View binding whose only view is a FragmentContainerView, which getRoot returns as the root.
 */
package views;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentContainerBinding(FragmentContainerView fragmentContainerView) {
        this.rootView = fragmentContainerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
