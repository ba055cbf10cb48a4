/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package app.card;

public interface CardTag {
}
