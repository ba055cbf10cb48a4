/*
 * Static helpers grouped in a companion object: composable-style wrappers that take a composer,
 * form-field element selection, scroll metrics computed from child positions, a dependency-graph
 * ordering check, index checks, and string and byte formatting. Each composable wrapper builds a
 * dirty bitmask from its changed and defaults arguments and comparisons made through the composer.
 * It runs its body or skips, then stores an object rebuilt from its arguments into the scope
 * returned by composer.v(). The only shared state is the set of mutable static icon fields, which
 * the icon getters fill on their first call. Subclasses supply the five abstract merge and update
 * hooks.
 */
package app.ui.common

import app.ui.a1_2
import app.ui.i1_2
import app.ui.i5_2
import app.ui.j5_2
import app.ui.k1_2
import app.dispatch.g2_2
import app.dispatch.y0_2
import a6.b_2
import a6.m_2
import android.content.Context
import android.content.res.Resources
import android.view.View
import app.ui.screens.k
import app.widget.tasks.f1_2
import app.collect.e3_2
import app.collect.m1_2
import app.collect.n1_2
import app.collect.o1_2
import com.google.android.gms.common.api.Status
import com.dalvitra.finanzas.directo.R
import app.sync2.c0_2
import app.address.b0_2
import e7.w_2
import e7.x0_2
import g2.p0_2
import g2.t_2
import app.dispatch2.a2_2
import app.dispatch2.p1_2
import h6.g_2
import h6.h_2
import j1.f0_2
import j1.j_2
import j1.p_2
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.core.a0_2
import app.range.t0_2
import m2.f_2
import m2.h0_2
import n1.l0_2
import no.b1
import o3.i0_2
import app.budget2.z_2
import p9.r_2
import app.functions.b3
import app.functions.c4_2
import app.functions.d_2
import app.functions.h4_2
import app.functions.l4_2
import app.functions.p4_2
import app.functions.r2_2
import app.functions.z4_2
import qa.i_2
import rh.h7_2
import rh.j7_2
import rh.l6_2
import rh.l7_2
import rh.m7_2
import rh.o_2
import rh.v4_2
import rh.w4_2
import rh.z7_2
import sf.c_2
import app.theme3.s_2
import app.theme3.x_2
import app.ui3.q0_2
import app.ui3.q1_2
import z1.n_2
import z1.q_2

/**
 * Subclasses implement the five abstract hooks at the end; everything else lives in the companion
 * and is called statically.
 */
