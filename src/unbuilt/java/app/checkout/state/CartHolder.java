/*
 * Wraps one CheckoutSession in a final field set at construction.
 */
package app.checkout.state;

public final class CartHolder {
  public final CheckoutSession session;

  public CartHolder(CheckoutSession session) {
    this.session = session;
  }
}
