// Adapter: a1.f_2.s is the release build's outlined write of the composite key hash into a new or changed node.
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
}
