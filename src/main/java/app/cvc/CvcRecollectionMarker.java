/*
 * Empty marker interface with no members, so implementing it adds no behaviour to a type.
 */
package app.cvc;

public interface CvcRecollectionMarker {
}
