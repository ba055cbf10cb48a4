// Adapter: the extension member the release build's j1.p_2 facade callers use on MonotonicFrameClock (see p_2.java).
package j1

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.withFrameNanos

suspend fun <R> MonotonicFrameClock.N(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
