// Adapter: app.dispatch2.AlignerHolder is an invented name for androidx.compose.foundation.layout.BoxScopeInstance (Modifier.align in a Box).
package app.dispatch2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class AlignerHolder {
    public static final AlignerHolder instance = new AlignerHolder();

    private AlignerHolder() {
    }

    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
