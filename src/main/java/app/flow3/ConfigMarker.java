/*
 * Empty marker interface that declares no methods or constants.
 */
package app.flow3;

public interface ConfigMarker {
}
