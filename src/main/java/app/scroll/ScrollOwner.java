/*
 * Assembles the fragment component. fragment() records the fragment, and build creates
 * FragmentComponentImpl from the three public parent-component fields as they stand when it runs.
 * build throws unless fragment() has been called with a non-null fragment.
 */
package app.scroll;

import androidx.fragment.app.Fragment;

import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.di2.AppComponent;
import app.di2.FragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the fragment component under an activity component (Hilt's generated builder). */
public final class ScrollOwner implements FragmentComponentBuilder {
    public AppComponent applicationComponent;
    public ActivityRetainedComponentImpl activityRetainedComponent;
    public ActivityComponentImpl activityComponent;
    public Fragment fragment;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws here, before build is ever reached.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
}
