// Adapter: j1.ComposerUtils is an invented name for androidx.compose.runtime top-level function updateChangedFlags (through j1.p_2.K).
package j1;

public final class ComposerUtils {

    private ComposerUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return j1.p_2.K(flags);
    }
}
