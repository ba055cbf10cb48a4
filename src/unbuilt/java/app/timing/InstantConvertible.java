/*
 * A value that can be turned into an Instant; EpochSecondNanos implements it.
 */
package app.timing;

public interface InstantConvertible {
   Instant toInstant();
}
