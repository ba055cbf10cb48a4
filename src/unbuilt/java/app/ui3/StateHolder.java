/*
 * Declares a state holder with a title, a loading flag, a state flow and a controller. emptyFlow
 * wraps DefaultCurrency.INSTANCE with FlowOps.of, and onToggle does nothing unless it is
 * overridden.
 */
package app.ui3;

import collections.DefaultCurrency;
import flows.FlowOps;
import resources.CustomerSettings;
import streams.ContentSource;

public interface StateHolder {
    FieldIdentifier getController();

    default ContentSource emptyFlow() {
        return FlowOps.of(DefaultCurrency.INSTANCE);
    }

    CustomerSettings getTitle();

    boolean isLoading();

    ContentSource getState();

    default void onToggle(boolean checked) {
    }
}
