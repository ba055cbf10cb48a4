// Adapter: material.ShapeLocals is an invented name for material3's LocalShapes.
package material;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocal;

public final class ShapeLocals {

    public static final CompositionLocal<Shapes> shapes = ShapesKt.getLocalShapes();

    private ShapeLocals() {
    }
}
