package di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class for providers that keep an unmodifiable map of keys to providers.
 */
public abstract class MapProviderBase implements Provider {
    public final Map providers;

    public MapProviderBase(final LinkedHashMap expandedKey) {
        // The map is wrapped rather than copied, so later changes made through expandedKey still
        // show through.
        this.providers = Collections.unmodifiableMap(expandedKey);
    }
}
