/*
 * Immutable value for the primary button: a label, a processing state and an enabled flag. It
 * offers a mask-driven copy, plus equality and hashing over all three fields.
 */
package app.form.ui;

import app.home.ComposeHelpers;
import app.settings.CustomerSettings;
import app.util.DataClassHashing;

public final class PrimaryButtonState {
    public final CustomerSettings label;
    public final ProcessingState state;
    public final boolean enabled;

    public PrimaryButtonState(final CustomerSettings label, final ProcessingState state, final boolean enabled) {
        this.label = label;
        this.state = state;
        this.enabled = enabled;
    }

    /**
     * Bit 0x4 of the mask keeps the old state, bit 0x8 keeps the old enabled flag, and the label
     * is always kept; for example, mask 7 replaces only enabled and mask 11 replaces only state.
     */
    public static PrimaryButtonState copy(PrimaryButtonState primaryButtonState, ProcessingState state, boolean enabled, int padding) {
        CustomerSettings label = primaryButtonState.label;

        if ((padding & 0x4) != 0) {
            state = primaryButtonState.state;
        }

        if ((padding & 0x8) != 0) {
            enabled = primaryButtonState.enabled;
        }

        return new PrimaryButtonState(label, state, enabled);
    }

    @Override
    public final boolean equals(final Object o) {
        // State is compared by identity, and a null label makes this throw NullPointerException.
        return this == o || (o instanceof PrimaryButtonState && this.label.equals(((PrimaryButtonState) o).label) && this.state == ((PrimaryButtonState) o).state && this.enabled == ((PrimaryButtonState) o).enabled);
    }

    @Override
    public final int hashCode() {
        final int n = this.label.hashCode();
        // Hashes the label, folds in a fixed true value, then adds state and enabled, with each
        // step multiplied by 31.
        return Boolean.hashCode(this.enabled) + (this.state.hashCode() + DataClassHashing.combine(n * 31, 31, true)) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("PrimaryButton(label=").append(this.label)
                .append(", locked=true, state=").append(this.state).append(", enabled=");
        return ComposeHelpers.appendBoolAndGet(append, this.enabled, ")");
    }
}
