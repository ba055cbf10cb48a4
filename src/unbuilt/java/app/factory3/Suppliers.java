/*
 * Shared suppliers: primary yields DefaultSettings, secondary a fresh SyncConfig each call.
 */
package app.factory3;

public abstract class Suppliers {
    public static final InstanceSupplier primary = new InstanceSupplier(1);
    public static final InstanceSupplier secondary = new InstanceSupplier(2);
}
