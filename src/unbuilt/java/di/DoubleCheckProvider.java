/*
 * Memoizing provider: the first get calls the factory under a lock and keeps the result, and later
 * calls return it from a volatile read without locking. UNINITIALIZED marks the empty state, so a
 * null result is stored and not recomputed.
 */
package di;

import inject.lazy.Lazy;

import java.util.Objects;

public final class DoubleCheckProvider implements ValueProvider, Lazy {
    public static final Object UNINITIALIZED = new Object();

    public volatile ValueProvider factory;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(ValueProvider factory) {
        this.factory = factory;
    }

    /**
     * Returns any Lazy unchanged, this class included; other providers are wrapped, and null
     * throws NullPointerException.
     */
    public static Lazy asScoped(ValueProvider provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        return new DoubleCheckProvider(Objects.requireNonNull(provider));
    }

    public static ValueProvider wrap(ValueProvider delegate) {
        Objects.requireNonNull(delegate);
        // A provider that is already double-checked is returned as it is.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider(delegate);
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have stored the instance while
                // this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();

                    // A factory that re-enters get on the same thread may already have stored a
                    // value; an equal value is accepted, while a different one means a cycle.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    // The factory is dropped once the instance is stored.
                    instance = result;
                    factory = null;
                }
            }
        }
        return result;
    }
}
