// Adapter: a1.y6 is androidx.compose.material.TypographyKt (the release build's name); b is LocalTypography.
package a1;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class y6 {
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    private y6() {
    }
}
