/*
 * Adapts a suspending step that takes only a continuation into a two-argument coroutine block.
 * invoke casts the first argument, creates a fresh runner bound to the completion and starts it.
 * The step then receives the runner itself as its continuation. If the step suspends, the marker
 * is returned, and the later resume reaches the label 1 branch, which rethrows any failure. Kinds
 * 0 and 2 behave alike and end with Unit, while kind 1 hands back the step's result.
 */
package app.ui2

import concurrency.WorkScope
import continuation.Resumable
import functions.Callback2
import kotlin.jvm.functions.Function1
import linkdata.StateUpdate
import results.ResultChecks
import suspending.SuspendBlock
import suspension.SuspendSignal

class SuspendBlockRunner(
    val step: Function1<Any?, Any?>,
    completion: Resumable?,
    val kind: Int,
) : SuspendBlock(2, completion), Callback2 {
    /**
     * 0 before the step starts and 1 after; other values make invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * The value argument is dropped; only step and kind carry over to the new runner with the
     * given completion.
     */
    override fun create(value: Any?, completion: Resumable?): Resumable {
        when (kind) {
            0 -> return SuspendBlockRunner(step, completion, 0)
            1 -> return SuspendBlockRunner(step, completion, 1)
            else -> return SuspendBlockRunner(step, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as WorkScope?, p2 as Resumable?) as SuspendBlockRunner).invokeSuspend(Unit)
            1 -> return (create(p1 as StateUpdate?, p2 as Resumable?) as SuspendBlockRunner).invokeSuspend(Unit)
            else -> return (create(p1 as WorkScope?, p2 as Resumable?) as SuspendBlockRunner).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val phase = SuspendSignal.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        // Set before calling the step, so a resume lands in the label 1 branch and
                        // does not run the step twice.
                        label = 1
                        if (step.invoke(this) == phase) {
                            return phase
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p1)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val phase = SuspendSignal.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        label = 1
                        val result = step.invoke(this)
                        if (result == phase) {
                            return phase
                        }
                        // Kind 1 returns the step's immediate result, and after a resume returns
                        // the resumed value p1, so the caller sees the step's outcome either way.
                        return result
                    }
                    1 -> ResultChecks.throwOnFailure(p1)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return p1
            }
            else -> {
                val phase = SuspendSignal.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        label = 1
                        if (step.invoke(this) == phase) {
                            return phase
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p1)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