abstract class SharedUtils {
    companion object {
        // Cached icons, built on first use
        @JvmField
        var checkCircleIcon: f_2? = null

        @JvmField
        var secondaryIcon: f_2? = null

        @JvmField
        var tertiaryIcon: f_2? = null

        @JvmField
        var quaternaryIcon: f_2? = null

        @JvmField
        var warningIcon: f_2? = null

        const val NONE = 0

        @JvmField
        var flag = false

        /**
         * Casts the value composer.k returns for y0_2.b to Context and hands it to text.f0; a
         * non-Context value fails with ClassCastException.
         */
        @JvmStatic
        fun resolveString(text: c_2, composer: f0_2): String {
            return text.f0(composer.k(y0_2.b) as Context)
        }

        /**
         * Writes into writer.k_2 at an offset from the entry at writer.h - 1 in writer.g, so
         * writer.h must be at least 1. For example, l = 10, that entry's b = 4 and index = 2 write
         * slot 8.
         */
        @JvmStatic
        fun setSlot(writer: l0_2, index: Int, value: Any?) {
            writer.k_2[writer.l - writer.g[writer.h - 1].b + index] = value
        }

        /**
         * Same addressing as setSlot for two values, computing the base offset once; if both
         * indexes are equal, otherValue wins because it is written second.
         */
        @JvmStatic
        fun setSlots(writer: l0_2, index: Int, value: Any?, otherIndex: Int, otherValue: Any?) {
            val base = writer.l - writer.g[writer.h - 1].b
            val slots = writer.k_2
            slots[index + base] = value
            slots[base + otherIndex] = otherValue
        }

        /**
         * Exactly one of the two calls is made: b with the result when status.f() holds, otherwise
         * a with the value r_2.j builds from the status.
         */
        @JvmStatic
        fun setResultOrException(status: Status, result: Any?, taskSource: i_2) {
            if (status.f()) {
                taskSource.b(result)
                return
            }
            taskSource.a(r_2.j(status))
        }

        /**
         * Picks a form element by the ordinal of field and returns it only when the
         * configuration's collection mode allows it; any other ordinal, or a refused mode, yields
         * null.
         */
        @JvmStatic
        fun createFieldElement(
            field: l4_2,
            placeholderOverrideList: List<Any?>,
            requiresMandate: Boolean,
            configuration: o1_2,
            mandateVisibility: e3_2?
        ): b3? {
            // Fields 0 to 2 each use their own collection setting, while fields 3 and 4 both read
            // the single address setting p.
            val nameCollection = configuration.m
            val emailCollection = configuration.o
            val phoneCollection = configuration.n
            val addressCollection = configuration.p
            when (field.ordinal) {
                0 -> {
                    val element = c4_2()
                    // Always returns the element outright, and Never blocks it. Any other mode
                    // returns it only if placeholderOverrideList holds element.m. For example, a
                    // mode that is neither Always nor Never, with element.m in the list, returns
                    // the element.
                    if (nameCollection == n1_2.Always ||
                        placeholderOverrideList.contains(element.m) && nameCollection != n1_2.Never
                    ) {
                        return element
                    }
                }
                1 -> {
                    val element = r2_2()
                    if (emailCollection == n1_2.Always ||
                        placeholderOverrideList.contains(element.m) && emailCollection != n1_2.Never
                    ) {
                        return element
                    }
                }
                2 -> {
                    val element = h4_2()
                    if (phoneCollection == n1_2.Always ||
                        placeholderOverrideList.contains(element.m) && phoneCollection != n1_2.Never
                    ) {
                        return element
                    }
                }
                // Cases 3 and 4 apply the same Full or Never rule and differ only in the number
                // passed to d_2 with configuration.f().
                3 -> {
                    val element = d_2(configuration.f(), 61)
                    if (addressCollection == m1_2.Full ||
                        placeholderOverrideList.contains(element.m) && addressCollection != m1_2.Never
                    ) {
                        return element
                    }
                }
                4 -> {
                    val element = d_2(configuration.f(), 29)
                    if (addressCollection == m1_2.Full ||
                        placeholderOverrideList.contains(element.m) && addressCollection != m1_2.Never
                    ) {
                        return element
                    }
                }
                5 -> {
                    val identifier = q1_2.a("sepa_mandate")
                    val element = z4_2(R.string.stripe_sepa_mandate, identifier)
                    // A null mandateVisibility counts as not NEVER, so requiresMandate alone
                    // decides in that case.
                    if (requiresMandate && mandateVisibility != e3_2.NEVER) {
                        return element
                    }
                }
            }
            // The element is built before each check, so a refused case still constructs and then
            // drops it.
            return null
        }

        // Mixes the bits of a hash code with the Murmur3 constants
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // Multiplying as Long and taking toInt keeps the same low 32 bits as wrapping Int
            // multiplication. smear(0) returns 0 because both multiplications and the rotation
            // preserve zero.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * Renders label and onClick in one of two layouts chosen by style.ordinal; an ordinal
         * other than 0 or 1 throws whatever c8.a_2.j returns.
         */
        @JvmStatic
        fun actionButton(style: pj.a_2, label: String, onClick: xn.a_2, composer: f0_2, changed: Int) {
            composer.g0(-1081806703)
            // Bits 4 to 6 hold label's comparison result (32 or 16) and bits 7 to 9 hold onClick's
            // (256 or 128); the incoming changed bits are ORed in unaltered.
            val dirty = changed or (if (composer.g(label)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
            // The body is skipped only when the bits under 0x93 equal 0x92, meaning both
            // comparisons gave their lower values 16 and 128, the second bit is set and the lowest
            // bit is clear.
            if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                val ordinal = style.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw c8.a_2.j(-234152005, composer, false)
                    }
                    composer.e0(1331429829)
                    val textStyle = x_2.h(s_2.e, composer)
                    val colorsLocal = k1_2.a
                    val coloredStyle = t0_2.a(
                        textStyle, (composer.k(colorsLocal) as i1_2).f(), 0L, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    val modifier = a2_2.f(n_2.a, 1.0f)
                    val shape = (composer.k(j5_2.a) as i5_2).a
                    // The shift by 6 moves onClick's bits into the first group, 256 becoming 4 and
                    // 128 becoming 2, because onClick is the first argument of this call.
                    a1.m1_2.l(
                        onClick, modifier, false, shape, null,
                        a1.y0_2.a(t_2.j, (composer.k(colorsLocal) as i1_2).f(), 0L, 0L, composer, 6, 12),
                        null, t1.e_2.e(-336976269, an.n_2(17, label, coloredStyle), composer), composer,
                        (dirty shr 6 and 0xe) or 0x30000030, 348
                    )
                    composer.q(false)
                } else {
                    composer.e0(-234151098)
                    // The shift by 3 moves label's bits into the first group, 32 becoming 4 and 16
                    // becoming 2, and 0x380 keeps onClick in the third group, matching the
                    // argument order here.
                    gf.a_2.f(
                        label, true, onClick, null, false, false, false, null, composer,
                        (dirty shr 3 and 0xe) or 0x30 or (dirty and 0x380), 248
                    )
                    composer.q(false)
                }
            } else {
                composer.X()
            }
            // The stored z_2 receives the original changed value rather than dirty, together with
            // the same style, label and onClick.
            val scope = composer.v()
            if (scope != null) {
                scope.d = z_2(style, label, onClick, changed, 2)
            }
        }

        /**
         * Bit 4 of defaults marks index as not supplied, in which case 0 is used. node and the
         * possibly defaulted index are then handed to p_2.I ahead of running content.
         */
        @JvmStatic
        fun layoutContainer(node: m_2, index: Int, content: t1.d_2, composer: f0_2, changed: Int, defaults: Int) {
            var actualIndex = index
            composer.g0(-1883910253)
            val dirty = (if (composer.g(node)) 4 else 2) or changed
            val indexDefault = defaults and 4
            // With index defaulted, 0x1b0 stands in for its comparison. The skip needs the bits
            // under 0x493 to equal 0x492 and composer.G() to hold; otherwise the body runs.
            if (((if (indexDefault != 0) dirty or 0x1b0 else (if (composer.e(actualIndex)) 256 else 128) or (dirty or 0x30)) and 0x493) == 1170 &&
                composer.G()
            ) {
                composer.X()
            } else {
                if (indexDefault != 0) {
                    actualIndex = 0
                }
                val factory = h6.f_2.m
                composer.f0(578571862)
                composer.f0(-548224868)
                // If composer.a is not a b_2, p_2.x() runs and a NullPointerException is thrown
                // before anything is emitted.
                if (composer.a !is b_2) {
                    p_2.x()
                    throw NullPointerException()
                }
                composer.c0()
                // Exactly one of composer.l(factory) or composer.s0() runs, depending on
                // composer.S.
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.s0()
                }
                // Each p_2.I call pairs a value with a key from h6.e_2: node, the index wrapped in
                // h6.a_2, and a fixed h6.b_2(0).
                p_2.I(composer, node, h6.e_2.p)
                p_2.I(composer, h6.a_2(actualIndex), h6.e_2.q)
                p_2.I(composer, h6.b_2(0), h6.e_2.r)
                content.a(h_2.a, composer, 54)
                composer.q(true)
                composer.q(false)
                composer.q(false)
            }
            // The scope receives actualIndex, so a defaulted index is recorded as 0 while defaults
            // still carries bit 4.
            val scope = composer.v()
            if (scope != null) {
                scope.d = g_2(node, actualIndex, content, changed, defaults, 0)
            }
        }

