/*
 * Empty marker interface; RecomposeLambda casts its first slot to this type for kind 0.
 */
package app.compose;

public interface UiMarker {
}
