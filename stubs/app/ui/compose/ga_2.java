// Adapter: app.ui.compose.ga_2 is androidx.compose.material3.TypographyKt (the release build's name); a is LocalTypography.
package app.ui.compose;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ga_2 {

    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private ga_2() {
    }
}
