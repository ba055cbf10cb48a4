/*
 * Two shared PaymentConfiguration constants, built with 1 for enabled and 0 for disabled.
 */
package app.presets;

public final class Presets {

    public static final PaymentConfiguration enabled = new PaymentConfiguration(1);

    public static final PaymentConfiguration disabled = new PaymentConfiguration(0);
}
