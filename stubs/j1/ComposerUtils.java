// Adapter: j1.ComposerUtils is an invented name for androidx.compose.runtime top-level functions (Updater, SnapshotState, CompositionLocal).
package j1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

public final class ComposerUtils {

    private ComposerUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return j1.p_2.K(flags);
    }

    /** Updater.set */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composer composer, Object value, Function2 block) {
        j1.p_2.I(composer, value, block);
    }

    /** mutableStateOf with the structural policy */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return j1.p_2.A(value);
    }

    /** CompositionLocalProvider(value, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provide(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
