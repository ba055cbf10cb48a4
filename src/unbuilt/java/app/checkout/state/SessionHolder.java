/*
 * Wraps one CheckoutSession in a final field set at construction.
 */
package app.checkout.state;

public final class SessionHolder {
  public final CheckoutSession session;

  public SessionHolder(CheckoutSession session) {
    this.session = session;
  }
}
