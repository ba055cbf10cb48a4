/*
 * Immutable snapshot of the lock settings: whether the lock is on, its LockTimeout, the biometric
 * shortcut switch and whether a PIN exists. equals and hashCode both cover all four fields, and
 * toString prints each of them by name.
 */
package app.lock;

import app.lock2.LockTimeout;
import t6.DataClassHashing;

public final class AppLockUiState
{
    public final boolean enabled;

    public final LockTimeout timeout;

    public final boolean biometricShortcutEnabled;

    public final boolean hasPin;

    /**
     * No argument is checked. A null timeout is stored, but hashCode then throws when it
     * dereferences it.
     */
    public AppLockUiState(boolean enabled, LockTimeout timeout, boolean biometricShortcutEnabled, boolean hasPin)
    {
        this.enabled = enabled;

        this.timeout = timeout;

        this.biometricShortcutEnabled = biometricShortcutEnabled;

        this.hasPin = hasPin;
    }

    /** The fingerprint shortcut under the name the lock settings sheet reads. */
    public final boolean getBiometricEnabled()
    {
        return biometricShortcutEnabled;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AppLockUiState)) {
            return false;
        }

        AppLockUiState other = (AppLockUiState) obj;

        if (this.enabled != other.enabled) {
            return false;
        }

        // timeout is compared by reference, so two distinct LockTimeout instances make states
        // unequal even if they look alike.
        if (this.timeout != other.timeout) {
            return false;
        }

        if (this.biometricShortcutEnabled != other.biometricShortcutEnabled) {
            return false;
        }

        return this.hasPin == other.hasPin;
    }

    @Override
    public final int hashCode()
    {
        // Example: enabled true (Boolean hash 1231) and a timeout hash of 5 give (5 + 1231 * 31) *
        // 31 = 38166 * 31 = 1183146 before the biometric flag is mixed in.
        int i = (this.timeout.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31;

        int biometricHash = DataClassHashing.e(i, 31, this.biometricShortcutEnabled);

        // hasPin's Boolean hash is added last with no further multiply.
        return Boolean.hashCode(this.hasPin) + biometricHash;
    }

    @Override
    public final String toString()
    {
        return "AppLockUiState(enabled=" + this.enabled + ", timeout=" + this.timeout + ", biometricShortcutEnabled=" + this.biometricShortcutEnabled + ", hasPin=" + this.hasPin + ")";
    }
}
