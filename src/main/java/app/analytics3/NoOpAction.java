/*
 * Stateless Action whose run returns at once; INSTANCE is a single shared object of it.
 */
package app.analytics3;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // app.analytics3.Action
    public final void run() {
    }
}
