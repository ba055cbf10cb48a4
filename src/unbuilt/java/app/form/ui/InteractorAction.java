/*
 * SummaryTab that only carries an Interactor and has no behaviour of its own.
 */
package app.form.ui;

public final class InteractorAction implements SummaryTab {
    public final Interactor interactor;

    public InteractorAction(final Interactor interactor) {
        this.interactor = interactor;
    }
}
