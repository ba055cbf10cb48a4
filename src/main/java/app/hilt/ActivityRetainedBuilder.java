/*
 * Implements Hilt's builder contract for the activity-retained component. The saved-state holder
 * must be set before build is called, and build then creates the component under the singleton
 * component passed to the constructor.
 */
package app.hilt;

import app.di2.ActivityRetainedComponentImpl;
import app.di2.AppComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the activity-retained component under the singleton component (Hilt's generated builder). */
public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonImpl;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // checkNotNull throws at once for a null holder, and returning this lets the calls be
        // chained.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException if savedStateHandleHolder was never set, so build cannot
        // run before the holder is given.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(singletonImpl);
    }
}
