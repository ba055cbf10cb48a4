// Adapter: composelambda.ComposableLambda2 is an invented name for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda.
package composelambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambda2 {

    private ComposableLambda2() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // A Kotlin composable lambda literal is already remembered as one; wrapping it again would
        // hand the runtime a block whose arity check fails.
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        // Always tracked, since this signature takes no tracked flag.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
