/*
 * Runs one of several suspend bodies chosen by kind, casting receiver, value and extra to the
 * types that body needs, so each call site must pass matching types or the cast throws
 * ClassCastException. The secondary constructors fix kind 5 for a worker and session host and kind
 * 4 for a handler, request and block; other kinds come through the primary constructor. Kinds 0, 1
 * and 3 update an l8.k state before handing extra to helpers, while the other kinds return a
 * delegate's result.
 */
package app.ui

import android.util.Log
import androidx.glance.session.SessionWorker
import app.ui.compose.aa_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Suspend block shared by several call sites; [kind] selects which body runs and how
 * [receiver], [value] and [extra] are read.
 */
class SessionWorkerTask(
    val receiver: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int,
) : suspend () -> Any? {

    /**
     * Kind 5 leaves value null and stores sessionHost in extra.
     */
    constructor(worker: SessionWorker, sessionHost: i6.y_2) : this(worker, null, sessionHost, 5)

    constructor(handler: h7.o_2, request: f7.c0_2, block: xn.d_2) : this(handler, request, block, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = receiver as l8.k
                (state.m as j1.i1_2).setValue(value)
                a1.m1_2.m(a1.w_2(state, 4), a1.y_2(extra as xn.f_2, state, null, 1))
                return Unit
            }
            1 -> {
                val target = value
                val state = receiver as l8.k
                (state.m as j1.i1_2).setValue(target)
                d0.h_2.e(d0.n_2(state, 3), a1.y_2(extra as xn.f_2, state, null, 14))
                // The position work runs only when state.b accepts target; otherwise only the
                // state.m update and the d0.h_2 call happen.
                if ((state.b as (Any?) -> Boolean).invoke(target)) {
                    val position = state.l().c(target)
                    (state.o as d0.p_2).a(position, (state.l_2 as j1.e1_2).o0())
                    (state.i as j1.i1_2).setValue(target)
                    state.C(target)
                }
                return Unit
            }
            2 -> {
                val priority = extra as b0.j1_2
                val subject = value as cj.s4_2
                val controller = receiver as aa_2
                try {
                    // If the block runs past 1500 ms, withTimeout throws
                    // TimeoutCancellationException, but the finally block still runs.
                    withTimeout(1500L, androidx.lifecycle.b_2(subject, null, 28) as suspend CoroutineScope.() -> Any?)
                } finally {
                    // controller.a() runs after both success and failure unless priority is
                    // PreventUserInput.
                    if (priority != b0.j1_2.PreventUserInput) {
                        controller.a()
                    }
                }
                return Unit
            }
            3 -> {
                val state = receiver as l8.k
                state.D(value)
                h1.i_2.g(h1.j_2(state, 4), fg.h_2(extra as xn.f_2, state, null, 4))
                return Unit
            }
            4 -> {
                val handler = receiver as h7.o_2
                return handler.e(value as f7.c0_2, extra as xn.d_2)
            }
            5 -> {
                val worker = receiver as SessionWorker
                val key = worker.x
                val session = (worker.u as i6.m_2).a(androidx.lifecycle.w_2(worker, null, 26)) as c6.l?
                if (session == null) {
                    // With no session, a zero worker.t.c fails with IllegalStateException; any
                    // other value only logs and returns the same result as the normal path.
                    if (worker.t.c == 0) {
                        throw IllegalStateException("No session available for key $key")
                    }
                    Log.w("GlanceSessionWorker", "SessionWorker attempted restart but Session is not available for $key")
                    return c8.o_2.a()
                }
                try {
                    // If this throws, the NonCancellable cleanup still runs before the exception
                    // propagates.
                    lp.d_2.n(extra as i6.y_2, worker.m, session, worker.v, i6.q_2(0))
                } finally {
                    // Runs under NonCancellable so it also completes after a failure.
                    withContext(NonCancellable, g3.a_2(worker, session, null, 12) as suspend CoroutineScope.() -> Any?)
                }
                return c8.o_2.a()
            }
            6 -> {
                val service = receiver as uj.y_2
                return service.r.c(
                    (value as cj.d2_2).m,
                    (extra as cj.b2_2).m,
                    y9.d_2.H(arrayOf(rh.l6_2.Card, rh.l6_2.SepaDebit, rh.l6_2.W)),
                    (service.o.get() as be.b0_2).g0()
                )
            }
            else -> {
                val runner = (value as l8.e_2).a as androidx.lifecycle.k1_2
                val request = receiver as rg.x0_2
                // Both request types build ch.z_2 from the same fields and differ only in the
                // final argument, 7 or 6; any other request type throws.
                if (request is rg.v0_2) {
                    return runner.m(ch.z_2(runner, request.n, extra as yg.j_2, request.o, request.p, 7)) as vg.k
                }
                if (request !is rg.w0_2) {
                    throw androidx.fragment.app.y_2()
                }
                return runner.m(ch.z_2(runner, request.n, extra as yg.j_2, request.o, request.p, 6)) as vg.k
            }
        }
    }
}