        /**
         * Only three defaults bits are read: 1 for modifier, 4 for contentPadding and 0x10 for
         * verticalArrangement. The wrapper resolves defaults and forwards the result to w9.a_2.f
         * with true in the fourth argument.
         */
        @JvmStatic
        fun lazyColumn(
            modifier: q_2?,
            state: j0.r_2?,
            contentPadding: p1_2?,
            verticalArrangement: h0.h_2?,
            horizontalAlignment: z1.c_2?,
            flingBehavior: d0.k1_2?,
            userScrollEnabled: Boolean,
            overscroll: k?,
            content: Function1<Any?, Unit>,
            composer: f0_2,
            changed: Int,
            defaults: Int
        ) {
            composer.g0(53695811)
            // When the modifier bit is set, the value 6 is forced into dirty's first group and
            // modifier is not compared through the composer.
            val modifierDefault = defaults and 1
            val dirty: Int
            var actualModifier: q_2?
            if (modifierDefault != 0) {
                dirty = changed or 6
                actualModifier = modifier
            } else if ((changed and 6) == 0) {
                actualModifier = modifier
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                actualModifier = modifier
                dirty = changed
            }
            var dirty1 = dirty or 0x10
            val paddingDefault = defaults and 4
            var actualPadding: p1_2?
            if (paddingDefault != 0) {
                dirty1 = dirty or 0x190
                actualPadding = contentPadding
            } else if ((changed and 0x180) == 0) {
                actualPadding = contentPadding
                dirty1 = dirty1 or (if (composer.g(contentPadding)) 256 else 128)
            } else {
                actualPadding = contentPadding
            }
            var dirty2 = dirty1 or 0xc00
            var actualArrangement: h0.h_2?
            if ((changed and 0x6000) == 0) {
                val arrangementBits: Int
                if ((defaults and 0x10) == 0) {
                    actualArrangement = verticalArrangement
                    arrangementBits = if (composer.g(verticalArrangement)) 16384 else 8192
                } else {
                    actualArrangement = verticalArrangement
                    arrangementBits = 8192
                }
                dirty2 = dirty2 or arrangementBits
            } else {
                actualArrangement = verticalArrangement
            }
            // The constant 0x2cb0000 fills the groups for arguments that are never compared, and
            // content's comparison adds bit 29 or bit 28.
            val dirty3 = dirty2 or 0x2cb0000 or (if (composer.i(content)) 536870912 else 268435456)
            var actualScrollEnabled = true
            var actualFling: d0.k1_2?
            var actualOverscroll: k?
            var actualAlignment: z1.c_2?
            var actualState: j0.r_2?
            if (composer.U(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                composer.Z()
                val finalDirty: Int
                // When bit 0 of changed is set and composer.D() is false, the arguments are kept
                // as given and no defaults are computed.
                if ((changed and 1) != 0 && !composer.D()) {
                    composer.X()
                    actualAlignment = horizontalAlignment
                    actualFling = flingBehavior
                    actualScrollEnabled = userScrollEnabled
                    actualOverscroll = overscroll
                    // Clearing 0x0e380000 with the mask 0xf1c7ffff drops bits 19 to 21 and 25 to
                    // 27 before the bits are repacked for the inner call; the arrangement group is
                    // also cleared when it was defaulted.
                    finalDirty = (if ((defaults and 0x10) != 0) dirty3 and 0xe070.inv() else dirty3 and 0x70.inv()) and
                        0xf1c7ffff.toInt()
                    actualState = state
                } else {
                    // Defaults path: a null-defaulted modifier becomes n_2.a, and state, fling,
                    // overscroll and alignment come from composer-based factories or fixed values.
                    actualModifier = if (modifierDefault != 0) n_2.a else actualModifier
                    actualState = j0.t_2.a(composer)
                    var defaultDirty = dirty3 and 0x70.inv()
                    if (paddingDefault != 0) {
                        val zero = 0f
                        // A defaulted padding becomes h0.r1_2 with zero on all four sides.
                        actualPadding = h0.r1_2(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        val top = h0.i_2.c
                        defaultDirty = dirty3 and 0xe070.inv()
                        actualArrangement = top
                    }
                    val start = z1.b_2.y
                    actualFling = d0.h_2.m(composer)
                    actualOverscroll = b0.q1_2.a(composer)
                    actualAlignment = start
                    finalDirty = defaultDirty and 0xf1c7ffff.toInt()
                }
                composer.r()
                // The two int arguments repack selected dirty groups into the positions the inner
                // call expects. For example, finalDirty shr 12 and 0xe moves the arrangement group
                // into the first slot of the second mask.
                w9.a_2.f(
                    actualModifier, actualState, actualPadding, true, actualFling, actualScrollEnabled, actualOverscroll,
                    actualAlignment, actualArrangement, null, null, content, composer,
                    0x30180c00 or ((finalDirty and 0xe) or 0x6000 or (finalDirty and 0x380)),
                    (finalDirty shr 12 and 0xe) or (finalDirty shr 18 and 0x1c00), 6400
                )
            } else {
                composer.X()
                actualAlignment = horizontalAlignment
                actualScrollEnabled = userScrollEnabled
                actualOverscroll = overscroll
                actualState = state
                actualFling = flingBehavior
            }
            // The scope receives the resolved actual values with the original changed and
            // defaults.
            val scope = composer.v()
            if (scope != null) {
                scope.d = a1_2(
                    actualModifier, actualState, actualPadding, actualArrangement, actualAlignment, actualFling,
                    actualScrollEnabled, actualOverscroll, content, changed, defaults
                )
            }
        }

        /**
         * Same structure as lazyColumn, but state and contentPadding are always compared and
         * userScrollEnabled adds bit 23 or bit 22. The inner call gets false in the fourth
         * argument and takes alignment and arrangement in its two later object slots.
         */
        @JvmStatic
        fun lazyRow(
            modifier: q_2?,
            state: j0.r_2,
            contentPadding: h0.r1_2,
            horizontalArrangement: h0.f_2?,
            verticalAlignment: z1.h_2?,
            flingBehavior: d0.k1_2?,
            userScrollEnabled: Boolean,
            overscroll: k?,
            content: Function1<Any?, Unit>,
            composer: f0_2,
            changed: Int,
            defaults: Int
        ) {
            composer.g0(-1884325601)
            val modifierDefault = defaults and 1
            val dirty: Int
            var actualModifier: q_2?
            if (modifierDefault != 0) {
                dirty = changed or 6
                actualModifier = modifier
            } else if ((changed and 6) == 0) {
                actualModifier = modifier
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                actualModifier = modifier
                dirty = changed
            }
            // state fills the second group (32 or 16) and contentPadding the third (256 or 128),
            // with 0xc00 filling the fourth.
            var dirty1 = dirty or (if (composer.g(state)) 32 else 16) or (if (composer.g(contentPadding)) 256 else 128) or
                0xc00
            var actualArrangement: h0.f_2?
            if ((changed and 0x6000) == 0) {
                val arrangementBits: Int
                if ((defaults and 0x10) == 0) {
                    actualArrangement = horizontalArrangement
                    arrangementBits = if (composer.g(horizontalArrangement)) 16384 else 8192
                } else {
                    actualArrangement = horizontalArrangement
                    arrangementBits = 8192
                }
                dirty1 = dirty1 or arrangementBits
            } else {
                actualArrangement = horizontalArrangement
            }
            // 0xb0000 and 0x2000000 fill the groups of arguments that are not compared, and
            // content's comparison adds bit 29 or bit 28.
            var dirty2 = dirty1 or 0xb0000 or (if (composer.h(userScrollEnabled)) 8388608 else 4194304) or 0x2000000 or
                (if (composer.i(content)) 536870912 else 268435456)
            var actualOverscroll: k?
            var actualAlignment: z1.h_2?
            var actualFling: d0.k1_2?
            if (composer.U(dirty2 and 1, (0x12492493 and dirty2) != 306783378)) {
                composer.Z()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.D()) {
                    composer.X()
                    finalDirty = (if ((defaults and 0x10) != 0) dirty2 and 0xe000.inv() else dirty2) and
                        0xf1c7ffff.toInt()
                    actualAlignment = verticalAlignment
                    actualFling = flingBehavior
                    actualOverscroll = overscroll
                } else {
                    // Defaults here are n_2.a for the modifier, h0.i_2.a for a defaulted
                    // arrangement, and z1.b_2.v for the alignment.
                    if (modifierDefault != 0) {
                        actualModifier = n_2.a
                    }
                    if ((defaults and 0x10) != 0) {
                        actualArrangement = h0.i_2.a
                        dirty2 = dirty2 and 0xe000.inv()
                    }
                    actualAlignment = z1.b_2.v
                    val fling: c0_2 = d0.h_2.m(composer)
                    actualOverscroll = b0.q1_2.a(composer)
                    finalDirty = dirty2 and 0xf1c7ffff.toInt()
                    actualFling = fling
                }
                composer.r()
                // In the first mask, finalDirty shr 3 and 0x380000 moves the userScrollEnabled
                // bits from bits 22 to 24 down to bits 19 to 21.
                w9.a_2.f(
                    actualModifier, state, contentPadding, false, actualFling, userScrollEnabled, actualOverscroll,
                    null, null, actualAlignment, actualArrangement, content, composer,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or 0xc00 or
                        (finalDirty shr 3 and 0x380000),
                    (finalDirty shr 6 and 0x380) or 0x30 or (finalDirty shr 18 and 0x1c00), 1792
                )
            } else {
                composer.X()
                actualAlignment = verticalAlignment
                actualOverscroll = overscroll
                actualFling = flingBehavior
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = a1_2(
                    actualModifier, state, contentPadding, actualArrangement, actualAlignment, actualFling,
                    userScrollEnabled, actualOverscroll, content, changed, defaults
                )
            }
        }

        /**
         * Shows a checkbox whose checked value and label come from element.c. It passes the
         * callback, built once and reused while controller and checkedState compare unchanged, to
         * q0_2.d.
         */
        @JvmStatic
        fun saveForFutureCheckbox(enabled: Boolean, element: p4_2, modifier: q_2, composer: f0_2, changed: Int) {
            composer.g0(1061070076)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Each comparison runs only when its group in changed is zero; a nonzero group is
                // taken as already decided by the caller.
                dirty = (if (composer.h(enabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(element)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                val controller = element.c
                // The casts to b1 and to Boolean throw ClassCastException if controller.f or its
                // value has a different type.
                val checkedState = y9.d_2.n(controller.f as b1, composer, 0)
                val labelState = y9.d_2.n(controller.c, composer, 0)
                val checked = checkedState.value as Boolean
                val label = resolveString(labelState.value as c_2, composer)
                // The callback is rebuilt when either comparison reports a change or when the
                // stored slot still holds j_2.a.
                val invalid = composer.i(controller) or composer.g(checkedState)
                var onCheckedChange: Any? = composer.R()
                // Reuse the remembered callback unless its inputs changed
                if (invalid || onCheckedChange === j_2.a) {
                    onCheckedChange = i0_2(1, controller, checkedState)
                    composer.p0(onCheckedChange)
                }
                // The shift by 6 puts modifier's bits in the first group; the left shift by 12
                // moves enabled's 2 or 4 to 0x2000 or 0x4000, its group as the fifth argument;
                // 0x30 fills the tag's group.
                @Suppress("UNCHECKED_CAST")
                q0_2.d(
                    modifier, "SAVE_FOR_FUTURE_CHECKBOX_TEST_TAG", checked, label, enabled,
                    onCheckedChange as Function1<Boolean, Unit>, composer,
                    (dirty shr 6 and 0xe) or 0x30 or (dirty shl 12 and 0xe000), 0
                )
            } else {
                composer.X()
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = b0_2(enabled, element, modifier, changed, 6)
            }
        }

        // Pool of processors minus one threads, kept between 2 and 4
        @JvmStatic
        fun newExecutor(threadFlag: Boolean): ExecutorService {
            val factory = c8.d_2(threadFlag)
            // With 1 processor, min(0, 4) gives 0 and max gives 2 threads. With 4 processors the
            // pool has 3 threads, and with 8 or more it has 4.
            val service = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
            )
            return service
        }

        /**
         * Returns n from whichever of h7_2, l7_2 or j7_2 state is, checked in that order; a null
         * state or any other type gives null.
         */
        @JvmStatic
        fun extractBooleanOption(state: m7_2?): Boolean? {
            if (state is h7_2) {
                return state.n
            }
            if (state is l7_2) {
                return state.n
            }
            if (state is j7_2) {
                return state.n
            }
            return null
        }

        // Puts a space between every two characters
        @JvmStatic
        fun spaceOutCharacters(text: String): String {
            // Works on UTF-16 chars, so "abc" becomes "a b c", an empty string stays empty, and
            // the two halves of a surrogate pair are separated by a space.
            val chars = text.toCharArray()
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            for (c in chars) {
                if (++count > 1) {
                    builder.append(" ")
                }
                builder.append(c)
            }
            builder.append("")
            return builder.toString()
        }

        /**
         * The bounds check runs first, so (-1, 10, 5) throws IndexOutOfBoundsException; (3, 1, 4)
         * passes it and then throws IllegalArgumentException; (0, 0, 0) passes both checks.
         */
        @JvmStatic
        fun checkBoundsIndexes(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        /**
         * Same two checks and order as checkBoundsIndexes under fromIndex and toIndex names; for
         * example, (2, 2, 2) passes.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Returns 0 for an empty layout manager, a zero item count or a missing child. Otherwise
         * the result is either a position count or a size span, chosen by isHorizontal.
         */
        @JvmStatic
        fun computeScrollExtent(
            scrollState: x0_2,
            containerHelper: w_2,
            startChild: View?,
            endChild: View?,
            layoutManager: e7.l0_2,
            isHorizontal: Boolean
        ): Int {
            if (layoutManager.v() == 0 || scrollState.b() == 0 || startChild == null || endChild == null) {
                return 0
            }

            if (!isHorizontal) {
                // Inclusive count of positions between the two children; positions 3 and 7 give 5
                // whichever child comes first.
                return Math.abs(e7.l0_2.G(startChild) - e7.l0_2.G(endChild)) + 1
            }
            // The span from containerHelper.g(startChild) to containerHelper.d(endChild), capped
            // at containerHelper.n(); a span of 900 with n() of 600 returns 600.
            val extent = containerHelper.d(endChild) - containerHelper.g(startChild)
            return Math.min(containerHelper.n(), extent)
        }

        @JvmStatic
        fun computeScrollRange(
            scrollState: x0_2,
            containerHelper: w_2,
            startChild: View?,
            endChild: View?,
            layoutManager: e7.l0_2,
            isHorizontal: Boolean
        ): Int {
            if (layoutManager.v() == 0 || scrollState.b() == 0 || startChild == null || endChild == null) {
                return 0
            }

            // With the flag false the range is the item count b(). Otherwise it is the average
            // span per item times the count: a span of 500 over 5 positions with b() = 40 gives
            // 100 * 40 = 4000, truncated toward zero.
            if (!isHorizontal) {
                return scrollState.b()
            }
            // Average item size times the item count
            return ((containerHelper.d(endChild) - containerHelper.g(startChild)).toFloat() /
                (Math.abs(e7.l0_2.G(startChild) - e7.l0_2.G(endChild)) + 1) * scrollState.b()).toInt()
        }

        /**
         * Links components to the components that provide what they need, then peels off nodes
         * nothing depends on. It throws lc.j_2 when the count removed differs from nodes.size.
         */
        @JvmStatic
        fun resolveDependencyGraph(nodes: ArrayList<lc.b_2<*>>) {
            val dependencyMap = HashMap<lc.h_2, MutableSet<lc.g_2>>(nodes.size)

            // Group components by the interfaces they provide
            for (node in nodes) {
                val component = lc.g_2(node)
                for (dependency in node.b) {
                    // When node.e is 0 the key's flag is false, and a second provider of such a
                    // key throws at once; keys with the flag set may collect several providers.
                    val anonymous = node.e == 0
                    val key = lc.h_2(dependency, !anonymous)

                    if (!dependencyMap.containsKey(key)) {
                        dependencyMap[key] = HashSet()
                    }

                    val components = dependencyMap[key]!!
                    if (anonymous && components.isNotEmpty()) {
                        throw IllegalArgumentException("Multiple components provide $dependency.")
                    }
                    components.add(component)
                }
            }

            // Build dependency edges
            for (component in dependencyMap.values) {
                for (node in component) {
                    for (dependency in node.a.c) {
                        // Only dependencies whose c is 0 create edges, keyed with the flag
                        // dependency.b == 2; a key with no provider adds no edge.
                        if (dependency.c == 0) {
                            val key = lc.h_2(dependency.a, dependency.b == 2)
                            val components = dependencyMap[key] ?: continue
                            for (provider in components) {
                                // After this step b lists what a component depends on and c lists
                                // the components that depend on it, and the sort below uses both.
                                node.b.add(provider)
                                provider.c.add(node)
                            }
                        }
                    }
                }
            }

            // Start from the nodes that nothing depends on
            val allComponents = HashSet<lc.g_2>()
            for (component in dependencyMap.values) {
                allComponents.addAll(component)
            }

            val sortedNodes = HashSet<lc.g_2>()
            for (node in allComponents) {
                // Example: if A depends on B, only A starts here. Removing A empties B.c, so B is
                // queued and the count reaches 2. If A and B depend on each other, nothing starts
                // and the count stays 0.
                if (node.c.isEmpty()) {
                    sortedNodes.add(node)
                }
            }

            var count = 0

            // Remove nodes whose dependents have all been removed
            while (sortedNodes.isNotEmpty()) {
                val node = sortedNodes.iterator().next()
                sortedNodes.remove(node)
                // Only nodes listing at least one entry in their b appear in the map, so only they
                // can add to count.
                count++

                for (dependency in node.b) {
                    dependency.c.remove(node)
                    if (dependency.c.isEmpty()) {
                        sortedNodes.add(dependency)
                    }
                }
            }

            // Check for dependency cycles
            if (count != nodes.size) {
                val cycles = ArrayList<String>()
                for (node in allComponents) {
                    // Nodes still holding both dependents and dependencies are reported; leaf or
                    // root nodes of a partly removed graph are left out.
                    if (node.c.isEmpty() || node.b.isEmpty()) continue
                    cycles.add(node.a.toString())
                }
                throw lc.j_2("Dependency cycle detected: " + Arrays.toString(cycles.toTypedArray()))
            }
        }

        /**
         * Wraps exception in kl.b_2, keeping it as the cause.
         */
        @JvmStatic
        fun mapIntegrityException(exception: Throwable): kl.b_2 {
            if (exception is dc.a_2) {
                // The error type is looked up but not passed on
                val errorType = (kl.b_2.m as Map<*, *>)[exception.m.m] as kl.a_2? ?: kl.a_2.API_NOT_AVAILABLE
                // A null message from the dc.a_2 exception is replaced with the fixed integrity
                // text.
                val message = exception.message ?: "Integrity error occurred"
                return kl.b_2(message, exception)
            } else {
                // Any other failure gets a generic message
                val errorType = kl.a_2.API_NOT_AVAILABLE
                return kl.b_2("An unknown error occurred", exception)
            }
        }

        /**
         * Walks from startIndex toward endIndex through map[currentKey] entries, each step jumping
         * to the farthest key that does not pass endIndex. It returns the collected values, or
         * null when a step has no entry or no key in range.
         */
        @JvmStatic
        fun collectMapValuesInRange(treeMap: f1_2, startIndex: Int, endIndex: Int): List<Any>? {
            val map = treeMap.a

            // If start and end are the same, return empty list
            if (startIndex == endIndex) return emptyList()

            // Determine direction of traversal
            val isAscending = endIndex > startIndex
            val values = mutableListOf<Any>()
            var currentKey = startIndex

            // Example: with map {0: {1: a, 3: b}, 3: {5: c}}, going from 0 to 5 takes key 3 (b),
            // then key 5 (c), and returns [b, c].
            while (if (isAscending) currentKey < endIndex else currentKey > endIndex) {
                // Keys reachable from the current key, in search order
                val sortedMap = map[currentKey]?.let {
                    // Ascending walks scan keys from largest down, so the first accepted key is
                    // the largest in (currentKey, endIndex]. Descending walks scan upward, so they
                    // take the smallest key in [endIndex, currentKey).
                    if (isAscending) it.descendingKeySet() else it.keys
                } ?: return null

                var found = false
                for (key in sortedMap) {
                    // Check if key is within range
                    if (if (isAscending) currentKey + 1 > key || key > endIndex else endIndex > key || key >= currentKey) continue

                    // Found value in range
                    val value = map[currentKey]?.get(key)!!
                    // The !! before this line throws NullPointerException if a null value is
                    // stored under the chosen key.
                    values.add(value)
                    currentKey = key
                    found = true
                    break
                }

                // If no value found in range, return null
                if (!found) return null
            }

            return values
        }

        /**
         * Returns 0 under the same empty conditions as computeScrollExtent. Otherwise the result
         * is an item offset, or with the flag set that offset scaled by the average span per item.
         */
        @JvmStatic
        fun computeScrollOffset(
            scrollState: x0_2,
            containerHelper: w_2,
            startChild: View?,
            endChild: View?,
            layoutManager: e7.l0_2,
            isHorizontal: Boolean,
            isReversed: Boolean
        ): Int {
            // Check if valid parameters are provided
            if (layoutManager.v() == 0 || scrollState.b() == 0 || startChild == null || endChild == null) {
                return 0
            }

            val startPos = Math.min(e7.l0_2.G(startChild), e7.l0_2.G(endChild))
            val endPos = Math.max(e7.l0_2.G(startChild), e7.l0_2.G(endChild))
            // With b() = 40 and children at positions 3 and 7, the reversed offset is 40 - 7 - 1 =
            // 32 and the normal offset is 3; max(0, ...) keeps both non-negative.
            val scrollOffset = if (isReversed) {
                Math.max(0, scrollState.b() - endPos - 1)
            } else {
                Math.max(0, startPos)
            }

            if (!isHorizontal) {
                return scrollOffset
            } else {
                // Scale the item offset by the average item size, then add the first child's offset
                val maxPosition = Math.abs(containerHelper.d(endChild) - containerHelper.g(startChild))
                val minPosition = Math.abs(e7.l0_2.G(startChild) - e7.l0_2.G(endChild)) + 1
                // Example: a span of 500 over 5 positions gives a ratio of 100, so an offset of 3
                // gives 300.
                val partialViewRatio = maxPosition.toFloat() / minPosition
                val leftOffset = containerHelper.m() - containerHelper.g(startChild)
                // leftOffset adds the gap between containerHelper.m() and
                // containerHelper.g(startChild); with m() = 0 and g = -20 the result above becomes
                // 320.
                return Math.round(scrollOffset * partialViewRatio + leftOffset)
            }
        }

        /**
         * Builds the named path once and stores it in checkCircleIcon; while that field stays
         * non-null, later calls return the same object.
         */
        @JvmStatic
        fun getCheckCircleIcon(): f_2 {
            if (checkCircleIcon != null) return checkCircleIcon!!

            // The name string and a 24 by 24 size and viewport are passed here; the path
            // coordinates below are in that same 24-unit space.
            val builder = m2.e_2(
                "Filled.CheckCircle",
                24.0f, 24.0f, 24.0f, 24.0f,
                0, 0,
                false,
                96
            )

            val brush = h0_2.a
            val color = p0_2(t_2.b)
            val pathBuilder = a0_2(4)

            pathBuilder.y(12.0f, 2.0f)
            pathBuilder.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            pathBuilder.B(4.48f, 10.0f, 10.0f, 10.0f)
            pathBuilder.B(10.0f, -4.48f, 10.0f, -10.0f)
            pathBuilder.A(17.52f, 2.0f, 12.0f, 2.0f)
            pathBuilder.f()
            pathBuilder.y(10.0f, 17.0f)
            pathBuilder.x(-5.0f, -5.0f)
            pathBuilder.x(1.41f, -1.41f)
            pathBuilder.w(10.0f, 14.17f)
            pathBuilder.x(7.59f, -7.59f)
            pathBuilder.w(19.0f, 8.0f)
            pathBuilder.x(-9.0f, 9.0f)
            pathBuilder.f()

            m2.e_2.a(builder, pathBuilder.n, color)
            // The path is added with the fill color p0_2(t_2.b), and the built result is cached
            // before being returned.
            checkCircleIcon = builder.b()

            return checkCircleIcon!!
        }

        /**
         * Same build-once pattern as getCheckCircleIcon, caching in warningIcon with a
         * three-subpath shape.
         */
        @JvmStatic
        fun getWarningIcon(): f_2 {
            if (warningIcon != null) return warningIcon!!

            val builder = m2.e_2(
                "Outlined.Warning",
                24.0f, 24.0f, 24.0f, 24.0f,
                0, 0,
                false,
                96
            )

            val brush = h0_2.a
            val color = p0_2(t_2.b)
            val pathBuilder = a0_2(4)

            pathBuilder.y(1.0f, 21.0f)
            pathBuilder.u(22.0f)
            pathBuilder.w(12.0f, 2.0f)
            pathBuilder.w(1.0f, 21.0f)
            pathBuilder.f()
            pathBuilder.y(13.0f, 18.0f)
            pathBuilder.u(-2.0f)
            pathBuilder.F(-2.0f)
            pathBuilder.u(2.0f)
            pathBuilder.F(2.0f)
            pathBuilder.f()
            pathBuilder.y(13.0f, 14.0f)
            pathBuilder.u(-2.0f)
            pathBuilder.F(-4.0f)
            pathBuilder.u(2.0f)
            pathBuilder.F(4.0f)
            pathBuilder.f()

            m2.e_2.a(builder, pathBuilder.n, color)
            warningIcon = builder.b()

            return warningIcon!!
        }

        /**
         * Divides the pixel size from Resources.getDimension by density.a(); 48 px with a() = 3
         * returns 16.
         */
        @JvmStatic
        fun dimensionResource(id: Int, composer: f0_2): Float {
            val density = composer.k(g2_2.h) as x3.c_2
            return (composer.k(y0_2.c) as Resources).getDimension(id) / density.a()
        }

        // Escapes bytes as the body of a C-style string literal
        @JvmStatic
        fun escapeBytes(bytes: androidx.glance.appwidget.protobuf.f_2): String {
            // bytes.a(i) is sign-extended by toInt, so bytes 128 to 255 arrive negative and fall
            // through to the octal branch.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.a(i).toInt()
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII from space to tilde is copied as is; everything else
                        // gets three octal digits.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toChar())
                        } else {
                            // Octal escape
                            builder.append('\\')
                            // The masks keep only the low 8 bits, so byte -1 (0xFF) gives digits
                            // 3, 7, 7, written as backslash 377, and byte 0 gives backslash 000.
                            builder.append(((b ushr 6 and 3) + 48).toChar())
                            builder.append(((b ushr 3 and 7) + 48).toChar())
                            builder.append(((b and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * The result depends on configuration.k, the set configuration.m and the flag
         * configuration.l_2; toVersion matters only in the first check.
         */
        @JvmStatic
        fun isMigrationRequired(configuration: f7.a_2, fromVersion: Int, toVersion: Int): Boolean {
            // For example, going from version 3 to 2 with l_2 set returns false, whatever k and m
            // hold.
            if (fromVersion > toVersion && configuration.l_2) {
                return false
            }
            val excludedVersions = configuration.m
            // A null m excludes no version; otherwise a fromVersion listed in m returns false even
            // when k is true.
            return configuration.k && (excludedVersions == null || !excludedVersions.contains(fromVersion))
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // The seven values are the Character punctuation categories: dash, start, end,
            // connector, other, initial quote and final quote. So '-' and '(' return true, while
            // 'a' and the currency sign '$' return false.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Returns the w4_2 element only when options is non-null, options.o holds and the show
         * rule passes; otherwise it returns null.
         */
        @JvmStatic
        fun createOptionElement(options: l6_2?, force: Boolean, source: z7_2?, fallback: o_2?): w4_2? {
            if (options != null) {
                var show = true
                // show turns false only when force is off, options.p is false, source is null or
                // fails zn.a_2.L after rh.h_2.d (a null from rh.h_2.d also fails), and fallback is
                // null or fails the same test.
                if (!force && !options.p &&
                    ((source == null || rh.h_2.d(source).let { it == null || !zn.a_2.L(it) }) &&
                        (fallback == null || !zn.a_2.L(fallback)))
                ) {
                    show = false
                }
                val element = w4_2(v4_2.p)
                if (show && options.o) {
                    return element
                }
            }
            return null
        }
    }

    /**
     * The five hooks take c4 types and are supplied by subclasses; none of the companion functions
     * above call them.
     */
    abstract fun onNodeUpdated(element: c4.g_2, node: c4.g_2?)

    abstract fun onNodeOwnerChanged(element: c4.g_2, owner: Thread?)

    abstract fun canMergeEdges(owner: c4.h_2, edge1: c4.d_2?, edge2: c4.d_2?): Boolean

    abstract fun canMergeValues(owner: c4.h_2, value1: Any?, value2: Any?): Boolean

    abstract fun canMergeNodes(owner: c4.h_2, element: c4.g_2?, node: c4.g_2?): Boolean
}
