// Adapter: a1.w6_2 is androidx.compose.material.TextKt (the release build's name); a is ProvideTextStyle(style, content).
package a1;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class w6_2 {
    private w6_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
