/*
 * Holds one mutable boolean, enabled, which starts false as Java fields do.
 */
package app.state2;

public final class Flags {
    public boolean enabled;
}
