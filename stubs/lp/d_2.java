// Adapter: lp.d_2 is material-icons-core's androidx.compose.material.icons.filled.PlayArrowKt (the release build's name); c is the icon it caches once built (the library keeps it in a private field).
package lp;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class d_2 {

    public static ImageVector c;

    private d_2() {
    }
}
