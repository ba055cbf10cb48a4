/*
 * Declares an empty interface that other types implement purely as a tag.
 */
package app.form.ui;

public interface Marker {
}
