/*
 * ApiError reporting the type "connectionError", built from only a message and a cause. It also
 * exposes, as shared static constants, a set of four parameter names and a list of ten key
 * prefixes.
 */
package api.errors;

import java.util.List;
import java.util.Set;

import lists.CollectionUtils;
import sets.SetFactory;

public final class ConnectionException extends ApiError {
    public static final Set sensitiveKeys = SetFactory.of(new String[]{"key", "client_secret", "ephemeral_key",
            "legacy_customer_ephemeral_key"});
    public static final List keyPrefixes = CollectionUtils.asList(new String[]{"ek_live_", "ek_test_", "pk_live_",
            "pk_test_", "sk_live_", "sk_test_", "uk_live_", "uk_test_", "rk_live_", "rk_test_"});

    @Override
    public final String getErrorType() {
        return "connectionError";
    }

    public ConnectionException(String str, Throwable th) {
        // Passes a fixed zero, mask 7 and nulls for the remaining ApiError arguments.
        super(0, 7, null, str, th, null);
    }
}
