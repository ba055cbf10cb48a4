/*
 * SummaryTab implementation that holds one Action; the no-argument constructor supplies a
 * DefaultProvider built with 5.
 */
package app.form.ui;

import app.compose.DefaultProvider;
import app.form.core.Action;

public final class DefaultCallback implements SummaryTab {
    public final Action callback;

    public DefaultCallback() {
        this(new DefaultProvider(5));
    }

    public DefaultCallback(final Action callback) {
        this.callback = callback;
    }
}
