/*
 * SyncUtil policy whose active state is a stored flag; it is never multi-select and it accepts
 * every selection, wrapping an index and list in an ItemWrapper.
 */
package app.ui3;

import java.util.List;

public final class DefaultPolicy extends BasePolicy {
    public final boolean enabled;

    public DefaultPolicy(Wrapper wrapper, boolean z) {
        super(wrapper);
        this.enabled = z;
    }

    /**
     * Mask bit 2 drops the list to null and bit 4 makes enabled false; for example, i2 = 0 keeps
     * the list with enabled true, and i2 = 6 gives a null list with enabled false.
     */
    public /* synthetic */ DefaultPolicy(int i, int i2, List list) {
        this(i, (i2 & 2) != 0 ? null : list, (i2 & 4) == 0);
    }

    public DefaultPolicy(int i, List list, boolean z) {
        super(new ItemWrapper(i, list));
        this.enabled = z;
    }

    @Override // app.ui3.SyncUtil
    public final boolean isActive() {
        return this.enabled;
    }

    @Override // app.ui3.SyncUtil
    public final boolean isMultiSelect() {
        return false;
    }

    @Override // app.ui3.SyncUtil
    public final boolean isValidSelection(boolean z, boolean z2) {
        return true;
    }
}
