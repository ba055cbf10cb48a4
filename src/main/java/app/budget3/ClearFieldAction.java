/*
 * Callback that writes a fixed string into a Compose state when invoked, but only while the field
 * is neither disabled nor read-only; it always returns Unit.
 */
package app.budget3;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ClearFieldAction implements Function0 {
    public final boolean disabled;
    public final boolean readOnly;
    public final String value;
    public final MutableState state;

    public ClearFieldAction(boolean z, boolean z2, String str, MutableState mutableState) {
        this.disabled = z;
        this.readOnly = z2;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Either flag alone blocks the write, so the state keeps its current value.
        if (!this.disabled && !this.readOnly) {
            this.state.setValue(this.value);
        }
        return Unit.INSTANCE;
    }
}
