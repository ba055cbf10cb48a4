// Adapter: a1.f_2.s is the release build's outlined write of the composite key hash into a new or changed node; n is kotlin.jvm.internal.Intrinsics.stringPlus.
package a1;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class f_2 {
    private f_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(int hash, Composer composer, int value, Function2 setHash) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setHash);
    }

    /** Intrinsics.stringPlus: the string (or "null") followed by the other value's string */
    public static String n(String first, Object second) {
        return first + second;
    }
}
