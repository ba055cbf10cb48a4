/*
 * Two fixed instances act as distinct identity values; with no fields and no equals override,
 * compare them with ==.
 */
package app.cvc;

public final class CvcRecollectionSentinel {
    public static final CvcRecollectionSentinel primary = new CvcRecollectionSentinel();
    public static final CvcRecollectionSentinel secondary = new CvcRecollectionSentinel();

    public CvcRecollectionSentinel() {
    }
}
