/*
 * Packs seven suspend lambdas into one class: kind picks the body, and target holds the value that
 * body captured. invoke builds a fresh task through create, which stores the first argument as
 * scope, then starts it with invokeSuspend. Each resumption re-enters invokeSuspend, which reads
 * state to find where to continue and writes state and scope before every suspending call. A body
 * returns the suspension marker while it waits, and Unit or a result value when it finishes.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import app.sync2.u3
import mn.Continuation
import nn.CoroutineSingletons
import on.h_2
import xn.d_2

/**
 * target is cast back to a kind-specific type in create and again inside each branch, so a target
 * of the wrong type fails with ClassCastException when the task is created or run.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    @JvmField val target: Any,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : h_2(2, completion), d_2<Any?, Any?, Any?> {

    /**
     * Receiver scope handed over by create and carried across suspensions; kinds 0, 2, 4 and 5 set
     * it to null before their last suspending call.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Resume point, 0 on first entry and raised before each suspending call; a value the branch
     * has no case for throws IllegalStateException.
     */
    @JvmField
    var state = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            // A fresh task per call lets one instance be started many times; any kind other than 0
            // to 5 falls through to kind 6.
            0 -> SuspendTask(target as View, completion, 0)
            1 -> SuspendTask(target as b0.k, completion, 1)
            2 -> SuspendTask(target as g1.j2_2, completion, 2)
            3 -> SuspendTask(target as t2.m_2, completion, 3)
            4 -> SuspendTask(target as Function1<f2.b_2, Unit>, completion, 4)
            5 -> SuspendTask(target as xn.a_2<*>, completion, 5)
            6 -> SuspendTask(target as o0.w_2, completion, 6)
            else -> SuspendTask(target as o0.w_2, completion, 6)
        }.apply { scope = value }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val res = create(p1, p2 as Continuation<Any?>)
        val out = (res as SuspendTask).invokeSuspend(Unit)
        // Kind 6 either suspends or throws, so its result is reported as the marker directly.
        return if (kind == 6) CoroutineSingletons.COROUTINE_SUSPENDED else out
    }

    // Each kind is a hand-written state machine; state holds the step to resume at.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = state
        var current = result
        return when (kind) {
            0 -> {
                // Yields the view itself, then, for a ViewGroup, everything from the nested iterator.
                val receiver = target as View
                // Label 0 emits receiver through scope.b and suspends; label 1 ends for a plain
                // View, otherwise hands a nested iterator built from receiver to scope's fields o,
                // m and p and suspends again; label 2 finishes.
                when (label) {
                    0 -> {
                        d8.s_2.G(current)
                        val scope = scope as go.l
                        this.scope = scope
                        state = 1
                        scope.b(receiver, this)
                    }
                    1 -> {
                        val scope = scope as go.l
                        d8.s_2.G(current)
                        if (receiver !is ViewGroup) {
                            return Unit
                        }
                        this.scope = null
                        state = 2
                        val nestedIterator = d0_2(x0_2(0, receiver))
                        // An empty nested iterator ends the sequence at once instead of
                        // suspending.
                        if (!nestedIterator.n.hasNext()) {
                            return Unit
                        }
                        scope.o = nestedIterator
                        scope.m = 2
                        scope.p = this
                    }
                    2 -> {
                        d8.s_2.G(current)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                suspended
            }
            1 -> {
                val holder = target as b0.k
                val scope: t2.k0_2
                when (label) {
                    0 -> {
                        d8.s_2.G(current)
                        scope = this.scope as t2.k0_2
                        this.scope = scope
                        state = 1
                        // u3.b with 2 yields a first t2.u_2 whose a and c seed holder.h and
                        // holder.b before event waiting starts.
                        current = u3.b(scope, this, 2)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    // Label 1 resumes with the value from u3.b and still seeds holder; label 2
                    // resumes with an event from scope.b and goes straight to the loop.
                    1, 2 -> {
                        scope = this.scope as t2.k0_2
                        d8.s_2.G(current)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label != 2) {
                    val first = current as t2.u_2
                    holder.h = first.a
                    holder.b = first.c
                    this.scope = scope
                    state = 2
                    current = scope.b(t2.m_2.Main, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // Keeps holder on a change whose d flag is set, preferring the one it already follows.
                do {
                    val all = (current as t2.l).a as List<t2.u_2>
                    val candidates = all.filter { it.d }
                    val same = candidates.firstOrNull { t2.t_2.e(it.a, holder.h) }
                    // If holder.h is 9 and t2.t_2.e matches a flagged candidate to 9, that one is
                    // kept even when other candidates are flagged; with no match, jn.l.z0 picks
                    // from the flagged list.
                    val chosen = same ?: jn.l.z0(candidates) as t2.u_2?
                    if (chosen != null) {
                        holder.h = chosen.a
                        holder.b = chosen.c
                    }
                    // Once no change has d set, holder.h becomes -1 and the coroutine ends instead
                    // of waiting for more events.
                    if (candidates.isEmpty()) {
                        holder.h = -1L
                        return Unit
                    }
                    this.scope = scope
                    state = 2
                    current = scope.b(t2.m_2.Main, this)
                } while (current !== suspended)
                suspended
            }
            2 -> {
                // Label 2 arrives with the result of u3.i; labels 0 and 1 first run u3.b with 1,
                // then u3.i with Initial.
                if (label == 2) {
                    d8.s_2.G(current)
                } else {
                    val scope: t2.k0_2
                    when (label) {
                        0 -> {
                            d8.s_2.G(current)
                            scope = this.scope as t2.k0_2
                            this.scope = scope
                            state = 1
                            current = u3.b(scope, this, 1)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            scope = this.scope as t2.k0_2
                            d8.s_2.G(current)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    this.scope = null
                    state = 2
                    current = u3.i(scope, t2.m_2.Initial, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // A null result from u3.i ends without calling target.
                if (current != null) {
                    (target as g1.j2_2).invoke()
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        d8.s_2.G(current)
                        val scope = this.scope as t2.k0_2
                        state = 1
                        // The result of u3.i is returned as it is, suspension marker included;
                        // label 1 returns the resumed value.
                        current = u3.i(scope, target as t2.m_2, this)
                    }
                    1 -> d8.s_2.G(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                current
            }
            4 -> {
                if (label == 2) {
                    d8.s_2.G(current)
                } else {
                    val scope: t2.k0_2
                    when (label) {
                        0 -> {
                            d8.s_2.G(current)
                            scope = this.scope as t2.k0_2
                            this.scope = scope
                            state = 1
                            current = q3.m_2.b(scope, this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            scope = this.scope as t2.k0_2
                            d8.s_2.G(current)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val first = current as t2.u_2
                    // first.a() runs before target receives an f2.b_2 built from first.c; u3.i
                    // with Main then waits for the ending value.
                    first.a()
                    (target as Function1<f2.b_2, Unit>).invoke(f2.b_2(first.c))
                    this.scope = null
                    state = 2
                    u3.a
                    current = u3.i(scope, t2.m_2.Main, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // A null ending value skips the final a() call.
                val end = current as t2.u_2?
                end?.a()
                Unit
            }
            5 -> {
                // scope is read before the label check; on resume it is already null, which the
                // nullable cast allows because label 1 never uses it.
                val scope = this.scope as t2.k0_2?
                when (label) {
                    0 -> {
                        d8.s_2.G(current)
                        this.scope = null
                        state = 1
                        current = scope!!.b(t2.m_2.Main, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> d8.s_2.G(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // target runs only when the event's f field equals 1; any other value ends without
                // calling it.
                if ((current as t2.l).f == 1) {
                    (target as xn.a_2<*>).invoke()
                }
                Unit
            }
            else -> {
                val scope: t2.k0_2
                when (label) {
                    0 -> {
                        d8.s_2.G(current)
                        scope = this.scope as t2.k0_2
                        this.scope = scope
                        state = 1
                        current = scope.b(t2.m_2.Initial, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = this.scope as t2.k0_2
                        d8.s_2.G(current)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reports every event to target until the coroutine is cancelled.
                do {
                    val event = current as t2.l
                    // target receives the negation of z0.w_2.a for each event, so true from
                    // z0.w_2.a is passed as false.
                    val isTracking = z0.w_2.a(event)
                    (target as o0.w_2).invoke(isTracking.not())
                    this.scope = scope
                    // state stays 1 because every resume re-enters the same loop with a new event.
                    state = 1
                    current = scope.b(t2.m_2.Initial, this)
                } while (current !== suspended)
                suspended
            }
        }
    }
}
