/*
 * Stateless DurationHandler with no members of its own, shared through one instance.
 */
package app.factory3;

import uf.DurationHandler;

public final class DefaultHandler implements DurationHandler {
    public static final DefaultHandler instance = new DefaultHandler();
}
