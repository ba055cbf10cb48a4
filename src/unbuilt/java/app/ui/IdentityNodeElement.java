/*
 * Singleton node element that compares only by identity. Each g call creates a fresh SyncRunnable
 * node, and h makes no change to the node it is given.
 */
package app.ui;

public final class IdentityNodeElement extends z2.y0_2 {
    public static final IdentityNodeElement instance = new IdentityNodeElement();

    private IdentityNodeElement() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the single instance equals itself, which matches the identity hash below.
        return obj == this;
    }

    @Override
    public final z1.p_2 g() {
        return new SyncRunnable();
    }

    @Override
    public final void h(z1.p_2 node) {
        SyncRunnable syncNode = (SyncRunnable) node;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
