// Adapter: composelambda.ComposableLambda2 is an invented name for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda.
package composelambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambda2 {

    private ComposableLambda2() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
