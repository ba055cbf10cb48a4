/*
 * Runs a three-argument suspend block whose body is picked by selector: selector 0 sets a shared
 * boolean flag to true, and any other value calls the drag state's end callback. call builds a
 * fresh block around the same target and the given continuation and runs its body at once, so the
 * result is always Unit and nothing suspends.
 */
package app.backhandler

import continuations.ContinuationHandle
import coroutines.SuspendBlock
import flows.ValueCollector
import functions.TriFunction
import kotlin.jvm.internal.Ref
import scopes.TaskScope
import slider.SliderDragState

class CollectLambda(
    @JvmField val target: Any?,
    continuation: ContinuationHandle?,
    @JvmField val selector: Int,
) : SuspendBlock(3, continuation), TriFunction {

    override fun call(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (selector) {
            0 -> {
                val collector = p1 as ValueCollector
                val cause = p2 as Throwable
                val continuation = p3 as ContinuationHandle
                val block = CollectLambda(target as Ref.BooleanRef, continuation, 0)
                block.invokeSuspend(Unit)
                return Unit
            }
            else -> {
                val scope = p1 as TaskScope
                (p2 as Number).toFloat()
                val continuation = p3 as ContinuationHandle
                val block = CollectLambda(target as SliderDragState, continuation, 1)
                block.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    /**
     * Selector 0 expects a BooleanRef target and any other selector a SliderDragState; a
     * mismatched target throws ClassCastException here.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (selector) {
            0 -> {
                (target as Ref.BooleanRef).element = true
                return Unit
            }
            else -> {
                (target as SliderDragState).onDragEnd.invoke()
                return Unit
            }
        }
    }
}
