// Adapter: runtime.ComposerEmpty is an invented name for androidx.compose.runtime.Composer.Companion's Empty sentinel.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {

    public static final Object empty = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
