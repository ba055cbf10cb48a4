/*
 * Collects the activity that an activity component is requested for and builds the component from
 * the singleton and retained components given at construction. The activity must be set through
 * activity() before build, which throws when it is missing.
 */
package app.holder;

import android.app.Activity;

import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.di2.AppComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds an activity component under the retained component (Hilt's generated builder). */
public final class MultiHolder implements ActivityComponentBuilder {
    public final int mode;
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    public MultiHolder(int mode, AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.mode = mode;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with an exception instead of passing on to build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // The activity is only checked here; the component is made from the two parent components
        // alone.
        return new ActivityComponentImpl(singletonImpl, activityRetainedImpl);
    }
}
