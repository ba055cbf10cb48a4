package di;

import app.collections.CoroutineUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A provider of Map objects that contain individually provided elements. Each
 * element is provided by a specific provider. {@link #get()} always returns a non-null,
 * unmodifiable Map.
 */
public final class MapFactory extends MapProviderBase {
    public static final int DEFAULT_SIZE = 0;

    static {
        // The empty-map instance provider is created and not kept.
        InstanceFactory.of(Collections.EMPTY_MAP);
    }

    public MapFactory(LinkedHashMap contributingMap) {
        super(contributingMap);
    }

    @Override
    public final Object get() {
        Map providers = this.providers;
        // Each get calls every provider again, so values are never cached here. The copy keeps the
        // providers' order.
        Map map = CoroutineUtils.newLinkedHashMapWithExpectedSize(providers.size());

        for (Map.Entry entry : (Set<Map.Entry>) providers.entrySet()) {
            final ValueProvider provider = (ValueProvider) entry.getValue();

            Object key = entry.getKey();
            Object value = provider.get();
            // Values are stored as returned, null included.
            map.put(key, value);
        }
        // For example, {A->p1, B->p2} yields a read-only {A=p1.get(), B=p2.get()}.
        return Collections.unmodifiableMap(map);
    }
}
