/*
 * Draws either a set of category chips or one overlay box, depending on which constructor built
 * the instance. In chip mode, each name from ExpenseCategories plus "Otro" is checked against the
 * fixed expenses in the OnboardingState read from uiState. A click on a chip goes to a
 * CategoryToggleAction that captures that chip's selection, the keyboard flag, the name and
 * activeExpense. In box mode, the box is sized from the active expense's value, and the overlay is
 * drawn from uiState only while the keyboard is visible.
 */
package app.budget3

import app.ui.i1_2
import app.ui.k1_2
import app.checkout3.OnboardingState
import app.ui.screens.p_2
import chips.ChipContent
import common.TextContent
import app.ui.compose.g1_2
import app.ui.compose.h1_2
import app.ui.compose.t2_2
import app.ui.compose.x0_2
import g2.t_2
import g2.z_2
import app.dispatch2.a2_2
import app.dispatch2.o_2
import j1.f0_2
import j1.k2_2
import j1.z0_2
import overlays.OverlayContent
import overlays.OverlayState

/**
 * Composable content shared by two call sites, selected by [mode]:
 * 0 renders the category chips of a FlowRow, 1 renders the overlay box of an AnimatedVisibility.
 */
internal class PaymentMethodContent : (Any, f0_2, Int) -> Unit {
    /**
     * Set only by the constructors: the first sets 1 and the second sets 0. invoke treats any
     * value other than 0 the same as 1.
     */
    val mode: Int
    val activeExpense: z0_2<*>
    val isKeyboardVisible: Boolean
    val uiState: k2_2<*>

    /**
     * Both constructors take the same kinds of arguments in a different order, so the argument
     * order at the call site decides which mode is built.
     */
    constructor(activeExpense: z0_2<*>, isKeyboardVisible: Boolean, uiState: z0_2<*>) {
        mode = 1
        this.activeExpense = activeExpense
        this.isKeyboardVisible = isKeyboardVisible
        this.uiState = uiState
    }

    constructor(isKeyboardVisible: Boolean, uiState: k2_2<*>, activeExpense: z0_2<*>) {
        mode = 0
        this.isKeyboardVisible = isKeyboardVisible
        this.uiState = uiState
        this.activeExpense = activeExpense
    }

    override fun invoke(
        scope: Any,
        composer: f0_2,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // "Otro" comes after the known names, so it is always the last chip. It is
                    // never marked selected, so its enabled state depends only on the keyboard.
                    for (name in ExpenseCategories.names + "Otro") {
                        // A category is selected when a fixed expense with its name already exists
                        val selected =
                            name != "Otro" &&
                                (uiState.value as OnboardingState).fixedExpenses.any { it.name == name }
                        // A plain map lookup, so label is null for any name that has no entry in
                        // labels.
                        val label = ExpenseCategories.labels[name]
                        // For example, a category already among the fixed expenses stays disabled
                        // even after the keyboard closes, and every chip is disabled while the
                        // keyboard is visible.
                        val enabled = !selected && !isKeyboardVisible
                        val colorScheme = h1_2.a
                        val chipColors =
                            t2_2.a(
                                (composer.k(colorScheme) as g1_2).c,
                                (composer.k(colorScheme) as g1_2).d,
                                (composer.k(colorScheme) as g1_2).d,
                                composer,
                                2431,
                            )
                        // The non-short-circuit or makes all three calls run on every pass,
                        // whatever the earlier results are.
                        val inputsChanged =
                            composer.h(selected) or composer.h(isKeyboardVisible) or composer.g(name)
                        var onClick = composer.R()
                        // The handler captures selected, isKeyboardVisible and name, so it is
                        // rebuilt when any of them may have changed or when R() returned j_2.a.
                        // Otherwise, the instance from R() is reused.
                        if (inputsChanged || onClick === j1.j_2.a) {
                            onClick = CategoryToggleAction(selected, isKeyboardVisible, name, activeExpense)
                            composer.p0(onClick)
                        }
                        x0_2.b(
                            selected,
                            onClick as () -> Unit,
                            t1.e_2.e(776387794, TextContent(name, 11), composer),
                            null,
                            enabled,
                            t1.e_2.e(-1123885099, ChipContent(selected, name, label, 9), composer),
                            null,
                            chipColors,
                            null,
                            null,
                            composer,
                            196992,
                            3784,
                        )
                    }
                } else {
                    composer.X()
                }
            }
            else -> {
                val alignment = z1.b_2.q
                // In this mode, activeExpense.value must be an x3.f_2, or the cast throws a
                // ClassCastException.
                val modifier =
                    p_2.f(
                        a2_2.f(a2_2.j((activeExpense.value as x3.f_2).m), 1.0F),
                        t_2.c(0.9F, 14, (composer.k(k1_2.a) as i1_2).j()),
                        z_2.b,
                    )
                val measurePolicy = o_2.d(alignment, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materializedModifier = z1.a_2.c(composer, modifier)
                val nodeFactory = z2.h_2.b
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, measurePolicy, z2.h_2.f)
                j1.p_2.I(composer, localMap, z2.h_2.e)
                j1.p_2.w(composer, compositeKeyHash, z2.h_2.g)
                j1.p_2.E(composer, z2.h_2.h)
                j1.p_2.I(composer, materializedModifier, z2.h_2.d)
                // The overlay is drawn only while the keyboard is visible, and then uiState.value
                // must be an OverlayState or the cast throws. Each branch passes its own constant
                // to e0 before the shared q calls below.
                if (isKeyboardVisible) {
                    composer.e0(2106147617)
                    OverlayContent.Overlay(uiState.value as OverlayState, composer, 6)
                } else {
                    composer.e0(2098459431)
                }
                composer.q(false)
                composer.q(true)
            }
        }
    }
}
