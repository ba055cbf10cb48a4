/*
 * Holds a set of small composable bodies behind one three-argument function and picks one by the
 * index fixed at construction. Most cases take a scope, the composer and an int of changed bits.
 * They test those bits through composer.U, then either render a fixed label with t8_2.b or w6_2.b,
 * or call composer.X(). Cases 18 and 19 forward to a wrapped two-argument lambda after filling in
 * their own bits. Cases 24 and 25 pass two booleans to u3.b and return its result. Case 28 builds
 * two nested layout nodes holding a failure icon, a title and a message, all taken from resources.
 */
package app.ui.sheet

import app.ui.w6_2
import app.ui.x6_2
import app.ui.y6
import com.dalvitra.finanzas.directo.R
import app.ui.compose.fa_2
import app.ui.compose.g1_2
import app.ui.compose.ga_2
import app.ui.compose.h1_2
import app.ui.compose.t8_2
import app.dispatch2.a2_2
import app.dispatch2.p1_2
import app.dispatch2.x1_2
import j1.f0_2
import j1.l2_2
import j1.m1_2
import app.range.t0_2
import app.functions.u2_2
import theme.AppColors
import app.ui3.u3

/**
 * caseIndex never changes after construction, so every invoke on one instance runs the same
 * branch. Each branch casts the three Any? arguments to its own types, so arguments of the wrong
 * type for the chosen index throw ClassCastException at the cast.
 */
