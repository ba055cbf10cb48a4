/*
 * Marker subtype of ConfigProvider that declares no members of its own.
 */
package di;

import inject.provider.ConfigProvider;

public interface ValueProvider extends ConfigProvider {
}
