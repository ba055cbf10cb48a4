/*
 * Lazy binding for AppComponent2. Id 0 gives an AuthControllerCreator with id 1, and any other id
 * gives a ViewModelProvider with id 1, both around component.self. Each get builds a new instance.
 */
package app.di;

import dagger.internal.Provider;

public final class ComponentBindingProvider implements Provider {

    public final int $r8$classId;

    public final AppComponent2 component;

    public ComponentBindingProvider(final AppComponent2 component, final int typeId) {
        this.$r8$classId = typeId;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return new AuthControllerCreator(1, component.self);
            default:
                return new ViewModelProvider(1, component.self);
        }
    }
}
