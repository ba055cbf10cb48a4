// Adapter: im.c_2 is the release build's outlined Compose helpers: u writes a node's composite key hash and runs its reuse hook, q draws a Spacer of a height and gives the next modifier at a width fraction, b draws one and gives a text size.
package im

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** Updater.set(composer, keyHash, setKey), then Updater.init(hookComposer, hook) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(keyHash: Int, composer: Composer, setKey: Any, hookComposer: Composer, hook: Any) {
        j1.p_2.I(composer, keyHash, setKey as Function2<Any?, Any?, Unit>)
        // E applies the hook on every pass, where Updater.init applies it only while inserting.
        j1.p_2.E(hookComposer, hook as Function1<Any?, Unit>)
    }

    /** Spacer(modifier.height(height.dp)) with the caller's composer, then next.fillMaxWidth(fraction) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(modifier: Modifier, height: Float, composer: Composer, next: Modifier, fraction: Float): Modifier {
        val spacer: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
        (spacer as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return next.fillMaxWidth(fraction)
    }

    /** Spacer(modifier.height(height.dp)) with the caller's composer, then size.sp as a packed long */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, height: Float, composer: Composer, size: Int): Long {
        val spacer: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
        (spacer as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return q4.m_2.t(size)
    }
}
