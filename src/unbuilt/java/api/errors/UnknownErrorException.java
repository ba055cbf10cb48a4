/*
 * ApiError whose reported type comes from the caller, falling back to "unknown" when the type is
 * null.
 */
package api.errors;

import app.presets.ErrorInfo;

public final class UnknownErrorException extends ApiError {
    public final String errorMessage;
    public final String type;

    @Override
    public final String getErrorType() {
        String str = this.type;
        return str == null ? "unknown" : str;
    }

    /**
     * Delegates with nulls for the three optional strings.
     */
    public UnknownErrorException(String str, String str2) {
        this(str, str2, null, null, null);
    }

    public UnknownErrorException(String str, String str2, String str3, String str4, String str5) {
        // The optional strings go into a new ErrorInfo in the order str5, str3, then str4.
        super(0, 14, null, str, null, new ErrorInfo(str5, str3, 234, str4));
        this.errorMessage = str;
        this.type = str2;
    }
}
