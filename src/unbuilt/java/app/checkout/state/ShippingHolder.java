/*
 * Wraps an IntegrationType in a final rates field set at construction.
 */
package app.checkout.state;

import app.forms.IntegrationType;

public final class ShippingHolder {
  public final IntegrationType rates;

  public ShippingHolder(IntegrationType rates) {
    this.rates = rates;
  }
}
