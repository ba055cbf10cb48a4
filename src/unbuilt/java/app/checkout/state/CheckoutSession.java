/*
 * Groups three i_2 values that are set once in the constructor; the pricing argument is typed d_2
 * but stored in an i_2 field.
 */
package app.checkout.state;

import gn.d_2;

import gn.i_2;

public final class CheckoutSession {
  public final i_2 cart;
  public final i_2 pricing;
  public final i_2 shipping;

  public CheckoutSession(i_2 cart, d_2 pricing, i_2 shipping) {
    this.cart = cart;
    this.pricing = pricing;
    this.shipping = shipping;
  }
}
