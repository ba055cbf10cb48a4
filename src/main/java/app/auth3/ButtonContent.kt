/*
 * Draws the inside of a button as a composable lambda. The caller passes the scope, the Composer
 * and the changed flags. kind picks the label: 0 gives "Enviar código" and any other value gives
 * "Cambiar contraseña". While state.isLoading is true, the same t5_2.a call with size 18f and the
 * primary color is shown in place of the text. state is fixed at construction, so showing a later
 * isLoading value takes a new instance.
 */
package app.auth3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import expenses.ui.ThemeColors

import app.ui.compose.t5_2
import app.ui.compose.t8_2

import app.dispatch2.a2_2

import j1.U
import j1.q

import androidx.compose.ui.text.font.FontWeight

import melrenia.util.m_2


internal class ButtonContent(
    private val state: ForgotPasswordUiState,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        val composer = composerArg as Composer
        // The changed flags arrive boxed. flags and 17 keeps bits 0 and 4, so 16 yields false for
        // the second argument, while 0, 1 or 17 yield true.
        val flags = changedArg as Int
        when (kind) {
            0 ->
                if (composer.U(flags and 1, flags and 17 != 16)) {
                    if (state.isLoading) {
                        // Each branch has its own startReplaceGroup key and closes with q(false), so every startReplaceGroup
                        // here is matched by one q in the same branch.
                        composer.startReplaceGroup(-1_705_448_466)
                        t5_2.a(
                            a2_2.o(Modifier, 18f),
                            ThemeColors.primaryColor,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            438,
                            56,
                        )
                        composer.q(false)
                    } else {
                        // Distinct keys for the loading and label branches let Compose treat a
                        // flip of isLoading as replacing the group rather than reusing its slots.
                        composer.startReplaceGroup(-1_705_335_161)
                        t8_2.b(
                            "Enviar código",
                            null,
                            0L,
                            null,
                            m_2.t(16),
                            null,
                            FontWeight.ExtraBold,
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
                            1_597_446,
                            0,
                            262_062,
                        )
                        composer.q(false)
                    }
                } else {
                    // When the check is false, skipToGroupEnd keeps the earlier output of this
                    // group and none of the drawing calls run.
                    composer.skipToGroupEnd()
                }
            else ->
                if (composer.U(flags and 1, flags and 17 != 16)) {
                    // Same layout as kind 0 but with a different label and different startReplaceGroup keys. Any
                    // kind other than 0 lands here.
                    if (state.isLoading) {
                        composer.startReplaceGroup(1_805_956_411)
                        t5_2.a(
                            a2_2.o(Modifier, 18f),
                            ThemeColors.primaryColor,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            438,
                            56,
                        )
                        composer.q(false)
                    } else {
                        // Keys differ from the kind 0 branches, so the two labels never share a
                        // group identity.
                        composer.startReplaceGroup(1_806_069_871)
                        t8_2.b(
                            "Cambiar contraseña",
                            null,
                            0L,
                            null,
                            m_2.t(16),
                            null,
                            FontWeight.ExtraBold,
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
                            1_597_446,
                            0,
                            262_062,
                        )
                        composer.q(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
        }
        // invoke is declared to return Any, so Unit is returned explicitly after whichever branch
        // ran.
        return Unit
    }
}
