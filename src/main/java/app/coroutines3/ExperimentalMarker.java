/*
 * Marker annotation kept at runtime, so code can find it through reflection.
 */
package app.coroutines3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentalMarker {
}
