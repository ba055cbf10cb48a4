/*
 * Throwable holding an integer code, a details string and a message that getMessage returns
 * instead of the superclass message.
 */
package app.coroutines;

public final class ChallengeError extends Throwable {
    public final String message;
    public final String details;
    public final Integer code;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public ChallengeError(Integer num, String str, String str2) {
        this.message = str;
        this.code = num;
        this.details = str2;
    }
}
