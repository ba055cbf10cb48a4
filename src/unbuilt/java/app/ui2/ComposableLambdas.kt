/*
 * Implements a four-argument function interface with seven bodies chosen by kind. Kinds 2, 4 and 5
 * read an Int bit field from p4 and reuse objects cached through R and p0. Kinds 1, 3 and the
 * default return a computed value, and the others return Unit. Each body casts its arguments
 * first, so a wrong argument type throws before any work is done.
 */
package app.ui2

import app.ui.a3_2
import app.ui.i1_2
import app.ui.k1_2
import app.ui.p3_2
import android.content.Context
import com.dalvitra.finanzas.directo.R
import app.dispatch2.a2_2
import app.functions.u2_2
import rh.y5_2
import uj.j1_2
import uj.l1_2
import uj.m1_2

/** Four-argument lambdas; [kind] selects the body. */
class ComposableLambdas(
    @JvmField val kind: Int,
) : xn.f_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as y.p_2; p2 as w6.i_2
                val isExitTransition = p3 as j1.f0_2; p4 as Int
                // Only p3 is used; p1, p2 and p4 are cast purely as type checks.
                PickerScreen.Screen(null, null, isExitTransition, 0, 3)
            }
            1 -> {
                val addModifier = p1 as Boolean; val targetRoute = p2 as List<*>
                val primary = p3 as Boolean; val temperature = p4 as Boolean
                // When the flag is set the result is true at once. Otherwise the list is filtered
                // to cj.s0_2 elements, so an empty or unmatched list gives false.
                if (!addModifier) {
                    val targetIds = targetRoute.filterIsInstance<cj.s0_2>()
                    return targetIds.isNotEmpty() && targetIds.any { ic.b_2.B(it.a.b, primary, temperature) }
                }
                return true
            }
            2 -> {
                val parentModifier = p1 as Boolean; val callback = p2 as xn.a_2
                val sectionModifier = p3 as j1.f0_2; val value5 = p4 as Int
                // If the 6 bits of value5 are clear, h(parentModifier) fills them with 4 or 2, and
                // i(callback) fills the 0x30 bits with 32 or 16. For example, value5 = 0 with h
                // true and i false gives 20; its 0x93 bits are 16, not 146, so U gets true as its
                // second argument.
                var exitTransition = if ((value5 and 6) == 0) {
                    (if (sectionModifier.h(parentModifier)) 4 else 2) or value5
                } else {
                    value5
                }
                if ((value5 and 0x30) == 0) {
                    exitTransition = exitTransition or (if (sectionModifier.i(callback)) 32 else 16)
                }
                if (sectionModifier.U(exitTransition and 1, (exitTransition and 0x93) != 146)) {
                    val value7 = (exitTransition and 0x70) == 32
                    var def = sectionModifier.R()
                    // The cached wrapper is rebuilt only when the 0x70 bits equal 32 or R returns
                    // j1.j_2.a. Otherwise the instance stored by p0 on an earlier call is reused.
                    if (value7 || def == j1.j_2.a) {
                        def = p3_2(9, callback)
                        sectionModifier.p0(def)
                    }
                    vj.v_2.b(exitTransition and 0xe, sectionModifier, def as xn.a_2, parentModifier)
                } else {
                    sectionModifier.X()
                }
            }
            3 -> {
                val title = p1 as String; val subtitle = p2 as String?
                val modifier = p3 as String?; val card = p4 as rh.c_2?
                return y5_2(card, subtitle, title, modifier)
            }
            4 -> {
                val signUpProps = p1 as h0.u_2; val padding = p2 as l2.c_2
                val listSortOption = p3 as j1.f0_2; val primary = p4 as Int
                var tomorrow = if ((primary and 6) == 0) {
                    (if (listSortOption.g(signUpProps)) 4 else 2) or primary
                } else {
                    primary
                }
                if ((primary and 0x30) == 0) {
                    // Bit 0x40 decides whether padding is tested with g or with i before 32 or 16
                    // is added, following the same scheme as kind 2.
                    tomorrow = tomorrow or
                        (if (if ((primary and 0x40) == 0) listSortOption.g(padding) else listSortOption.i(padding)) 32 else 16)
                }
                if (listSortOption.U(tomorrow and 1, (tomorrow and 0x93) != 146)) {
                    val e4 = a2_2.i(a2_2.u(z1.n_2.a, 0.0f, signUpProps.b(), 1), 0.0f, signUpProps.a(), 1)
                    val radius = 3f
                    // The flags argument ORs 0x6038 with (tomorrow shr 3) and 0xe; for example,
                    // tomorrow = 36 gives 4, so the flags are 0x603C.
                    b0.p_2.c(
                        padding, null,
                        b0.p_2.h(d2.g_2.b(e4, n0.f_2.b(radius)), 1, g2.t_2.c(0.2f, 14, g2.t_2.b), n0.f_2.b(radius)), null,
                        x2.p_2.a, 0.0f, null, listSortOption, 0x6038 or ((tomorrow shr 3) and 0xe), 104,
                    )
                } else {
                    listSortOption.X()
                }
            }
            5 -> {
                p1 as y.p_2; val primaryColor = p2 as m1_2?; val listSortOption = p3 as j1.f0_2
                val isRefreshing = p4 as Int
                when {
                    primaryColor is l1_2 -> {
                        listSortOption.e0(-2013496787)
                        vj.v_2.I(0, listSortOption)
                        listSortOption.q(false)
                    }
                    primaryColor is j1_2 -> {
                        listSortOption.e0(-2013372632)
                        // value8 is true when the 0x30 bits equal 32, or when the 0x70 bits XOR
                        // 0x30 exceed 32 and i(primaryColor) holds. For example, isRefreshing = 0
                        // gives 48, so i decides, while 0x20 gives true directly.
                        val value8 = ((isRefreshing and 0x70) xor 0x30) > 32 && listSortOption.i(primaryColor) ||
                            (isRefreshing and 0x30) == 32
                        var dismissWrapper = listSortOption.R()
                        if (value8 || dismissWrapper == j1.j_2.a) {
                            dismissWrapper = ui.b_2(primaryColor, null, 2)
                            listSortOption.p0(dismissWrapper)
                        }
                        j1.p_2.f(listSortOption, primaryColor, dismissWrapper as xn.d_2)
                        val nightly = u2_2.E(R.drawable.stripe_ic_paymentsheet_googlepay_primary_button_checkmark, 0, listSortOption)
                        val adContainer = (listSortOption.k(k1_2.a) as i1_2).e()
                        val size = a2_2.k(z1.n_2.a, 48)
                        a3_2.a(nightly, null, size, adContainer, listSortOption, 440, 0)
                        listSortOption.q(false)
                    }
                    else -> {
                        // Null and uj.k1_2 lead to an empty e0/q pair; any other m1_2 subtype
                        // throws the Throwable returned by c8.a_2.j.
                        if (primaryColor != null && primaryColor !is uj.k1_2) {
                            throw c8.a_2.j(-1866068571, listSortOption, false)
                        }
                        listSortOption.e0(-1866044866)
                        listSortOption.q(false)
                    }
                }
            }
            else -> {
                val flowScope = p1 as mn.h_2; val clazz = p2 as Context
                val launchedEffectScope = p3 as z0.n_2; val elementOfType = p4 as s3.b_2
                // Every kind from 6 upward ends up here and returns z0.l's result.
                return z0.l(flowScope, clazz, launchedEffectScope, elementOfType)
            }
        }
        return Unit
    }
}
