// Adapter: t1.e_2 is androidx.compose.runtime.internal.ComposableLambdaKt (the release build's name); e is rememberComposableLambda, tracked.
package t1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class e_2 {

    private e_2() {
    }

    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
