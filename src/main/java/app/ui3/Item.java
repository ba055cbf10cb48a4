/*
 * Empty interface that declares no methods for its implementers to provide.
 */
package app.ui3;

public interface Item {
}
