/*
 * Implements small two-argument suspend blocks as a hand-written state machine. invoke builds a
 * fresh task bound to the caller's continuation and passes it the stored argument; for variants 1
 * to 3 it also takes p2 as the receiver. It then starts the task with invokeSuspend. In state 0,
 * invokeSuspend moves label to 1, makes the block's single call, and returns COROUTINE_SUSPENDED
 * if that call suspends; in state 1 it only rethrows a failure. Variants 0 and 4 run a
 * ScopeCallback on a host's scope, 1 and 2 send an event to an EventSink, and 3 hands the receiver
 * to a stored block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import android.os.Bundle
import app.events.BundleEvent
import app.events.EventSink
import app.events.TextEvent
import app.host.HostElement
import app.host.HostNode
import app.tree.Node
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend blocks share this class; variant selects the block that runs.
class SuspendTask : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once the call has been started; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    /**
     * Set by the first constructor for variants 0 and 4. For 1 to 3, invoke assigns it from p2
     * after construction, and variant 3 clears it before calling its block.
     */
    @JvmField
    var receiver: Any? = null

    @JvmField
    val argument: Any?

    constructor(node: Node?, callback: ScopeCallback?, completion: Continuation<Any?>?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.receiver = node
        this.argument = callback
    }

    /**
     * Leaves receiver null, so invoke must assign it before starting the task.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.argument = argument
    }

    /**
     * p1 is ignored and p3 must be the continuation. Building a new task per call keeps each
     * call's label and receiver apart from this instance and from other calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as Continuation<Any?>
        return when (variant) {
            0 -> SuspendTask(receiver as HostNode, argument as ScopeCallback, completion, 0)
                .invokeSuspend(Result.success(Unit))
            1 -> {
                val task = SuspendTask(argument as Bundle, completion, 1)
                task.receiver = p2
                task.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val task = SuspendTask(argument as String, completion, 2)
                task.receiver = p2
                task.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val task = SuspendTask(argument as Function2<*, *, *>, completion, 3)
                task.receiver = p2
                task.invokeSuspend(Result.success(Unit))
            }
            else -> SuspendTask(receiver as HostElement, argument as ScopeCallback, completion, 4)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = (receiver as HostNode).scope as HostScope
                        val callback = argument as ScopeCallback
                        // label moves to 1 before the call, so a later resume through
                        // invokeSuspend takes the state 1 path instead of calling again.
                        label = 1
                        // If the callback completes without suspending, control falls through and
                        // the task returns Unit at once.
                        if (callback.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val sink = receiver as EventSink
                        val bundle = argument as Bundle
                        label = 1
                        if (sink.send(BundleEvent(bundle), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val sink = receiver as EventSink
                        val text = argument as String
                        label = 1
                        if (sink.send(TextEvent(text), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                val value = receiver
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val block = argument as Function2<Any?, Any?, Any?>
                        // The value was already copied into a local, so clearing the field drops
                        // this task's reference to it before the block runs.
                        receiver = null
                        label = 1
                        // The block's return value becomes the task's result as is, including
                        // COROUTINE_SUSPENDED, so no separate suspension check is needed here.
                        block.invoke(value, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        // On resume, the value passed in becomes the result, whereas the other
                        // variants return Unit.
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Same steps as variant 0, but the scope comes from a HostElement.
                        val scope = (receiver as HostElement).scope as HostScope
                        val callback = argument as ScopeCallback
                        label = 1
                        if (callback.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
