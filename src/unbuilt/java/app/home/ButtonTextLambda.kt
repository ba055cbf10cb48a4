/*
 * Supplies composable bodies for button labels and list entries, picked by variant. Each branch
 * reads the composer and change mask from its second and third arguments and tests the mask before
 * emitting anything; if the test fails it calls composer.X. flag picks between two labels in
 * variants 0, 1 and the default branch, and variant 2 passes it through to EntryRow together with
 * the ListEntry from the first argument.
 */
package app.home

import app.components.EntryRow
import app.components.ListEntry
import `in`.a0_2
import app.ui.compose.t5_2
import app.ui.compose.t8_2
import g2.t_2
import app.dispatch2.a2_2
import j1.f0_2
import o3.x_2

/**
 * Content lambdas for buttons and list entries; [variant] selects which one runs.
 */
class ButtonTextLambda(
    val variant: Int,
    val flag: Boolean
) : xn.e_2 {

    override fun a(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = second as f0_2
                val changed = third as Int
                // The test is false only when bit 4 (16) is set and bit 0 is clear. Variants 0, 1
                // and the default branch share this mask because they read no first argument.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // While flag is true, t5_2.a is shown instead of the Revivir label; each
                    // branch passes its own integer to composer.e0.
                    if (flag) {
                        composer.e0(-1662061089)
                        t5_2.a(a2_2.o(z1.n_2.a, 14), t_2.f, 2, 0L, 0, 0.0f, composer, 438, 56)
                        composer.q(false)
                    } else {
                        composer.e0(-1661918303)
                        t8_2.b(
                            "Revivir", null, 0L, null, q4.m_2.s(12.5), null, x_2.w, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1597446, 0, 262062
                        )
                        composer.q(false)
                    }
                } else {
                    composer.X()
                }
                return a0_2.a
            }
            1 -> {
                val composer = second as f0_2
                val changed = third as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // flag true shows the Plus activation label; false shows Continuar.
                    t8_2.b(
                        if (flag) "Activar Plus \u2b50" else "Continuar", null, 0L, null, 0L, null, x_2.w, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078
                    )
                } else {
                    composer.X()
                }
                return a0_2.a
            }
            2 -> {
                val entry = first as ListEntry
                val composer = second as f0_2
                var changed = third as Int
                // When the caller left both entry bits (2 and 4) clear, they are filled in from
                // composer.g: 4 if it returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(entry)) 4 else 2)
                }
                // Here 0x13 also includes bit 1, so an entry reported as changed keeps the test
                // true.
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 (0xe), the slot that carries entry, are passed on to
                    // EntryRow.
                    EntryRow(entry, flag, null, composer, changed and 0xe, 4)
                } else {
                    composer.X()
                }
                return a0_2.a
            }
            else -> {
                val composer = second as f0_2
                val changed = third as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    t8_2.b(
                        if (flag) "S\u00ed, va en este ciclo" else "S\u00ed, ya lo pagu\u00e9", null, 0L, null, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.X()
                }
                return a0_2.a
            }
        }
    }
}
