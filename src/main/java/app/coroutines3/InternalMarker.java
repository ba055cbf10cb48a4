/*
 * Marker annotation with default retention: it is in the class file but not readable through
 * reflection at runtime.
 */
package app.coroutines3;

public @interface InternalMarker {
}
