// Adapter: app.ui.compose.l3_2 is androidx.compose.material3.MaterialThemeKt (the release build's name); b is MaterialTheme(colorScheme, shapes, typography, content).
package app.ui.compose;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class l3_2 {

    private l3_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        // Mask 0 is passed, so the given colorScheme, shapes and typography always replace
        // MaterialTheme's defaults.
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 0);
    }
}
