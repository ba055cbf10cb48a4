/*
 * Emits the onboarding income step inside a column: a title, a text field and a full-width
 * continue button. The field shows the state's monthlyIncome and sends edits to the view model's
 * setIncome. The three constructor values are the continue callback, the view model and the state,
 * while invoke receives the column scope, the composer and the change flags and hands them all to
 * incomeStepContent. The field callback is kept in the composer's remembered slot, and the
 * button's enabled flag is recomputed from the state on each composition.
 */
package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Shapes
import app.checkout3.DiscountViewModel
import androidx.compose.material3.Typography
import app.checkout3.OnboardingState
import app.ui.compose.fa_2
import app.ui.compose.ga_2
import app.ui.compose.t8_2
import j1.T
import j1.U
import j1.k
import j1.q
import kotlin.reflect.KFunction
import androidx.compose.ui.text.font.FontWeight

/**
 * Kind 13 of [app.ui.UiBlock] (the onboarding's income step, the body of ShowIncomeStep's
 * scaffold), moved out of that R8-merged class so it builds; [p0] is the continue action, [p1] the
 * view model and [p2] its collected state.
 */
class IncomeStepContent(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The column scope, composer and change flags arrive in that order; any other types throw
     * ClassCastException at the casts below.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = incomeStepContent(first, second, third)

    /**
     * Income step: a title, the income field bound to setIncome, and a continue button.
     */
    private fun incomeStepContent(first: Any?, second: Any?, third: Any?): Any? {
        // The constructor values are cast on each call, so a wrong value fails only when the step
        // is composed.
        val onContinue = p0 as Function0<Any?>
        val viewModel = p1 as DiscountViewModel
        val uiState = p2 as State<Any?>
        val columnScope = first as ColumnScope
        val composer = second as Composer
        val changed = third as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val columnPolicy = h0.v_2.a(h0.i_2.h(8f), Alignment.Start, composer, 6)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.currentCompositionLocalMap
            val base = Modifier
            val columnMaterialized = composer.materialize(base)
            val factory = z2.h_2.b
            // On the first composition a new layout node is created from the factory. On later
            // compositions the existing node is reused and only the values set below change.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            j1.p_2.I(composer, columnPolicy, z2.h_2.f)
            j1.p_2.I(composer, columnLocals, z2.h_2.e)
            j1.p_2.I(composer, columnKey, z2.h_2.g)
            j1.p_2.E(composer, z2.h_2.h)
            j1.p_2.I(composer, columnMaterialized, z2.h_2.d)
            val typographyLocal = ga_2.a
            val titleStyle = (composer.k(typographyLocal) as Typography).titleMedium
            t8_2.b("\u00bfCu\u00e1nto ganas al mes?", null, 0L, null, 0L, null, FontWeight.SemiBold, 0L, null, null, 0L, 0, false,
                0, 0, titleStyle, composer, 1572870, 0, 131006)
            // The income is read on each composition, so the field always shows the text the state
            // holds.
            val income = (uiState.value as OnboardingState).monthlyIncome
            val viewModelChanged = composer.changedInstance(viewModel)
            var onIncomeChange = composer.rememberedValue()
            // The method reference is recreated only when the view model instance changes, so the
            // field's callback keeps the same identity between recompositions.
            if (viewModelChanged || onIncomeChange === Composer.Empty) {
                val reference = sm.h_2(1, viewModel, DiscountViewModel::class.java, "setIncome", "setIncome(Ljava/lang/String;)V", 0, 10)
                composer.updateRememberedValue(reference)
                onIncomeChange = reference
            }
            val incomeSetter = onIncomeChange as KFunction<*>
            val fieldStyle = k3.t0_2.a((composer.k(typographyLocal) as Typography).headlineSmall, 0L, 0L, FontWeight.Medium, null, 0L, 0, 0L, null, null, 16777211)
            val keyboardOptions = o0.q0_2(0, 9, 0, 123)
            // The field and the button both fill the column's width.
            val fieldModifier = base.fillMaxWidth(1.0f)
            val shapesLocal = g1.l6_2.a
            val fieldShape = (composer.k(shapesLocal) as Shapes).medium
            g1.k5_2.a(income, incomeSetter as Function1<*, *>, fieldModifier, false, false, fieldStyle, null, um.a_2.g, null, null, um.a_2.h, null, false,
                null, keyboardOptions, null, true, 0, 0, fieldShape, null, composer, 12583296, 12779526, 6126424)
            composer.q(true)
            // Continue stays disabled until the current income text parses to a non-null value.
            // Empty or unparseable text gives null, which disables it.
            val hasValidIncome = (uiState.value as OnboardingState).monthlyIncome.toBigDecimalOrNull() != null
            // For example, 15000 or 1.5 enables the button, while 15,000 or empty text disables
            // it, because the comma is not converted.
            g1.y5_2.b(onContinue, h0.a2_2.h(base.fillMaxWidth(1.0f), 52f), hasValidIncome, (composer.k(shapesLocal) as Shapes).medium, null, null, null, null,
                um.a_2.i, composer, 805306416, 496)
        } else {
            // When the composer allows skipping, the previous output of this group is kept and
            // nothing new is emitted.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
