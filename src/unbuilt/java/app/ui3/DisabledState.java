/*
 * Shared singleton of AbstractDisabledState whose isEnabledFalse also reports false.
 */
package app.ui3;

public final class DisabledState extends AbstractDisabledState {
    public static final DisabledState INSTANCE = new DisabledState();

    @Override
    public final boolean isEnabledFalse() {
        return false;
    }
}
