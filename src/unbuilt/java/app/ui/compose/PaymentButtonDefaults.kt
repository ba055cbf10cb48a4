/*
 * Holds spacing constants read from i1.u0_2 and two functions, ButtonContent and IconRow, each of
 * which takes a j1.f0_2 composer plus packed changed bit fields. ButtonContent folds its arguments
 * into a dirty mask and resolves defaults. It then builds a toggle modifier, a sized modifier and
 * a shape, and calls IconRow with a remapped mask. IconRow picks three values from onPress by
 * isSelected and isEnabled and emits two nested layout nodes through the composer. Both functions
 * end by handing the scope from composer.v, when there is one, an object built from their
 * arguments.
 */
package app.ui.compose

object PaymentButtonDefaults {
    @JvmField
    val startPadding: Float = i1.u0_2.o
    @JvmField
    val topPadding: Float = i1.u0_2.x
    @JvmField
    val endPadding: Float = i1.u0_2.u
    @JvmField
    val bottomPadding: Float = i1.u0_2.r

    /**
     * Evaluated once, in declaration order, so it must stay below bottomPadding and startPadding;
     * for example, 16 and 8 give 4.
     */
    @JvmField
    val halfSpacing: Float = (bottomPadding - startPadding) / 2

    @JvmField
    val defaultSpacer: z.z0_2 = z.z0_2(0)

    @JvmStatic
    fun ButtonContent(
        isEnabled: Boolean,
        onClick: Function1<*, *>?,
        modifier: z1.q_2,
        isSelected: Boolean,
        onPress: g1.m8_2,
        composer: j1.f0_2,
        changed: Int,
        defaults: Int,
    ) {
        var isSelected = isSelected
        composer.g0(-263339167)
        // Each parameter owns a three-bit slot in changed. When the caller left the isEnabled slot
        // (mask 6) at zero, it is filled with 4 or 2 depending on composer.h; otherwise changed is
        // kept as is.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.h(isEnabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(onClick)) 32 else 16
        }
        // 0xd80 fills the 0x180 and 0xc00 slots outright, so neither is ever checked against the
        // composer.
        var dirtyWithDefaults = dirty or 0xd80
        val selectedDefault = defaults and 0x10
        if (selectedDefault != 0) {
            // With bit 0x10 of defaults set, the isSelected slot 0x6000 is filled as well (0x6d80
            // is 0x6000 or 0xd80) and composer.h is not consulted for it.
            dirtyWithDefaults = dirty or 0x6d80
        } else if ((changed and 0x6000) == 0) {
            dirtyWithDefaults = dirtyWithDefaults or if (composer.h(isSelected)) 16384 else 8192
        }
        val dirtyAll = (if ((0x30000 and changed) == 0) {
            dirtyWithDefaults or (if (composer.g(onPress)) 131072 else 65536)
        } else {
            dirtyWithDefaults
        }) or 0x180000
        val defaultSelected = true
        val resolvedModifier: z1.q_2
        // 599186 is 0x92492. Example: changed 0 with every composer check false gives dirtyAll
        // 0x192d92, which masks to 0x92492, so U receives 0 and false; the else branch then calls
        // X and keeps modifier.
        if (composer.U(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
            composer.Z()
            var toggleModifier: z1.q_2 = z1.n_2.a
            // The caller's modifier survives only when bit 1 of changed is set and composer.D is
            // false. Otherwise it is replaced by z1.n_2.a, and isSelected becomes true if defaults
            // bit 0x10 is set.
            if ((changed and 1) != 0 && !composer.D()) {
                composer.X()
                resolvedModifier = modifier
            } else {
                isSelected = if (selectedDefault == 0) isSelected else defaultSelected
                resolvedModifier = toggleModifier
            }
            composer.r()

            // Remembered interaction source shared by the toggle and the row.
            composer.e0(1768604058)
            val remembered = composer.R()
            // A slot value equal to j1.j_2.a is replaced by a new object from a1.f_2.f; either
            // way, one stages object reaches both m0.c_2.c and IconRow.
            val stages = (if (remembered === j1.j_2.a) a1.f_2.f(composer) else remembered) as f0.j_2
            composer.q(false)

            if (onClick != null) {
                val layoutValue: x2.u_2 = g1.j3_2.a
                toggleModifier = m0.c_2.c(g1.t3_2.a, isEnabled, stages, isSelected, h3.j_2(2), onClick)
            }
            val sizedModifier = h0.a2_2.l(h0.a2_2.w(resolvedModifier.f(toggleModifier), z1.b_2.q, 2), endPadding, bottomPadding)
            // IconRow's startPadding parameter receives this shape built from i1.u0_2.m, not the
            // startPadding field.
            val shape = g1.l6_2.a(i1.u0_2.m, composer)
            // These shifts move isEnabled bits from 0xe to 0x70, isSelected from 0xe000 to 0x380
            // and onPress from 0x70000 to 0x1c00. Bits 0x1c00 land in 0xe000, and the modifier
            // slot stays zero, so IconRow checks modifier itself.
            val shiftedLeft = dirtyAll shl 3
            val shiftedRight = dirtyAll shr 6
            IconRow(
                sizedModifier,
                isEnabled,
                isSelected,
                onPress,
                stages,
                shape,
                composer,
                (shiftedLeft and 0x70) or (shiftedRight and 0x380) or (shiftedRight and 0x1c00) or (shiftedLeft and 0xe000),
            )
        } else {
            composer.X()
            resolvedModifier = modifier
        }
        // Runs on both branches; the stored a1.t4_2 carries resolvedModifier and the possibly
        // defaulted isSelected, with the original changed and defaults.
        val scope = composer.v()
        if (scope != null) {
            scope.d = a1.t4_2(isEnabled, onClick, resolvedModifier, isSelected, onPress, changed, defaults, 2)
        }
    }

