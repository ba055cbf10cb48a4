/*
 * Empty abstract base with only a no-argument constructor and no state.
 */
package app.lock;

public abstract class AppLockState
{
    public AppLockState() {
    }
}
