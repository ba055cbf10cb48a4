/*
 * putProvider rejects a null provider with NullPointerException. providersByKey keeps insertion
 * order, and a repeated key replaces the earlier provider while keeping its first position.
 */
package di;

import app.collections.CoroutineUtils;

import java.util.LinkedHashMap;

/** Collects providers keyed by class. */
public final class MapProviderFactoryBuilder {
    public final LinkedHashMap providersByKey = CoroutineUtils.newLinkedHashMapWithExpectedSize(11);

    public final void putProvider(final Class key, final ValueProvider provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        this.providersByKey.put(key, provider);
    }
}
