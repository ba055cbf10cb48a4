/*
 * Exposes a no.z0_2 flow and a visibility callback that does nothing by default.
 */
package app.ui3;

public interface VisibilityListener {

    no.z0_2 getFlow();

    default void onVisibilityChanged(boolean isVisible) {
    }
}
