/*
 * Provider whose value comes from a delegate attached once through setDelegate. get forwards to
 * that delegate and throws IllegalStateException if none is set yet.
 */
package di;

import inject.provider.ConfigProvider;

public final class DelegateFactory implements Provider {
    public ValueProvider delegate;

    /**
     * A second call on the same factory throws IllegalStateException. A first argument that is not
     * a DelegateFactory throws ClassCastException.
     */
    public static void setDelegate(
            final ValueProvider delegator, final ValueProvider producerWithUnknownTypeParam) {
        final DelegateFactory value = (DelegateFactory) delegator;
        if (value.delegate != null) {
            throw new IllegalStateException();
        }
        value.delegate = producerWithUnknownTypeParam;
    }

    @Override
    public final Object get() {
        final ConfigProvider provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
