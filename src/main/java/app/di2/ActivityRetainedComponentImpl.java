/*
 * Activity-retained component that holds the app component, creates activity component builders,
 * and supplies one lifecycle object per retained scope.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.holder.MultiHolder;

import dagger.internal.DoubleCheck;

import dagger.internal.Provider;

/** @see ActivityRetainedComponent */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final AppComponent singletonImpl;
    /**
     * DoubleCheck memoizes the provider: the first get() builds the lifecycle, and each later
     * get() on this component returns that same object.
     */
    public final Provider lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder carrying the app component and this retained component;
        // the first argument is a fixed value.
        return new MultiHolder(5, singletonImpl, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
