/*
 * Mutable box holding one boolean that any code with a reference can read or set.
 */
package app.payment.ui;

public final class FlagHolder {
    public boolean value;
}
