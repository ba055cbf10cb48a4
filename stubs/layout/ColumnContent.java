// Adapter: layout.ColumnContent is an invented name for androidx.compose.foundation.layout.ColumnScopeInstance.
package layout;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class ColumnContent {

    public static final ColumnScope instance = ColumnScopeInstance.INSTANCE;

    private ColumnContent() {
    }
}
