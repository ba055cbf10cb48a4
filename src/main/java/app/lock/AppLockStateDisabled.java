/*
 * A single shared lock-state instance in field a; the private constructor prevents any other
 * instance.
 */
package app.lock;

/**
 * The lock-state singleton that AppLockStateSetter writes into its state (the state's doc names the kinds).
 */
public final class AppLockStateDisabled extends AppLockState
{
    public static final AppLockStateDisabled a = new AppLockStateDisabled();

    private AppLockStateDisabled() {
    }
}
