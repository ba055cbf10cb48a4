/*
 * Each instance holds one undo step chosen by kind, the object to act on and the registered item;
 * calling a() performs that removal. Most kinds detach a listener, observer or collection entry;
 * kind 4 is reference counted, and kinds 6 and 7 also reset state.
 */
package app.compose

import app.dispatch.q3_2
import android.view.View
import app.dispatch2.o2_2
import j1.k2_2
import j1.x_2
import o0.o1_2
import z.k1_2
import z.l1_2
import z.q1_2

// Undoes a registration (listener, observer, callback) when disposed; kind selects which.
class DisposeTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any,
) : x_2 {

    /**
     * Builds a kind 4 task with the view as target and the holder as payload.
     */
    constructor(holder: o2_2, view: View) : this(4, view, holder)

    /**
     * Casts depend on kind; a target or payload of another type throws ClassCastException.
     */
    override fun a() {
        when (kind) {
            0 ->
                (target as View).removeOnLayoutChangeListener(payload as t_2)

            1 ->
                (target as e.b_2).b(payload as d.g_2)

            2 ->
                (target as e.b_2).b(payload as d.i_2)

            3 ->
                (target as View).viewTreeObserver.removeOnGlobalLayoutListener(payload as el.b_2)

            4 -> {
                val holder = payload as o2_2
                val view = target as View
                // holder.v counts registrations on the view: from 2 a dispose only lowers it to 1,
                // and only the one reaching 0 clears both view entries and removes holder.w.
                holder.v -= 1
                if (holder.v == 0) {
                    val viewRegistry = a5.v0_2.a
                    a5.n0_2.j(view, null)
                    a5.v0_2.p(view, null)
                    view.removeOnAttachStateChangeListener(holder.w)
                }
            }

            5 -> {
                (target as k0.u0_2).o.j(payload)
            }

            6 -> {
                (target as nj.n_2).q.invoke(nj.l.m)
                val owner = payload as nj.y_2
                // Comparing with true sends both false and a missing value to v(false).
                if (owner.p.a("should_reset") == true) {
                    owner.u(null)
                } else {
                    owner.v(false)
                }
                val cleanup = owner.Q
                if (cleanup != null) {
                    when (cleanup.a) {
                        0 -> cleanup.b.b()
                        else -> cleanup.b.b()
                    }
                }
                // Clearing Q means a second dispose finds no cleanup to run.
                owner.Q = null
            }

            7 -> {
                val state = (target as j1.z0_2)
                val press = state.value as f0.l?
                if (press != null) {
                    val cancel = f0.k(press)
                    (payload as f0.j_2?)?.c(cancel)
                    state.value = null
                }
            }

            8 -> {
                val registry = (target as o1_2)
                registry.c.remove(payload as Function1<*, *>)
            }

            9 -> (target as w6.i_2).t.j.f(payload as androidx.lifecycle.u_2)
            10 -> (target as androidx.lifecycle.d0_2).o().f(payload as androidx.lifecycle.u_2)
            11 -> (target as androidx.lifecycle.d0_2).o().f(payload as ql.m_2)
            12 -> (target as w6.i_2).t.j.f(payload as q3_2)
            13 -> (target as w6.i_2).t.j.f(payload as x6.k)

            14 -> {
                val entries = target as k2_2
                // Every entry in the list is passed to payload.b().c in order; an empty list does
                // nothing.
                for (entry in entries.value as List<w6.i_2>) {
                    (payload as x6.i_2).b().c(entry)
                }
            }

            15 -> {
                val owner = (target as z.g0_2)
                val item = payload as z.e0_2
                owner.a.k(item)
            }

            16 -> {
                (target as q1_2).j.remove(payload as q1_2)
            }

            17 -> {
                val owner = target as q1_2
                val entry = payload as l1_2
                // A null entry.b.value removes nothing; otherwise the key removed is the state's
                // m, not the entry.
                val state = entry.b.value as k1_2?
                if (state != null) {
                    owner.i.remove(state.m)
                }
            }

            else -> {
                // Every kind outside 0-17 ends here and expects a q1_2 target and a z.o1_2
                // payload.
                val owner = (target as q1_2)
                val item = payload as z.o1_2
                owner.i.remove(item)
            }
        }
    }
}
