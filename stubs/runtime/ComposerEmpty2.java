// Adapter: runtime.ComposerEmpty2 is an invented name for androidx.compose.runtime.Composer.Companion's Empty sentinel.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty2 {

    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = EMPTY;

    private ComposerEmpty2() {
    }
}
