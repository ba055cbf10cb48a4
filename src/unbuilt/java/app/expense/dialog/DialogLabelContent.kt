/*
 * Packs many small lambdas into one class selected by kind: kinds 0 through 19 draw one fixed
 * string with t8_2.b, kinds 20 through 23 pass an Int to one method of an x0_2 receiver and return
 * its result, kind 24 calls f3_2.b with the text "Volver", and every other kind, including the 25
 * set by the one-argument constructor, calls PlusHeader. The drawing kinds and kind 24 test U
 * against the flags and call X when it returns false, while the x0_2 kinds and the fallback never
 * read the flags. Several strings appear under more than one kind, so editing one of them leaves
 * its duplicates unchanged.
 */
package app.expense.dialog

import app.expense.header.PlusHeader
import expenses.ui.ComponentTokens
import app.ui.compose.f3_2
import app.ui.compose.t8_2
import x2.x0_2

// Label, icon and intrinsic-measurement lambdas, selected by kind.
class DialogLabelContent(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : (Any?, Any?) -> Any? {

    // The argument is ignored; this always selects the last kind.
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this(25, 0)

    /**
     * The return value is Unit for every kind except 20 through 23, which return whatever the x0_2
     * method returns; callers must pass the argument types the chosen kind casts to, or a
     * ClassCastException is thrown.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                // This is the gate shared by the drawing kinds: for flags 3, U gets 1 and true;
                // for flags 2, it gets 0 and false, and only X runs.
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // This is the plain-text form shared by most kinds: only the string is given,
                    // the remaining arguments are null, 0 or false, and the trailing integers are
                    // 6, 0 and 262142.
                    t8_2.b(
                        "🔁 Recurrente", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            1 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The same plain-text form as kind 0, with only the string changed.
                    t8_2.b(
                        "💳 Meses sin intereses", null, 0L, null, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            2 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The text "$" is also drawn by kinds 4, 8 and 12, each in the same plain
                    // form.
                    t8_2.b(
                        "$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            3 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The same text appears again under kind 15.
                    t8_2.b(
                        "Monto mensual", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            4 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    t8_2.b(
                        "$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            5 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // This call only draws the text "Día (1–31)"; no day range is checked here.
                    // Kind 13 draws the same string.
                    t8_2.b(
                        "Día (1–31)", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            6 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The same text appears again under kind 16.
                    t8_2.b(
                        "Opcional", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            7 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // This differs from the plain form only in the o3.x_2.w argument and the
                    // integers 1572870 and 262078, which replace 6 and 262142; kinds 10, 11, 17
                    // and 18 use the same combination.
                    t8_2.b(
                        "Gasto fijo ya existe", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            8 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    t8_2.b(
                        "$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            9 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The same plain form as kind 0, with the text "Personalizado".
                    t8_2.b(
                        "Personalizado", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            10 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // Kind 18 draws the same string with the same arguments.
                    t8_2.b(
                        "Gastos fijos elevados", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            11 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The same o3.x_2.w variant used for kind 7.
                    t8_2.b(
                        "¿Qué gasto es?", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            12 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    t8_2.b(
                        "$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            13 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    t8_2.b(
                        "Día (1–31)", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            14 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The same plain form as kind 0, with the text "Meses".
                    t8_2.b(
                        "Meses", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            15 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    t8_2.b(
                        "Monto mensual", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            16 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    t8_2.b(
                        "Opcional", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            17 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // This is identical to kind 7, argument for argument.
                    t8_2.b(
                        "Gasto fijo ya existe", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            18 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // This is identical to kind 10, argument for argument.
                    t8_2.b(
                        "Gastos fijos elevados", null, 0L, null, 0L, null, o3.x_2.w, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            19 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // This is the only drawing kind that passes a value in the fifth slot,
                    // q4.m_2.t(14), and it uses the integers 24582 and 262126.
                    t8_2.b(
                        "🔍", null, 0L, null, q4.m_2.t(14), null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 24582, 0, 262126,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            20 -> {
                val receiver: x0_2 = p1 as x0_2
                val width: Int = p2 as Int
                // No flags test happens here: p1 is cast to x0_2, p2 to Int, and the result of c
                // is returned unchanged.
                return receiver.c(width)
            }
            21 -> {
                val receiver: x0_2 = p1 as x0_2
                val width: Int = p2 as Int
                // This follows the same pattern as kind 20, but calls v.
                return receiver.v(width)
            }
            22 -> {
                val receiver: x0_2 = p1 as x0_2
                val height: Int = p2 as Int
                // This follows the same pattern as kind 20, but calls Z.
                return receiver.Z(height)
            }
            23 -> {
                val receiver: x0_2 = p1 as x0_2
                val width: Int = p2 as Int
                // This follows the same pattern as kind 20, but calls B.
                return receiver.B(width)
            }
            24 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // f3_2.b receives the value of d8.s_2.x(), the text "Volver" and
                    // ComponentTokens.selectedColor, and passes null in the third slot.
                    f3_2.b(d8.s_2.x(), "Volver", null, ComponentTokens.selectedColor, composer, 3120, 4)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                // The value of p2 is never used, but the cast still throws if p2 is not an Int.
                p2 as Int
                // There is no U check on this path, so PlusHeader is called with j1.p_2.K(1) and
                // the composer on every invocation.
                PlusHeader(j1.p_2.K(1), composer)
                return Unit
            }
        }
    }
}
