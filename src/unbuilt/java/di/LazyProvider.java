/*
 * Memoizing provider without a lock: the first get calls the supplier, stores its result and
 * clears the supplier, and later calls return the stored value.
 */
package di;

import app.di2.ComponentProvider;

/**
 * A lazy {@link ValueProvider} implementation.
 */
public final class LazyProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ComponentProvider supplier;
    public volatile Object instance;

    /**
     * Only this factory sets the sentinel.
     */
    public static ValueProvider of(final ComponentProvider value) {
        final LazyProvider result = new LazyProvider();
        result.instance = UNINITIALIZED;
        result.supplier = value;
        return result;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            final ComponentProvider value = this.supplier;
            // The supplier was already cleared elsewhere; because instance is written first,
            // re-reading it yields the stored value.
            if (value == null) {
                return this.instance;
            } else {
                result = value.get();
                this.instance = result;
                this.supplier = null;
                return result;
            }
        } else {
            return result;
        }
    }
}
