/*
 * Immutable value that pairs whether onboarding is completed with whether the user is registered;
 * equality and hashing cover both flags.
 */
package app.di2;

public final class StartupState {
    public final boolean onboardingCompleted;
    public final boolean isRegistered;

    public StartupState(boolean onboardingCompleted, boolean isRegistered) {
        this.onboardingCompleted = onboardingCompleted;
        this.isRegistered = isRegistered;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartupState)) {
            return false;
        }
        StartupState other = (StartupState) o;
        if (onboardingCompleted != other.onboardingCompleted) {
            return false;
        }
        return isRegistered == other.isRegistered;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So (true, false) hashes to 1231
        // * 31 + 1237 = 39398, while (false, true) gives 39578.
        int result = Boolean.hashCode(onboardingCompleted) * 31;
        return Boolean.hashCode(isRegistered) + result;
    }

    @Override
    public final String toString() {
        return "StartupState(onboardingCompleted=" + onboardingCompleted + ", isRegistered=" + isRegistered + ")";
    }
}
