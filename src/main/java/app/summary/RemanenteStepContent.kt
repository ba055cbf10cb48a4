/*
 * Draws the wizard's remainder step in four parts. First come a title, an explanation and a
 * section label. Then comes an amount field wired to the view model's setRemanenteInput, followed
 * by a tinted tip row, and last a continue button and a skip button. The arguments arrive untyped
 * and are cast on entry. The three callbacks are function references stored in the composer's
 * slots in a fixed order. The tip row is emitted by hand as its own layout node.
 */
package app.summary

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import app.dispatch2.a2_2
import app.theme.AccentColors
import app.theme.NeutralColors
import app.ui.compose.k5_2
import app.ui.compose.t8_2
import app.ui.compose.y5_2
import app.wizard.RemanenteStepState
import app.wizard.WizardButtonContent
import app.wizard.WizardSlots
import app.wizard.WizardViewModel
import h0.v1_2
import j1.T
import j1.U
import j1.q
import kotlin.reflect.KFunction
import androidx.compose.ui.text.font.FontWeight

/**
 * Kind 14 of [ScreenContentLambda2] (the first-period adjustment's remainder step), moved out of
 * that R8-merged class so it builds; [first] is the step state and [second] the view model.
 */
class RemanenteStepContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {
    fun remanenteStep(p1: Any?, p2: Any?, p3: Any?): Any {
        // These casts throw ClassCastException if any argument comes in another order or type.
        val state = first as RemanenteStepState
        val viewModel = second as WizardViewModel
        val composer = p2 as Composer
        val flags = p3 as Int
        // The body runs only when the composer reports it cannot skip. The test uses the lowest
        // flag bit and whether (flags and 0x11) differs from 16. Otherwise skipToGroupEnd() is called, which
        // leaves the previous output in place.
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            val titleSize = q4.m_2.t(19)
            val titleWeight = FontWeight.ExtraBold
            t8_2.b("\u00bfCu\u00e1nto te sobr\u00f3 del ciclo pasado?", null, NeutralColors.textPrimary, null, titleSize, null, titleWeight, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058)
            // Every modifier below is built up from this empty Modifier.
            val root = Modifier
            val bodySize = im.c_2.b(root, 4f, composer, 13)
            val secondaryText = NeutralColors.textSecondary
            t8_2.b("Si te queda dinero disponible de tu ciclo anterior, decl\u00e1ralo aqu\u00ed para que tu c\u00e1lculo de hoy sea m\u00e1s preciso.",
                    null, secondaryText, null, bodySize, null, null, 0L, null, null, q4.m_2.t(18), 0, false, 0, 0, null, composer, 24582, 48,
                    260074)
            // sectionGap is used for the section label and again before the buttons, so one change
            // moves both.
            val sectionGap = 20f
            t8_2.b("REMANENTE DISPONIBLE", null, secondaryText, null, im.c_2.b(root, sectionGap, composer, 11), null, FontWeight.Bold, q4.m_2.s(0.06),
                    null, null, 0L, 0, false, 0, 0, null, composer, 102260742, 0, 261802)
            // smallGap is used after the section label and again in tipRowPolicy.
            val smallGap = 10f
            h0.c_2.h(composer, a2_2.h(root, smallGap))
            val input = state.remanenteInput
            val isSaving = state.isSaving
            // The callback is rebuilt only when the view model instance changes or nothing has
            // been remembered yet. Otherwise the remembered reference is reused across
            // recompositions.
            val viewModelChanged = composer.changedInstance(viewModel)
            // rememberedValue reads slots in call order, so the three remember blocks here must
            // keep their order and number on every pass, or each would read another's value.
            var onInputChange = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty is the marker rememberedValue() returns for an empty slot. The identity check guarantees
            // that a reference is always stored on the first composition.
            if (viewModelChanged || onInputChange === empty) {
                // The name and JVM signature given here must match WizardViewModel's
                // setRemanenteInput, which takes one String.
                val reference = jm.n_2(1, viewModel, WizardViewModel::class.java, "setRemanenteInput",
                        "setRemanenteInput(Ljava/lang/String;)V", 0, 25)
                composer.updateRememberedValue(reference)
                onInputChange = reference
            }
            // The slot holds Any?, so the stored reference is cast back to KFunction; this slot
            // must only ever hold that reference.
            val inputCallback = onInputChange as KFunction<*>
            val keyboardOptions = o0.q0_2(0, 9, 0, 123)
            // corner sets the field's shape and also the tip box's clip and corner argument, so
            // one change moves both.
            val corner = 12f
            val fieldShape = n0.f_2.b(corner)
            val fieldModifier = a2_2.f(root, 1.0f)
            // The remembered reference is passed to the field as a one-argument function of its
            // text.
            @Suppress("UNCHECKED_CAST")
            k5_2.a(input, inputCallback as Function1<Any?, Any?>, fieldModifier, false, false, null, null, WizardSlots.amountPlaceholder, null, null,
                    WizardSlots.amountPrefix, null, false, null, keyboardOptions, null, true, 0, 0, fieldShape, null, composer, 12583296, 12779526,
                    6126456)
            val tipModifier = h0.c_2.z(b0.p_2.f(im.c_2.q(root, 16f, composer, root, 1.0f).clip(n0.f_2.b(corner)),
                    g2.z_2.d(4294965229L), RectangleShape), corner)
            val tipRowPolicy = v1_2.a(h0.i_2.h(smallGap), Alignment.Top, composer, 6)
            val tipHash = composer.T.hashCode()
            val tipLocals = composer.currentCompositionLocalMap
            // materialize expands composed modifiers against this composition, so it runs here, in
            // this composer, before the node is started.
            val tipContentModifier = composer.materialize(tipModifier)
            val nodeFactory = z2.h_2.b
            // The startReusableNode() call, then either createNode() or useNode(), then the five p_2 setters form one
            // node-emission sequence. It must be closed by the matching q(true) call further down,
            // or the composer's group stack goes out of balance.
            composer.startReusableNode()
            // S is checked to choose between creating the node with the factory (first insertion)
            // and reusing the existing node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            j1.p_2.I(composer, tipRowPolicy, z2.h_2.f)
            j1.p_2.I(composer, tipLocals, z2.h_2.e)
            j1.p_2.I(composer, tipHash, z2.h_2.g)
            j1.p_2.E(composer, z2.h_2.h)
            j1.p_2.I(composer, tipContentModifier, z2.h_2.d)
            t8_2.b("\ud83d\udca1", null, 0L, null, q4.m_2.t(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262126)
            val tipSize = q4.m_2.t(12)
            t8_2.b("Si no est\u00e1s seguro, puedes omitir este paso \u2014 empezaremos suponiendo que no te sobr\u00f3 nada.",
                    null, g2.z_2.d(4288310060L), null, tipSize, null, null, 0L, null, null, q4.m_2.t(16), 0, false, 0, 0,
                    null, composer, 24966, 48, 260074)
            // Closes the tip row that was opened before the emoji and tip text.
            composer.q(true)
            h0.c_2.h(composer, a2_2.h(root, sectionGap))
            // Continue has its own slot, separate from the field's, even though both key on the
            // same view model instance.
            val viewModelChangedForContinue = composer.changedInstance(viewModel)
            var onContinue = composer.rememberedValue()
            if (viewModelChangedForContinue || onContinue === empty) {
                // Continue and Skip both bind to continueFromRemanente, so skipping takes the same
                // path as continuing with whatever is currently in the input field.
                val reference = ih.b_2(0, viewModel, WizardViewModel::class.java, "continueFromRemanente", "continueFromRemanente()V", 0, 28)
                composer.updateRememberedValue(reference)
                onContinue = reference
            }
            val continueCallback = onContinue as KFunction<*>
            val buttonModifier = a2_2.h(a2_2.f(root, 1.0f), 52f)
            val buttonColors = g1.c0_2.a(AccentColors.primary, 0L, 0L, 0L, composer, 14)
            val buttonShape = n0.f_2.b(14f)
            val continueAction = continueCallback as Function0<Any?>
            val buttonContent = t1.e_2.e(186263099, WizardButtonContent(state, 2), composer)
            // The same flag disables both buttons, so neither one can start a second save while
            // isSaving is true.
            val enabled = !isSaving
            y5_2.b(continueAction, buttonModifier, enabled, buttonShape, buttonColors, null, null, null, buttonContent, composer, 805306416, 480)
            val viewModelChangedForSkip = composer.changedInstance(viewModel)
            var onSkip = composer.rememberedValue()
            // Skip keeps a reference of its own instead of reusing onContinue's, so each button
            // has one slot in the fixed order.
            if (viewModelChangedForSkip || onSkip === empty) {
                val reference = ih.b_2(0, viewModel, WizardViewModel::class.java, "continueFromRemanente", "continueFromRemanente()V", 0, 29)
                composer.updateRememberedValue(reference)
                onSkip = reference
            }
            val skipCallback = onSkip as KFunction<*>
            val skipModifier = a2_2.f(root, 1.0f)
            y5_2.m(skipCallback as Function0<Any?>, skipModifier, enabled, null, null, null, WizardSlots.skipButtonLabel, composer, 805306416, 504)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