class ContentLambda(
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit from every branch except 24 and 25, which return whatever fieldState.b returns.
     */
    override fun invoke(
        param1: Any?,
        param2: Any?,
        param3: Any?
    ): Any? = when (caseIndex) {
        // Case 0 is the only branch whose first argument is cast to h0.u_2 instead of x1_2; it
        // still goes through the same bit test before drawing SheetIcons.Content.
        0 -> {
            val iconScope = param1 as h0.u_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
            // example, changed = 16 gives false, while 17 or 0 give true. The same test guards
            // cases 0–17, 20–23, 26, 27 and the fallback; whenever composer.U returns false the
            // branch calls composer.X() instead of rendering.
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                SheetIcons.Content(null, null, composer, 6)
            } else {
                composer.X()
            }
            Unit
        }
        // Cases 1–4, 6, 7, 14, 15 and 17 differ only in the label string and pass identical
        // remaining arguments to t8_2.b, so changing the argument list in one means checking all
        // of them.
        1 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Revisar mis movimientos con tarjeta", null, 0L, null, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        2 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Ya liquidé mi tarjeta con el banco", null, 0L, null, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        3 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "No volver a recordar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        4 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Cerrar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Same label as cases 7, 15 and 17, but this one passes AppColors.CancelText as the third
        // argument and ends with 262138 instead of 262142.
        5 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Cancelar", null, AppColors.CancelText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262138
                )
            } else {
                composer.X()
            }
            Unit
        }
        6 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Registrar igual", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        7 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Cancelar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Cases 8 and 12 share every argument but the label: size from q4.m_2.t(16), weight
        // o3.x_2.w and the trailing ints 1597446 and 262062.
        8 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Vamos a ajustarlo", null, 0L, null, q4.m_2.t(16), null, o3.x_2.w, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 1597446, 0, 262062
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Cases 9 and 13 differ only in their label; both take their size from q4.m_2.t(13) and
        // their color from g2.z_2.d with the same literal.
        9 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                val fontSize = q4.m_2.t(13)
                t8_2.b(
                    "No lo sé / Omitir", null, g2.z_2.d(4287931320L), null, fontSize, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Cases 10 and 11 share the trailing ints but differ in label, color literal, size (15
        // against 13) and weight (o3.x_2.w against o3.x_2.v).
        10 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                val fontSize = q4.m_2.t(15)
                val fontWeight = o3.x_2.w
                t8_2.b(
                    "Ahora no, pregúntame después", null, g2.z_2.d(4284773515L), null, fontSize, null, fontWeight,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058
                )
            } else {
                composer.X()
            }
            Unit
        }
        11 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                val fontSize = q4.m_2.t(13)
                val fontWeight = o3.x_2.v
                t8_2.b(
                    "Omitir todo, no quiero cambiar nada", null, g2.z_2.d(4287931320L), null, fontSize, null,
                    fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058
                )
            } else {
                composer.X()
            }
            Unit
        }
        12 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Continuar", null, 0L, null, q4.m_2.t(16), null, o3.x_2.w, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1597446, 0, 262062
                )
            } else {
                composer.X()
            }
            Unit
        }
        13 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                val fontSize = q4.m_2.t(13)
                t8_2.b(
                    "Omitir este paso", null, g2.z_2.d(4287931320L), null, fontSize, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 24966, 0, 262122
                )
            } else {
                composer.X()
            }
            Unit
        }
        14 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Guardar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        15 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Cancelar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        16 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                // The color comes from composer.k(h1_2.a) cast to g1_2, field w; the cast throws
                // if that value is not a g1_2.
                t8_2.b(
                    "Eliminar", null, (composer.k(h1_2.a) as g1_2).w, null, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 262138
                )
            } else {
                composer.X()
            }
            Unit
        }
        17 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Cancelar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Unlike the scoped cases, this branch may widen changed itself before testing it, and it
        // is repeated exactly by case 19.
        18 -> {
            // Forwards to the wrapped content lambda
            @Suppress("UNCHECKED_CAST")
            val content = param1 as Function2<f0_2, Any?, Any?>
            val composer = param2 as f0_2
            var changed = param3 as Int
            // When neither bit under mask 6 is set, the fill-in step calls composer.i(content) and
            // adds 4 if it returns true or 2 if not. A caller that already set either bit skips
            // that call. For example, changed = 0 with i returning true becomes 4.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.i(content)) 4 else 2
            }
            // Here the mask is 0x13, not 0x11, so bit 1 also counts: changed = 4 gives 0, which is
            // not 18, so the test is true; changed = 18 (bits 16 and 2) gives 18, so the test is
            // false.
            if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                // Only bits under 0xe reach the wrapped lambda, dropping bits 0 and 4: for
                // example, changed = 21 passes 4.
                content.invoke(composer, changed and 0xe)
            } else {
                composer.X()
            }
            Unit
        }
        // Same steps as case 18; keep the two in step when editing either.
        19 -> {
            // Forwards to the wrapped content lambda
            @Suppress("UNCHECKED_CAST")
            val content = param1 as Function2<f0_2, Any?, Any?>
            val composer = param2 as f0_2
            var changed = param3 as Int
            if ((changed and 6) == 0) {
                changed = changed or if (composer.i(content)) 4 else 2
            }
            if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                content.invoke(composer, changed and 0xe)
            } else {
                composer.X()
            }
            Unit
        }
        20 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Ver perfil", null, 0L, null, 0L, null, o3.x_2.v, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1572870, 0, 262078
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Cases 21 and 22 are identical: bold weight o3.x_2.w, style from field m of the fa_2 read
        // through ga_2.a, and trailing ints 1572870 and 131006.
        21 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                val textStyle: t0_2 = (composer.k(ga_2.a) as fa_2).m
                t8_2.b(
                    "Crear cuenta gratis", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0, false,
                    0, 0, textStyle, composer, 1572870, 0, 131006
                )
            } else {
                composer.X()
            }
            Unit
        }
        22 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                val textStyle: t0_2 = (composer.k(ga_2.a) as fa_2).m
                t8_2.b(
                    "Crear cuenta gratis", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0, false,
                    0, 0, textStyle, composer, 1572870, 0, 131006
                )
            } else {
                composer.X()
            }
            Unit
        }
        23 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                // Color built by g2.t_2.c(0.8f, 14, g2.t_2.f) and style from field k of the same
                // fa_2 value used in cases 21, 22 and 26.
                val textStyle: t0_2 = (composer.k(ga_2.a) as fa_2).k
                t8_2.b(
                    "Ya tengo cuenta — Iniciar sesión", null, g2.t_2.c(0.8f, 14, g2.t_2.f), null,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 390, 0, 131066
                )
            } else {
                composer.X()
            }
            Unit
        }
        // Cases 24 and 25 skip the composer pattern entirely; both casts to Boolean throw on null
        // or on a non-Boolean value.
        24 -> {
            val fieldState = param1 as u3
            val hasFocus = param2 as Boolean
            val isValidating = param3 as Boolean
            fieldState.b(hasFocus, isValidating)
        }
        25 -> {
            val fieldState = param1 as u3
            val hasFocus = param2 as Boolean
            val isValidating = param3 as Boolean
            fieldState.b(hasFocus, isValidating)
        }
        26 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                // Reads field h of fa_2, unlike cases 21–23, and uses weight o3.x_2.x.
                val textStyle: t0_2 = (composer.k(ga_2.a) as fa_2).h
                t8_2.b(
                    "Continuar", null, 0L, null, 0L, null, o3.x_2.x, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                    composer, 1572870, 0, 131006
                )
            } else {
                composer.X()
            }
            Unit
        }
        27 -> {
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(1 and changed, (changed and 0x11) != 16)) {
                // Uses w6_2.b and a string resource resolved through w9.a_2.A with the composer,
                // not a literal label with t8_2.b.
                w6_2.b(
                    w9.a_2.A(R.string.stripe_upi_polling_cancel, composer), null, 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            } else {
                composer.X()
            }
            Unit
        }
        28 -> {
            val paddingValues = param1 as p1_2
            val composer = param2 as f0_2
            var changed = param3 as Int
            // Same fill-in as case 18, but it calls composer.g(paddingValues) instead of
            // composer.i.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.g(paddingValues)) 4 else 2
            }
            // These values use mask 0x13, like case 18, and are computed before composer.U is
            // called.
            val shouldRender = (changed and 0x13) != 18
            val skipFlag = changed and 1
            val applier: c8.c0_2 = composer.a
            if (composer.U(skipFlag, shouldRender)) {
                // Outer column filling the screen inside the scaffold padding
                val outerModifier: z1.q_2 = h0.c_2.y(a2_2.c, paddingValues)
                val top: h0.d_2 = h0.i_2.c
                val outerPolicy: h0.w_2 = h0.v_2.a(top, z1.b_2.y, composer, 0)
                // The hash of composer.T is read before composer.i0() and later handed to j1.p_2.w
                // with setKeyHash; the inner column reads it again after the outer node's setup.
                val outerKeyHash = composer.T.hashCode()
                val outerLocals: m1_2 = composer.m()
                val outerMaterialized: z1.q_2 = z1.a_2.c(composer, outerModifier)
                val nodeFactory: z2.g_2 = z2.h_2.b
                // Each composer.i0() in this case is paired with a later composer.q(true), with
                // the inner pair nested inside the outer one; new child calls must keep that
                // nesting.
                composer.i0()
                // composer.S chooses between composer.l(nodeFactory) and composer.s0(); the inner
                // column makes the same choice with the same nodeFactory.
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                val setMeasurePolicy: z2.f_2 = z2.h_2.f
                // The z2.h_2 setters run in a fixed order: measure policy, locals, key hash
                // through w followed by E, then the materialized modifier. The inner column reuses
                // these same setter values in that order.
                j1.p_2.I(composer, outerPolicy, setMeasurePolicy)
                val setLocals: z2.f_2 = z2.h_2.e
                j1.p_2.I(composer, outerLocals, setLocals)
                val boxedKeyHash: Int? = outerKeyHash
                val setKeyHash: z2.f_2 = z2.h_2.g
                j1.p_2.w(composer, boxedKeyHash, setKeyHash)
                val applyKeyHash: z2.e_2 = z2.h_2.h
                j1.p_2.E(composer, applyKeyHash)
                val setModifier: z2.f_2 = z2.h_2.d
                j1.p_2.I(composer, outerMaterialized, setModifier)
                // h0.c_2.h with h0.x_2.b() runs here and again between the two closing
                // composer.q(true) calls.
                h0.c_2.h(composer, h0.x_2.b())

                // Inner centered column with the failure icon, title and message
                val centered: z1.g_2 = z1.b_2.z
                val modifierCompanion: z1.n_2 = z1.n_2.a
                val headerModifier: z1.q_2 = h0.c_2.B(
                    a2_2.f(modifierCompanion, 1.0f), 0.0f,
                    r8.a_2.r(R.dimen.stripe_paymentsheet_outer_spacing_top, composer), 1
                )
                val themeValue: uk.q_2 = uk.s_2.a
                val innerModifier: z1.q_2 = h0.c_2.y(headerModifier, uk.x_2.k())
                // Same top arrangement as the outer column, but with alignment z1.b_2.z and last
                // argument 48 instead of 0.
                val innerPolicy: h0.w_2 = h0.v_2.a(top, centered, composer, 48)
                val innerKeyHash = composer.T.hashCode()
                val innerLocals: m1_2 = composer.m()
                val innerMaterialized: z1.q_2 = z1.a_2.c(composer, innerModifier)
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, innerPolicy, setMeasurePolicy)
                j1.p_2.I(composer, innerLocals, setLocals)
                j1.p_2.w(composer, innerKeyHash, setKeyHash)
                j1.p_2.E(composer, applyKeyHash)
                j1.p_2.I(composer, innerMaterialized, setModifier)
                // Painter from the polling-failure drawable, with padding from h0.c_2.D carrying
                // rj.p_2.a as its fourth value and flag 7.
                b0.p_2.c(
                    u2_2.E(R.drawable.stripe_ic_paymentsheet_polling_failure, 0, composer), null,
                    h0.c_2.D(modifierCompanion, 0.0f, 0.0f, 0.0f, rj.p_2.a, 7), null, null, 0.0f, null, composer, 440, 120
                )
                val title = w9.a_2.A(R.string.stripe_upi_polling_payment_failed_title, composer)
                val localTypography: l2_2 = y6.b
                // The title style is field d of the x6_2 read through y6.b; the message reads
                // field i from that same lookup.
                val titleStyle: t0_2 = (composer.k(localTypography) as x6_2).d
                w6_2.b(
                    title, h0.c_2.D(modifierCompanion, 0.0f, 0.0f, 0.0f, rj.p_2.b, 7), 0L, 0L, null, null, 0L, w3.k(3), 0L,
                    0, false, 0, 0, titleStyle, composer, 48, 0, 65020
                )
                val message = w9.a_2.A(R.string.stripe_upi_polling_payment_failed_message, composer)
                val centerAlign = w3.k(3)
                // bodyFontSize is the packed value i.a.b, and q4.m_2.e is called with it before it
                // is used in the line height.
                val bodyFontSize = (composer.k(localTypography) as x6_2).i.a.b
                q4.m_2.e(bodyFontSize)
                // Line height is 1.3 times the body font size
                w6_2.b(
                    message, null, 0L, 0L, null, null, 0L, centerAlign,
                    q4.m_2.y(x3.o_2.c(bodyFontSize) * 1.3f, 0xff00000000L and bodyFontSize),
                    0, false, 0, 0, null, composer, 0, 0, 129534
                )
                // This composer.q(true) pairs with the inner composer.i0().
                composer.q(true)
                h0.c_2.h(composer, h0.x_2.b())
                // This composer.q(true) pairs with the outer composer.i0().
                composer.q(true)
            } else {
                composer.X()
            }
            Unit
        }
        else -> {
            // Any caseIndex not listed above, including negatives and values above 28, runs this
            // branch and renders "Aceptar".
            val rowScope = param1 as x1_2
            val composer = param2 as f0_2
            val changed = param3 as Int
            if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                t8_2.b(
                    "Aceptar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142
                )
            } else {
                composer.X()
            }
            Unit
        }
    }
}
