/*
 * Immutable pair of a ComponentProvider and an int key, both fixed at construction.
 */
package app.di2;

public final class ProviderSlot {
    public final ComponentProvider singletonImpl;
    public final int key;

    public ProviderSlot(ComponentProvider singletonImpl, int key) {
        this.key = key;
        this.singletonImpl = singletonImpl;
    }

}
