/*
 * Marker interface extending Ref with no methods of its own.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface SuspendMarker extends Ref
{
}
