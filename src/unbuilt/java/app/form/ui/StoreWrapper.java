/*
 * Store implementation that only carries a SummaryTab, which ClickAction reads when it is invoked.
 */
package app.form.ui;

public final class StoreWrapper implements Store {
    public final SummaryTab store;

    public StoreWrapper(final SummaryTab store) {
        this.store = store;
    }
}
