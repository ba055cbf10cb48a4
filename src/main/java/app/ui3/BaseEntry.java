/*
 * Empty abstract base class; subclasses inherit no fields or methods from it.
 */
package app.ui3;

public abstract class BaseEntry {
}
