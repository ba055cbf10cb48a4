/*
 * Holds one AppComponent; FactoryProvider with id 0 builds it from the component's self.
 */
package app.di;

public final class ComponentHolder {

    public final AppComponent component;

    public ComponentHolder(final AppComponent component) {
        this.component = component;
    }
}
