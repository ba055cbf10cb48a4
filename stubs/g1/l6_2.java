// Adapter: g1.l6_2 is androidx.compose.material3.ShapesKt (the release build's name); a is LocalShapes.
package g1;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocal;

public final class l6_2 {

    public static final CompositionLocal<Shapes> a = ShapesKt.getLocalShapes();

    private l6_2() {
    }
}
