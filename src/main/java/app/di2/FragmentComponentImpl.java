/*
 * Fragment-scope component that keeps only its parent activity component and forwards view model
 * factory requests to it.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.MultiFacade;

public final class FragmentComponentImpl extends FragmentComponentBase {
    /**
     * The app and retained components passed to the constructor are not stored, so anything that
     * needs them goes through this field.
     */
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating gives a fragment's factory the activity's key set and a builder bound to the
        // activity's retained component.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new MultiFacade(13, '\0');
    }
}
