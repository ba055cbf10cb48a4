/*
 * Serializable value type holding a live-mode flag and two byte counters, one per direction.
 * equals, hashCode and toString all use exactly these three fields. A static helper checks a
 * string against a fixed set of characters.
 */
package messaging.transform;

import crypto.core.KeyFormat;

import text.format.DataClassStringBuilder;
import text.util.ParseUtils;
import text.util.StringUtils;

public final class DefaultMessageTransformer implements MessageTransformer {
    /**
     * Static, so it takes no part in equals, hashCode or toString.
     */
    public static final KeyFormat defaultValue = KeyFormat.DEFAULT;
    public final boolean isLiveMode;
    /**
     * The counters are mutable and feed hashCode, so changing one on an instance held in a
     * hash-based collection makes it unfindable there.
     */
    public byte counterSdkToAcs;
    public byte counterAcsToSdk;

    public DefaultMessageTransformer(final boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
        this.counterSdkToAcs = 0;
        this.counterAcsToSdk = 0;
    }

    // False when the value ends with '=' or contains a space, '+', a line break or '/'.
    public static boolean isUrlSafeEncoded(final String value) {
        // For example "ab-c_d" returns true, while "abcd==" returns false because of its trailing
        // '='.
        return !ParseUtils.endsWith(value, "=", false) && !StringUtils.contains(value, " ", false)
                && !StringUtils.contains(value, "+", false) && !StringUtils.contains(value, "\n", false)
                && !StringUtils.contains(value, "/", false);
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof DefaultMessageTransformer)) return false;

        final DefaultMessageTransformer transformer = (DefaultMessageTransformer) object;

        if (this.isLiveMode != transformer.isLiveMode) return false;
        if (this.counterSdkToAcs != transformer.counterSdkToAcs) return false;
        return this.counterAcsToSdk == transformer.counterAcsToSdk;
    }

    @Override
    public int hashCode() {
        // Starts from the flag's hash and folds in each counter with multiplier 31, in the same
        // order equals compares them.
        int hash = Boolean.hashCode(isLiveMode);
        hash = 31 * hash + Byte.hashCode(counterSdkToAcs);
        hash = 31 * hash + Byte.hashCode(counterAcsToSdk);
        return hash;
    }

    @Override
    public String toString() {
        return DataClassStringBuilder.appendAndClose(new StringBuilder("DefaultMessageTransformer(isLiveMode=").append(isLiveMode)
                .append(", counterSdkToAcs=").append(counterSdkToAcs).append(", counterAcsToSdk="), counterAcsToSdk, ")");
    }
}
