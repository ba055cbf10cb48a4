// Adapter: h0.y1_2 is androidx.compose.foundation.layout.RowScopeInstance (the release build's name; internal in the library); a is the instance.
package h0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class y1_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private y1_2() {
    }
}
