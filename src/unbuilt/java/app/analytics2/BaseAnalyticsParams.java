/*
 * Abstract Trackable whose subclasses supply their parameters as a raw Map.
 */
package app.analytics2;

import java.util.Map;

import tracking.Trackable;

public abstract class BaseAnalyticsParams implements Trackable {
    public abstract Map getParams();
}
