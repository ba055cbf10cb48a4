/*
 * Marker subtype of ValueProvider that declares no members of its own.
 */
package di;

public interface Provider extends ValueProvider {
}
