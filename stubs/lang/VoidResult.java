// Adapter: lang.VoidResult is kotlin.Unit (an invented name); INSTANCE is the real Unit.
package lang;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
