/*
 * Empty interface: implementing it adds only a type, with no methods.
 */
package app.address;

public interface Restorable {}
