/*
 * Event that names itself by key and reports no attributes unless an implementer overrides
 * getAttributes.
 */
package app.params;

import java.util.Map;

import app.collections.DefaultParams;

import app.events.Event;

public interface ParamsProvider extends Event {
    String getKey();

    default Map getAttributes() {
        return DefaultParams.EMPTY;
    }
}
