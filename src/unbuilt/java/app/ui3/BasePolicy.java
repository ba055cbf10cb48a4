/*
 * Abstract SyncUtil base holding a Wrapper delegate; isActive returns false unless a subclass
 * overrides it, and the final isValid always returns false.
 */
package app.ui3;

public abstract class BasePolicy implements SyncUtil {
    public final Wrapper delegate;

    public BasePolicy(Wrapper wrapper) {
        this.delegate = wrapper;
    }

    @Override // app.ui3.SyncUtil
    public final Wrapper getDelegate() {
        return this.delegate;
    }

    @Override // app.ui3.SyncUtil
    public boolean isActive() {
        return false;
    }

    @Override // app.ui3.SyncUtil
    public final boolean isValid() {
        return false;
    }
}
