/*
 * Holds one shared empty result in the static INSTANCE field.
 */
package app.checkout.state;

public final class EmptyCheckoutResult {
  public static final EmptyCheckoutResult INSTANCE = new EmptyCheckoutResult();
}
