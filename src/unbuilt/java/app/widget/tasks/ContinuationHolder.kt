/*
 * Acts as a coroutine context element that pairs a shared slot for one parked continuation with a
 * channel of two-argument functions. The submit method fills the slot with the newest caller
 * before it offers that caller's block.
 */
package app.widget.tasks

import handlers.ChannelCancelHandler
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

class ContinuationHolder(
    val pending: AtomicReference<CancellableContinuation<Nothing>?>,
    val channel: Channel<Function2<*, *, *>>,
) : CoroutineContext.Element {

    // Sends the block and suspends until cancelled; a newer call cancels the one before it.
    suspend fun submit(block: Function2<*, *, *>): Nothing = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(ChannelCancelHandler(12, channel))
        // The swap is atomic, so only the continuation it displaces is cancelled, with no cause
        // given.
        pending.getAndSet(continuation)?.cancel(null)
        // trySend never suspends; if the channel cannot take the block, it is dropped and the
        // result is ignored.
        channel.trySend(block)
    }

    override val key: CoroutineContext.Key<*>
        get() = HolderKey
}
