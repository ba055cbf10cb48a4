/*
 * Throwable holding a message, a string code, details and a cause, all fixed at construction.
 * getMessage and getCause return these fields rather than the values stored by Throwable itself.
 */
package app.coroutines;

public final class ChallengeException extends Throwable {
    public final String message;
    public final String code;
    public final String details;
    public final Throwable cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * Takes its message from the wrapped throwable and leaves code and details null, so th must
     * not be null.
     */
    public ChallengeException(Throwable th) {
        this(th.getMessage(), null, null, th);
    }

    public ChallengeException(String str, String str2, String str3, Throwable th) {
        this.message = str;
        this.code = str2;
        this.details = str3;
        this.cause = th;
    }
}
