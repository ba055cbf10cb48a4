/*
 * Error screen state that carries a message and an offline flag, with value equality over both
 * fields.
 */
package app.budget2;

public final class ErrorState extends UiState {
    public final String message;
    public final boolean isOffline;

    public ErrorState(String errorMessage, boolean isOfflineError) {
        this.message = errorMessage;
        this.isOffline = isOfflineError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        // message must be non-null, because both this method and hashCode call methods on it.
        return this.message.equals(errorState.message) && this.isOffline == errorState.isOffline;
    }

    @Override
    public final int hashCode() {
        // For a message hash h, an offline error hashes to 31h + 1231 and an online one to 31h +
        // 1237.
        return Boolean.hashCode(this.isOffline) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ", isOffline=" + this.isOffline + ")";
    }
}
