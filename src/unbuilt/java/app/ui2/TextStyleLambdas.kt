/*
 * Implements a three-argument function interface with three bodies. Kinds 0 and 1 draw label
 * through w6_2.b, using a color that depends on enabled. Kind 2 returns p1 either unchanged or
 * wrapped by h3.p_2.b with a cached callback. The secondary constructor always gives kind 2, while
 * the primary one takes kind directly.
 */
package app.ui2

import app.ui.i1_2
import app.ui.k1_2
import app.ui.q1_2
import app.ui.w6_2
import app.ui.x6_2
import app.ui.y6
import com.dalvitra.finanzas.directo.R
import app.dispatch2.x1_2

/** Three-argument lambdas: styled button label texts ([label]) and an error-description semantics modifier; [kind] selects the body. */
class TextStyleLambdas(
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int,
) : xn.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as x1_2; p2 as j1.f0_2
                val invoker = p3 as Int
                // Both label kinds fall back to X when U returns false; the mask test passes true
                // as the second argument unless bits 0x11 are exactly 16.
                if (p2.U(invoker and 1, (invoker and 0x11) != 16)) {
                    val primary = (p2.k(bh.i_2.c) as bh.c_2).q
                    val alpha: Float
                    if (enabled) {
                        p2.e0(-1363131790)
                        val it = (p2.k(q1_2.a) as g2.t_2).a
                        // alpha is 1.0 when k() is true and x is above 0.5, or when k() is false
                        // and x is below 0.5; otherwise it is 0.87, so x = 0.5 gives 0.87 either
                        // way. The disabled branch always uses 0.38.
                        alpha = if (if ((p2.k(k1_2.a) as i1_2).k()) g2.z_2.x(it) > 0.5 else g2.z_2.x(it) < 0.5) 1.0f else 0.87f
                        p2.q(false)
                    } else {
                        p2.e0(-1363131050)
                        val it = (p2.k(q1_2.a) as g2.t_2).a
                        if ((p2.k(k1_2.a) as i1_2).k()) {
                            g2.z_2.x(it)
                        } else {
                            g2.z_2.x(it)
                        }
                        p2.q(false)
                        alpha = 0.38f
                    }
                    val defaultValue = g2.t_2.c(alpha, 14, primary)
                    val it = (p2.k(bh.i_2.b) as bh.f_2).c
                    w6_2.b(label, null, defaultValue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, it, p2, 0, 0, 65530)
                } else {
                    p2.X()
                }
            }
            1 -> {
                p1 as x1_2; p2 as j1.f0_2
                val authRepository = p3 as Int
                if (p2.U(authRepository and 1, (authRepository and 0x11) != 16)) {
                    val it: Long
                    if (enabled) {
                        p2.e0(-1885540416)
                        // When enabled, the color comes from c() of the object read with
                        // k(k1_2.a); when disabled, the fixed g2.t_2.k is used.
                        it = (p2.k(k1_2.a) as i1_2).c()
                        p2.q(false)
                    } else {
                        p2.e0(-1885453399)
                        p2.q(false)
                        it = g2.t_2.k
                    }
                    val it1 = (p2.k(y6.b) as x6_2).i
                    w6_2.b(label, null, it, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, it1, p2, 0, 0, 65530)
                } else {
                    p2.X()
                }
            }
            else -> {
                p1 as z1.q_2; p2 as j1.f0_2; p3 as Int
                // This outer e0 is closed by the q(false) just before the return, after the inner
                // e0/q pair of whichever branch ran.
                p2.e0(1787698759)
                val modifier = w9.a_2.A(R.string.default_error_message, p2)
                val state4 = if (enabled) {
                    p2.e0(-260634017)
                    val invoker = label
                    val fill = p2.g(invoker) or p2.g(modifier)
                    var state = p2.R()
                    // The ul.d_2 callback, built from label and the resolved default error
                    // message, is reused unless g reports true for either value or R returns
                    // j1.j_2.a.
                    if (fill || state == j1.j_2.a) {
                        state = ul.d_2(invoker, 2, modifier)
                        p2.p0(state)
                    }
                    val semanticsModifier = h3.p_2.b(p1, false, state as (Any?) -> Unit)
                    p2.q(false)
                    semanticsModifier
                } else {
                    p2.e0(-260539033)
                    p2.q(false)
                    p1
                }
                p2.q(false)
                return state4
            }
        }
        return Unit
    }

    constructor(enabled: Boolean, label: String) : this(label, enabled, 2)
}
