/*
 * Value type carrying one flag, selectsFirstOptionAsDefault, with equality, hash and text based
 * only on that flag; ThemeSource's default option is an instance with the flag true.
 */
package app.ui3;

public final class SelectionMode implements CreateMsiExpenseContinuation {
    public final boolean selectsFirstOptionAsDefault;

    public SelectionMode(boolean z) {
        this.selectsFirstOptionAsDefault = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionMode)) {
            return false;
        }
        SelectionMode selectionMode = (SelectionMode) other;
        return this.selectsFirstOptionAsDefault == selectionMode.selectsFirstOptionAsDefault;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.selectsFirstOptionAsDefault);
    }

    public final String toString() {
        return "Full(selectsFirstOptionAsDefault=" + this.selectsFirstOptionAsDefault + ")";
    }
}
