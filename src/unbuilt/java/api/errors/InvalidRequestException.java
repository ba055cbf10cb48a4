/*
 * ApiError reporting the type "invalidRequestError", built with the same default-argument mask as
 * ApiErrorException.
 */
package api.errors;

import app.presets.ErrorInfo;

public final class InvalidRequestException extends ApiError {
    @Override
    public final String getErrorType() {
        return "invalidRequestError";
    }

    /**
     * With bit 8 set the message is details.message, or null when details is null; otherwise str2
     * is kept, e.g. mask 2 keeps str2 but drops str.
     */
    public InvalidRequestException(int i, int i2, String str, String str2, Throwable th, ErrorInfo details) {
        if ((i2 & 1) != 0) {
            details = null;
        }
        if ((i2 & 2) != 0) {
            str = null;
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        if ((i2 & 0x10) != 0) {
            th = null;
        }
        super(details, str, i, th, (i2 & 8) != 0 ? details != null ? details.message : null : str2);
    }
}
