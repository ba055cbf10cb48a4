// Adapter: j1.p_2 is Compose runtime's MonotonicFrameClock file facade under its obfuscated name.
package j1

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext

object p_2 {
    @OptIn(ExperimentalComposeApi::class)
    fun v(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

suspend fun <R> MonotonicFrameClock.N(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
