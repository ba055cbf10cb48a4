/*
 * Packs many small two-argument callbacks into one Function2, with the branch chosen by kind,
 * which is fixed at construction. Each call casts p1 and p2 to the types its branch expects, so a
 * wrong argument fails with ClassCastException. It returns that branch's result: Unit for branches
 * that take a composer and an Int flag, and otherwise a list, an element, a map, an Int or a field
 * value.
 */
package expenses.ui

import app.ui.a3_2
import app.ui.m1_2
import com.stripe.android.model.LinkBrand
import com.dalvitra.finanzas.directo.R
import d8.s_2
import app.ui.compose.f3_2
import app.ui.compose.k8_2
import app.ui.compose.l8_2
import app.ui.compose.t6_2
import app.ui.compose.t8_2
import app.ui.compose.u6_2
import app.ui.compose.u9_2
import g2.t_2
import app.dispatch2.a2_2
import j0.r_2
import j1.f0_2
import j1.f1_2
import j1.i1_2
import jn.b0_2
import k0.u0_2
import o3.x_2
import app.functions.b3
import app.functions.s1_2
import app.functions.u2_2
import app.functions.y3_2
import melrenia.util.m_2
import rh.m0_2
import x2.x0_2
import app.ui3.q1_2
import app.ui3.r1_2
import app.ui3.v1_2
import app.ui3.y1_2
import z1.n_2
import z2.h0_2

/**
 * Small shared lambdas; [kind] selects which body runs.
 */
