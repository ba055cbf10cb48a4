// Adapter: graphics.ColorValues is an invented name for androidx.compose.ui.graphics.Color's value helpers, colors as packed longs.
package graphics;

public final class ColorValues {
    /** The value the release build's hashCode bodies read before hashing colors; they never use it. */
    public static final int MARKER = 0;

    private ColorValues() {
    }

    /** Color.equals-impl0: two packed colors are the same color when their bits are equal. */
    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
