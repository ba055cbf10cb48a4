/*
 * One class stands in for many call sites: each instance stores a case number and six untyped
 * slots, and invoke switches on the case, casts the slots back to the types that case expects and
 * calls one function with the composer. The constructors differ only in how their parameters map
 * onto the slots; three fix the case number, the others take it from the caller. A slot whose
 * runtime type does not fit its case fails with ClassCastException when invoke runs, not when the
 * object is built. Every case returns a0_2.a.
 */
package app.compose

import `in`.a0_2
import androidx.lifecycle.k1_2
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import app.dispatch2.a2_2
import input.TapZone
import rh.l6_2
import settings.CustomerSettings
import app.ui3.h2_2
import app.ui3.o3_2

// Re-invokes a composable with its captured arguments; caseId selects the composable.
class ContentLambda2 private constructor(
    @JvmField val caseId: Int,
    @JvmField val scope: `in`.e_2,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
) : xn.d_2 {

    /**
     * The caller names the case; each parameter goes to the slot of the same name.
     */
    constructor(
        first: Any?,
        second: `in`.e_2,
        third: `in`.e_2,
        fourth: Function1<*, *>,
        fifth: Function1<*, *>,
        scope: xn.a_2,
        flags: Int,
        caseId: Int
    ) : this(caseId, scope, first, second, third, fourth, fifth)

    /**
     * Parameter order differs between constructors, but every value still fills the slot of its
     * own name, so invoke sees one layout whichever constructor built the instance.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        scope: `in`.e_2,
        fourth: `in`.e_2,
        fifth: `in`.e_2,
        flags: Int,
        caseId: Int
    ) : this(caseId, scope, first, second, third, fourth, fifth)

    /**
     * Fixes case 2; fifth is listed before scope so the nullable customer lands in the slot case 2
     * reads it from, and a null customer is passed on unchanged.
     */
    constructor(
        first: String,
        second: String,
        third: rh.j0_2,
        fifth: CustomerSettings?,
        scope: xn.a_2,
        fourth: xn.a_2,
        flags: Int
    ) : this(2, scope, first, second, third, fourth, fifth)

    /**
     * Fixes case 5; third is the object whose m, n, o, p and q fields case 5 reads.
     */
    constructor(
        first: oi.n0_2,
        second: xb.o_2,
        third: k1_2,
        fifth: Function1<*, *>,
        scope: xn.a_2,
        fourth: xn.a_2
    ) : this(5, scope, first, second, third, fourth, fifth)

    /**
     * Fixes case 3, whose first and third slots both hold o3_2 values.
     */
    constructor(
        first: o3_2,
        second: h2_2,
        third: o3_2,
        fourth: hh.g_2,
        scope: xn.a_2,
        fifth: Function1<*, *>,
        flags: Int
    ) : this(3, scope, first, second, third, fourth, fifth)

    /**
     * Matches cases 4 and 7, which read the scope slot first and first as a Function1.
     */
    constructor(
        scope: xn.a_2,
        first: Function1<*, *>,
        fourth: xn.a_2,
        fifth: xn.a_2,
        second: Any?,
        third: Any?,
        flags: Int,
        caseId: Int
    ) : this(caseId, scope, first, second, third, fourth, fifth)

    /**
     * Only case 5 reads the changed argument; every other case ignores it and passes its own fixed
     * value built by j1.p_2.K.
     */
    override fun invoke(composer: Any, changed: Any): Any {
        when (caseId) {
            0 -> {
                val model = first as b1
                val tapZone = second as TapZone
                val style = third as s_2
                // In case 0 the scope slot holds the first of three actions, passed ahead of those
                // in fourth and fifth.
                val firstAction = scope as xn.a_2
                val secondAction = fourth as xn.a_2
                val thirdAction = fifth as xn.a_2
                w0_2.b(
                    model,
                    tapZone,
                    style,
                    firstAction,
                    secondAction,
                    thirdAction,
                    composer as j1.f0_2,
                    j1.p_2.K(1)
                )
                return a0_2.a
            }

            1 -> {
                ch.b_2.u(
                    first as yg.j_2,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    fifth as Function1<*, *>,
                    scope as xn.a_2,
                    composer as j1.f0_2,
                    j1.p_2.K(1)
                )
                return a0_2.a
            }

            2 -> {
                fh.g_2.i(
                    first as String,
                    second as String,
                    third as rh.j0_2,
                    fifth as CustomerSettings?,
                    scope as xn.a_2,
                    fourth as xn.a_2,
                    composer as j1.f0_2,
                    j1.p_2.K(1)
                )
                return a0_2.a
            }

            3 -> {
                lp.l.l(
                    first as o3_2,
                    second as h2_2,
                    third as o3_2,
                    fourth as hh.g_2,
                    scope as xn.a_2,
                    fifth as Function1<*, *>,
                    composer as j1.f0_2,
                    j1.p_2.K(585)
                )
                return a0_2.a
            }

            4 -> {
                jm.d_2.e(
                    scope as xn.a_2,
                    first as Function1<*, *>,
                    fourth as xn.a_2,
                    fifth as xn.a_2,
                    second as String,
                    third as jm.c_2,
                    composer as j1.f0_2,
                    j1.p_2.K((1))
                )
                return a0_2.a
            }

            5 -> {
                val screenState = first as oi.n0_2
                val placeholder = second as xb.o_2
                val viewModel = third as k1_2
                val onSelectionChange = fifth as Function1<*, *>
                val onPrimary = scope as xn.a_2
                val onSecondary = fourth as xn.a_2
                val composerImpl = composer as j1.f0_2
                val flags = changed as Int
                // The body runs only when composer.U allows it; flags and 3 equal to 2 asks it to
                // skip to X.
                if (composerImpl.U(flags and 1, flags and 3 != 2)) {
                    // With no selection in screenState.h only the placeholder is drawn; otherwise
                    // the selector is built. Each branch opens with its own e0 key and ends with
                    // q(false).
                    if (screenState.h == null) {
                        composerImpl.e0(1257296333)
                        xj.b_2.x(placeholder, false, null, composerImpl, 48, 4)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1257446807)
                        val initialSelection = screenState.h
                        val store = viewModel.m as oh.f0_2
                        val selectionDefaults = l6_2.s
                        // A missing "card" entry leaves cardEntry null, and q9.b_2.I then receives
                        // null.
                        val cardEntry = store.v0("card")
                        val customer = q9.b_2.I(cardEntry?.c)
                        val source = (viewModel.p as sg.h0_2).b
                        val service = viewModel.o as hl.c_2
                        val provider = viewModel.n as df.h_2
                        val coroutineScope = viewModel.q as ko.y_2
                        xj.b_2.q(
                            d8.t_2(
                                initialSelection,
                                customer,
                                source,
                                provider,
                                service,
                                onSelectionChange,
                                store,
                                coroutineScope
                            ), composerImpl, 0
                        )
                        composerImpl.q(false)
                    }
                    // These calls run after either branch, so they do not depend on whether a
                    // selection exists.
                    zn.a_2.g(screenState, composerImpl, 0)
                    zn.a_2.b(screenState, composerImpl, 0)
                    h0.c_2.h(
                        composerImpl,
                        a2_2.h(z1.n_2.a, 40f)
                    )
                    // onPrimary and onSecondary, from the scope and fourth slots, are used only in
                    // this call.
                    zn.a_2.c(screenState, onPrimary, onSecondary, composerImpl, 0, 0)
                    q3.i_2.c(0f, composerImpl, 0, 1)
                } else {
                    composerImpl.X()
                }
                return a0_2.a
            }

            6 -> {
                // third is cast only to List<*>; its elements are not checked here.
                om.b_2.e(
                    first as em.d_2,
                    second as CreditCardSummaryDto,
                    third as List<*>,
                    scope as xn.a_2,
                    fourth as xn.a_2,
                    fifth as xn.a_2,
                    composer as j1.f0_2,
                    j1.p_2.K(9)
                )
                return a0_2.a
            }

            7 -> {
                rm.a_2.a(
                    scope as xn.a_2,
                    first as Function1<*, *>,
                    fourth as xn.a_2,
                    fifth as xn.a_2,
                    second as xn.a_2,
                    third as xn.a_2,
                    composer as j1.f0_2,
                    j1.p_2.K(1)
                )
                return a0_2.a
            }

            8 -> {
                sm.i_2.e(
                    first as sm.j_2,
                    second as xn.d_2,
                    third as xn.d_2,
                    fourth as Function1<*, *>,
                    fifth as Function1<*, *>,
                    scope as xn.a_2,
                    (composer as j1.f0_2),
                    j1.p_2.K(196609)
                )
                return a0_2.a
            }

            else -> {
                // Any caseId outside 0-8, negatives included, ends here, so such an instance must
                // carry Strings in first and third, a callback in second and xn.d_2 values in
                // scope and fourth.
                ym.d0_2.k(
                    first as String,
                    second as Function1<String, Unit>,
                    third as String,
                    scope as xn.d_2,
                    fourth as xn.d_2,
                    fifth as Function1<*, *>,
                    (composer as j1.f0_2),
                    j1.p_2.K(3121)
                )
                return a0_2.a
            }
        }
    }
}
