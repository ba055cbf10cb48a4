/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package app.payment.ui;

public interface Marker {
}
