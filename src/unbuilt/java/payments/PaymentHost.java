/*
 * Subinterface of Host that adds no members of its own.
 */
package payments;

import app.core.Host;

public interface PaymentHost extends Host {
}
