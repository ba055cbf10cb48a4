/*
 * Wraps a DelegatingHolder in a final printer field set at construction.
 */
package app.checkout.state;

import app.util.DelegatingHolder;

public final class ReceiptHolder {
  public final DelegatingHolder printer;

  public ReceiptHolder(DelegatingHolder printer) {
    this.printer = printer;
  }
}
