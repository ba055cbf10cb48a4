/*
 * Wraps a KeyValueStore in a final field fixed at construction.
 */
package app.checkout.state;

import storage.KeyValueStore;

public final class CheckoutHolder {
  public final KeyValueStore store;

  public CheckoutHolder(KeyValueStore store) {
    this.store = store;
  }
}
