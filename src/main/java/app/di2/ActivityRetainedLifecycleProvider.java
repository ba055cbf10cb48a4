/*
 * Provider whose get() calls Hilt's lifecycle module every time and caches nothing itself.
 * ActivityRetainedComponentImpl wraps it in DoubleCheck, so it runs once per component.
 */
package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {

    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
