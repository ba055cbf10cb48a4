/*
 * Empty marker interface that declares no methods or constants.
 */
package app.logging;

public interface Tagged {
}