    @JvmStatic
    fun IconRow(
        modifier: z1.q_2,
        isEnabled: Boolean,
        isSelected: Boolean,
        onPress: g1.m8_2,
        stages: f0.i_2,
        startPadding: g2.n0_2,
        composer: j1.f0_2,
        changed: Int,
    ) {
        composer.g0(-670917213)
        // Same scheme with seven slots: modifier, isEnabled, isSelected, onPress, a constant null,
        // stages and startPadding, each filled only when its bits in changed are zero.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(isEnabled)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(isSelected)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.g(onPress)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.i(null)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or if (composer.g(stages)) 131072 else 65536
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or if (composer.g(startPadding)) 1048576 else 524288
        }
        if (composer.U(dirty and 1, (0x92493 and dirty) != 599186)) {
            // left, right and borderColor each come from a two-by-two table over isSelected and
            // isEnabled; for example, selected but disabled yields onPress.f, onPress.e and
            // onPress.g.
            val left = if (isSelected) {
                if (isEnabled) {
                    onPress.b
                } else {
                    onPress.f
                }
            } else {
                if (isEnabled) {
                    onPress.j
                } else {
                    onPress.n
                }
            }

            val right = if (isSelected) {
                if (isEnabled) {
                    onPress.a
                } else {
                    onPress.e
                }
            } else {
                if (isEnabled) {
                    onPress.i
                } else {
                    onPress.m
                }
            }

            val borderColor = if (isSelected) {
                if (isEnabled) {
                    onPress.c
                } else {
                    onPress.g
                }
            } else {
                if (isEnabled) {
                    onPress.k
                } else {
                    onPress.o
                }
            }

            val defaultMaxHeight = g1.l6_2.a(i1.u0_2.t, composer)
            // The outer node uses left and borderColor, while right is applied only to the inner
            // node below.
            val outerModifier = b0.p_2.f(b0.p_2.h(modifier, i1.u0_2.s, borderColor, defaultMaxHeight), left, defaultMaxHeight)

            // Outer layout node.
            val outerPolicy = h0.o_2.d(z1.b_2.m, false)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.m()
            val outerMaterialized = z1.a_2.c(composer, outerModifier)
            val nodeFactory = z1.h_2.b
            composer.i0()
            // composer.S chooses l(nodeFactory) over s0, and the same flag forces the hash write a
            // few lines down.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.s0()
            }
            val setPolicy = z2.h_2.f
            j1.p_2.I(composer, outerPolicy, setPolicy)
            val setLocals = z2.h_2.e
            j1.p_2.I(composer, outerLocals, setLocals)
            val setHash = z2.h_2.g
            // The hash is written only when S is true or R returns something other than outerHash.
            if (composer.S || composer.R() != outerHash) {
                a1.f_2.s(outerHash, composer, outerHash, setHash)
            }
            val setModifier = z2.h_2.d
            j1.p_2.I(composer, outerMaterialized, setModifier)

            // Inner layout node.
            val base = z1.n_2.a
            val alignment = z1.b_2.p
            val innerModifier = b0.p_2.f(
                b0.b1.a(
                    h0.s_2.a.a(base, alignment).f(g1.u8_2(stages, isEnabled, g1.y5_2.t(i1.c0_2.FastSpatial, composer))),
                    stages,
                    g1.z5_2.a(false, i1.u0_2.q / 2, 4),
                ),
                right,
                startPadding,
            )
            val innerPolicy = h0.o_2.d(z1.b_2.q, false)
            val innerHash = composer.T.hashCode()
            val innerLocals = composer.m()
            val innerMaterialized = z1.a_2.c(composer, innerModifier)
            composer.i0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, innerPolicy, setPolicy)
            j1.p_2.I(composer, innerLocals, setLocals)
            if (composer.S || composer.R() != innerHash) {
                a1.f_2.s(innerHash, composer, innerHash, setHash)
            }
            j1.p_2.I(composer, innerMaterialized, setModifier)
            // The two q(true) calls come after both nodes' setters, so every inner node call falls
            // between the outer node's i0 and these calls.
            composer.e0(1236071411)
            composer.q(false)
            composer.q(true)
            composer.q(true)
        } else {
            composer.X()
        }
        // As in ButtonContent, the scope's d gets every argument and the original changed, here
        // with 0 as the last value.
        val scope = composer.v()
        if (scope != null) {
            scope.d = g1.n8_2(modifier, isEnabled, isSelected, onPress, stages, startPadding, changed, 0)
        }
    }
}
