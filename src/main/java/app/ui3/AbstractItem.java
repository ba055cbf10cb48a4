/*
 * Abstract base that implements Item and declares no members of its own.
 */
package app.ui3;

public abstract class AbstractItem implements Item {
}
