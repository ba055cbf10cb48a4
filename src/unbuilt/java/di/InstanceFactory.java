/*
 * Provider that returns the object fixed at construction on every get.
 */
package di;

import inject.lazy.Lazy;

public final class InstanceFactory implements Provider, Lazy {

    // Shared provider that always returns null.
    public static final InstanceFactory NULL = new InstanceFactory(null);

    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Rejects null with NullPointerException; the public constructor and the shared NULL instance
     * are the paths that allow a null value.
     */
    public static InstanceFactory of(final Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
