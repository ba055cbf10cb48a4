// Adapter: g0.a_2 is Compose's internal precondition helper (androidx.compose.ui.internal.InlineClassHelperKt); only d is called.
package g0;

public final class a_2 {
    private a_2() {
    }

    public static Void d(String message) {
        return androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }
}