class UiLambda(val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * keepMarker is ignored, so this constructor always gives kind 26, the branch that passes the
     * text "¡Cuenta creada!".
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(keepMarker: Boolean) : this(26)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 1 to 28 have their own branches. Any other value, including 0 or a negative, falls
        // to the last branch, which returns field a of p2 read as a w3.l.
        return when (kind) {
            // U receives the lowest bit of changed and whether its low two bits differ from 2. For
            // example, changed = 6 gives U(0, false) and changed = 3 gives U(1, true). Kinds 1–5
            // and 13 share this body, and their only action is to call X when U returns false.
            1 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (!composer.U(changed and 1, (changed and 3) != 2)) {
                    composer.X()
                }
                Unit
            }
            2 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (!composer.U(changed and 1, (changed and 3) != 2)) {
                    composer.X()
                }
                Unit
            }
            3 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (!composer.U(changed and 1, (changed and 3) != 2)) {
                    composer.X()
                }
                Unit
            }
            4 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (!composer.U(changed and 1, (changed and 3) != 2)) {
                    composer.X()
                }
                Unit
            }
            5 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (!composer.U(changed and 1, (changed and 3) != 2)) {
                    composer.X()
                }
                Unit
            }
            // Kinds 6 to 9 forward the Int in p2 to four different methods of the x0_2 in p1 and
            // return the result.
            6 -> (p1 as x0_2).Z(p2 as Int)
            7 -> (p1 as x0_2).B(p2 as Int)
            8 -> (p1 as x0_2).c(p2 as Int)
            9 -> (p1 as x0_2).v(p2 as Int)
            // Kinds 10 and 11 ignore p1 and read value through p2's d.h or a.h field, which must
            // be an i1_2 holding a u6_2 or an l8_2.
            10 -> ((p2 as t6_2).d.h as i1_2).value as u6_2
            11 -> ((p2 as k8_2).a.h as i1_2).value as l8_2
            // Returns c.o0(), d.o0() and a from the u9_2 state in that order; p1 is ignored.
            12 -> {
                val state = p2 as u9_2
                listOf(
                    state.c.o0(),
                    state.d.o0(),
                    state.a
                )
            }
            13 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (!composer.U(changed and 1, (changed and 3) != 2)) {
                    composer.X()
                }
                Unit
            }
            14 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                // Unlike kinds 1–5, work happens here when U returns true: a3_2.a receives a close
                // icon and a close label, each looked up with the composer, plus the fixed ints
                // 3080 and 4.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    a3_2.a(
                        u2_2.E(
                            R.drawable.stripe_ic_material_close, 0, composer
                        ),
                        w9.a_2.A(
                            R.string.stripe_close, composer
                        ), null, t_2.f, composer, 3080, 4
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            15 -> {
                val cardBillingIdentifiers = p1 as Set<*>
                val externalHiddenIdentifiers = p2 as Set<*>
                // p2's set is passed first and p1's second, the reverse of the parameter order.
                b0_2.i0(externalHiddenIdentifiers, cardBillingIdentifiers)
            }
            // Returns the last element of p2's list that is not in p1's set. It returns null when
            // the list is empty or every element is in the set. For list [a, b, c] and set {c},
            // the result is b.
            16 -> {
                val hiddenIds = p1 as Set<r1_2>
                (p2 as List<r1_2>).lastOrNull { id ->
                    !hiddenIds.contains(id)
                }
            }
            // Checks the first argument before the second. The result is 1 when first is a y3_2 or
            // s1_2, whatever second is; otherwise -1 when second is one; otherwise 0. Two y3_2
            // values therefore give 1, not 0.
            17 -> {
                val first = p1 as b3
                val second = p2 as b3
                if (first is y3_2 || first is s1_2) {
                    1
                } else if (second is y3_2 || second is s1_2) {
                    -1
                } else {
                    0
                }
            }
            // Kinds 18 and 20 differ only in the text, the size passed to m_2.t (19 versus 18) and
            // the int that follows the composer. Both pass weight x_2.x and
            // HeaderColors.foreground.
            18 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val fontSize = m_2.t(19)
                    val fontWeight = x_2.x
                    t8_2.b(
                        "Alertas",
                        null,
                        HeaderColors.foreground,
                        null,
                        fontSize,
                        null,
                        fontWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597446,
                        0,
                        262058
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            // Kinds 19 and 21 make the same f3_2.b call with s_2.x(), "Atrás" and
            // HeaderColors.foreground; they differ only in the first int after the composer, 48
            // versus 3120.
            19 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    f3_2.b(
                        s_2.x(),
                        "Atrás",
                        null,
                        HeaderColors.foreground,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            20 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val fontSize = m_2.t(18)
                    val fontWeight = x_2.x
                    t8_2.b(
                        "Gastos fijos eliminados",
                        null,
                        HeaderColors.foreground,
                        null,
                        fontSize,
                        null,
                        fontWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597830,
                        0,
                        262058
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            21 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    f3_2.b(
                        s_2.x(),
                        "Atrás",
                        null,
                        HeaderColors.foreground,
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            // Requires both state.e.b and state.e.c to be f1_2, and returns their o0() results as
            // a two-element list in that order.
            22 -> {
                val state = p2 as r_2
                listOf(
                    (state.e.b as f1_2).o0(),
                    (state.e.c as f1_2).o0()
                )
            }
            // The only branch that changes its argument: it sets t on the h0_2 in p1 and ignores
            // p2.
            23 -> {
                (p1 as h0_2).t = true
                Unit
            }
            // Builds a fixed sample view state with placeholder phone, email and consent text and
            // the Link brand, plus an otp element. It passes these, with six callbacks, to
            // jh.a_2.f.
            24 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val brand = LinkBrand.Link
                    val consentText = m0_2("By continuing you’ll share your name, email, and phone with [Merchant]")
                    val viewState = jh.j_2(
                        false, false, null, false, false,
                        "(•••) ••• ••55", "email@email.com", true,
                        false, null, consentText, false, brand
                    )
                    val otpElement = y1_2(q1_2.a("otp"), v1_2())
                    val empty = j1.j_2.a
                    // Each callback is read with R. When it is the very object held in j1.j_2.a
                    // (compared by identity), a new cf.i_2(5) is created and handed to p0;
                    // otherwise the stored object is reused. The six callbacks repeat this in a
                    // fixed sequence.
                    var firstCallback = composer.R()
                    if (firstCallback === empty) {
                        firstCallback = cf.i_2(5)
                        composer.p0(firstCallback)
                    }
                    var secondCallback = composer.R()
                    if (secondCallback === empty) {
                        secondCallback = cf.i_2(5)
                        composer.p0(secondCallback)
                    }
                    var thirdCallback = composer.R()
                    if (thirdCallback === empty) {
                        thirdCallback = cf.i_2(5)
                        composer.p0(thirdCallback)
                    }
                    var fourthCallback = composer.R()
                    if (fourthCallback === empty) {
                        fourthCallback = cf.i_2(5)
                        composer.p0(fourthCallback)
                    }
                    var fifthCallback = composer.R()
                    if (fifthCallback === empty) {
                        fifthCallback = cf.i_2(5)
                        composer.p0(fifthCallback)
                    }
                    var sixthCallback = composer.R()
                    if (sixthCallback === empty) {
                        sixthCallback = cf.i_2(5)
                        composer.p0(sixthCallback)
                    }
                    jh.a_2.f(
                        viewState, otpElement,
                        firstCallback as Function0<*>, secondCallback as Function0<*>,
                        thirdCallback as Function0<*>, fourthCallback as Function0<*>,
                        fifthCallback as Function0<*>, sixthCallback as Function0<*>,
                        composer, 14380480
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            25 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Builds a modifier from h0.c_2.z with 16f, a shape from n0.f_2.b with 24f,
                    // and a color from field b of what composer.k returns for bh.i_2.c, which must
                    // be a bh.c_2. All three go to m1_2.j together with jh.a_2.c.
                    val modifier = h0.c_2.z(n_2.a, 16f)
                    val shape = n0.f_2.b(24f)
                    val color = (composer.k(bh.i_2.c) as bh.c_2).b
                    m1_2.j(
                        modifier, shape, color,
                        0L, null, 0.0f, jh.a_2.c, composer, 1572870, 56
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            // Reached by kind 26 and by the secondary constructor. Passes "¡Cuenta creada!" to
            // t8_2.b with a modifier from a2_2.f(n_2.a, 1.0f), weight x_2.w and w3.k(3), leaving
            // the color and size arguments at 0L.
            26 -> {
                val composer = p1 as f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val fontWeight = x_2.w
                    t8_2.b(
                        "¡Cuenta creada!",
                        a2_2.f(n_2.a, 1.0f),
                        0L,
                        null,
                        0L,
                        null,
                        fontWeight,
                        0L,
                        null,
                        w3.k(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572912,
                        0,
                        261052
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            // Returns the map from c() on the u0_2 in p2, or null when that map is empty, so an
            // empty map never reaches the caller.
            27 -> {
                (p2 as u0_2).c().takeIf { map ->
                    map.isNotEmpty()
                }
            }
            // Returns a mutable two-element list: field n of the k3.g_2 in p2, then k3.f0_2.a
            // applied to its field m, the object k3.f0_2.a and the scope in p1.
            28 -> {
                val scope = p1 as w1.a_2
                val value = p2 as k3.g_2
                arrayListOf(
                    value.n,
                    k3.f0_2.a(value.m, k3.f0_2.a, scope)
                )
            }
            else -> {
                (p2 as w3.l).a
            }
        }
    }
}
