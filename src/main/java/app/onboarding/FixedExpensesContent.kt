/*
 * The Composer and the changed flags arrive as untyped arguments and are cast, as are the three
 * captured arguments. The body opens a Box node and then a Column node inside it by hand through
 * the Composer, then emits the children in order. The callbacks are kept in the Composer's
 * remembered slots, so the sequence of rememberedValue reads must stay the same on every pass.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.callbacks.KeyboardDoneAction
import app.clicks.SubmitAction
import app.dispatch2.a2_2
import app.home.ComposeHelpers
import app.summary.NameTextSetter
import androidx.compose.material3.OutlinedTextFieldDefaults
import app.ui.compose.f5_2
import app.ui.compose.k5_2
import app.ui.compose.t8_2
import app.ui.compose.y5_2
import app.ui.theme.BrandColors
import app.ui.theme.Branding
import app.ui.theme.ThemeTokens
import j1.T
import j1.U
import j1.q
import o0.q0_2
import androidx.compose.ui.text.font.FontWeight

/**
 * Id 12 of the R8-merged [app.budget2.LambdaWrapper] (the onboarding's name step, the body of
 * OnboardingScreens.ShowFixedExpensesStep), moved out of that class so it builds: on the dark
 * gradient, the logo, "¿Cómo te llamas?", the name field, a continue button enabled for a name that
 * is not blank, and the skip action. [arg1] is the submit action, [arg2] the skip, [arg3] the name's state.
 */
class FixedExpensesContent(val arg1: Any?, val arg2: Any?, val arg3: Any?, val id: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The class implements the untyped Function2, so invoke must be passed a Composer and an Int
     * or the casts below fail.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = nameStepContent(p1, p2)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun nameStepContent(p1: Any?, p2: Any?): Any? {
        val empty = Composer.Empty
        // These casts run on every composition; a captured value of another type throws
        // ClassCastException here.
        val onSubmit = arg1 as (Any?) -> Unit
        val onComplete = arg2 as () -> Unit
        val nameState = arg3 as MutableState<Any?>
        val changed = p1 as Composer
        val default = p2 as Int
        // shouldCompose is false only when the two low bits equal 2: default 2 gives false, while
        // 0 or 3 gives true. skipFlag keeps the lowest bit, so 3 gives 1 and 2 gives 0.
        val shouldCompose = (default and 3) != 2
        val skipFlag = default and 1
        val applier = changed.applier
        // Composition goes ahead only when this returns true; otherwise the whole group is skipped
        // and its earlier output is kept.
        if (changed.U(skipFlag, shouldCompose)) {
            val fillMaxSize = a2_2.c
            // 4278205749L is an ARGB value held in a Long so that its alpha byte stays
            // unsigned. It is the first of three gradient stops: 0.0, 0.5 and 1.0.
            val gradientStart = g2.z_2.d(4278205749L)
            val primary = BrandColors.primary
            val secondary = BrandColors.secondary
            val stops = arrayOf(
                Pair(0.0f, g2.t_2(gradientStart)),
                Pair(0.5f, g2.t_2(primary)),
                Pair(1.0f, g2.t_2(secondary))
            )
            val background = h0.c_2.K(fillMaxSize.background(vc.d_2.w(stops)), h0.c_2.f)
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = java.lang.Long.hashCode(changed.T)
            // The composition locals and the materialized modifier are read before the node is
            // opened, then set on it as properties below.
            val boxLocals = changed.currentCompositionLocalMap
            val boxModifier = changed.materialize(background)
            // The same constructor creates both the Box node and the Column node.
            val constructor = z2.h_2.b
            // The Box node is opened here, and the Column node is opened inside it below.
            // Each one is closed by one of the two q(true) calls at the end of this
            // branch.
            changed.startReusableNode()
            // inserting is true on the first composition, when a new node is created; on later
            // passes useNode reuses the node already in the tree.
            if (changed.inserting) {
                changed.createNode(constructor)
            } else {
                changed.useNode()
            }
            val setMeasurePolicy = z2.h_2.f
            j1.p_2.I(changed, boxPolicy, setMeasurePolicy)
            val setLocals = z2.h_2.e
            j1.p_2.I(changed, boxLocals, setLocals)
            val setKeyHash = z2.h_2.g
            j1.p_2.I(changed, boxKeyHash, setKeyHash)
            val applyKeyHash = z2.h_2.h
            j1.p_2.E(changed, applyKeyHash)
            val setModifier = z2.h_2.d
            j1.p_2.I(changed, boxModifier, setModifier)
            val padded = h0.c_2.B(fillMaxSize, 28.0f, 0.0f, 2)
            // The same 32f is used again for the gap that follows the subtitle.
            val spacing = 32.0f
            // Starting from the 28f horizontal padding, this adds 64f at the top and 32f
            // at the bottom. The mask 5 leaves the two 0f arguments at their defaults.
            val contentPadding = h0.c_2.D(padded, 0.0f, 64.0f, 0.0f, spacing, 5)
            // The column stacks its children from the top and aligns them at the start edge.
            val columnPolicy = h0.v_2.a(Arrangement.Top, Alignment.Start, changed, 6)
            val columnKeyHash = java.lang.Long.hashCode(changed.T)
            val columnLocals = changed.currentCompositionLocalMap
            val columnModifier = changed.materialize(contentPadding)
            changed.startReusableNode()
            if (changed.inserting) {
                changed.createNode(constructor)
            } else {
                changed.useNode()
            }
            j1.p_2.I(changed, columnPolicy, setMeasurePolicy)
            j1.p_2.I(changed, columnLocals, setLocals)
            // The Column's key hash goes through ComposeHelpers.setCompositeKeyHash with the same
            // setter and apply steps that the Box used directly.
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, changed, setKeyHash, changed, applyKeyHash)
            j1.p_2.I(changed, columnModifier, setModifier)
            Branding.Logo(null, 44, changed, 48)
            val modifier = Modifier
            // The title size is what ComposeHelpers.spacerThenSp returns for 48 and 32; the
            // subtitle's comes the same way from 12 and 16.
            val titleSize = ComposeHelpers.spacerThenSp(modifier, 48, changed, 32)
            val fontWeight = FontWeight.Black
            val titleLineHeight = q4.m_2.t(38)
            val titleSpacing = q4.m_2.s(-0.5)
            val white = g2.t_2.f
            t8_2.b(
                "¿Cómo te llamas?", null, white, null, titleSize, null, fontWeight, titleSpacing,
                null, null, titleLineHeight, 0, false, 0, 0, null, changed, 1597830, 48, 259754
            )
            val subtitleSize = ComposeHelpers.spacerThenSp(modifier, 12, changed, 16)
            t8_2.b(
                "Así te saludaremos cada vez que abras Finvora.", null, g2.t_2.c(0.72f, 14, white),
                null, subtitleSize, null, null, 0L, null, null, q4.m_2.t(22), 0, false, 0, 0, null,
                changed, 24966, 48, 260074
            )
            h0.c_2.h(changed, a2_2.h(modifier, spacing))
            // The state must hold a non-null String, or this cast throws.
            val value = nameState.value as String
            val shape = n0.f_2.b(14)
            val fieldModifier = a2_2.f(modifier, 1.0f)
            val keyboardOptions = q0_2(2, 0, 7, 118)
            // The Done action holds onSubmit, so it is rebuilt only when onSubmit changes.
            // The nameState object it captures is assumed to stay the same across passes.
            val submitChanged = changed.changed(onSubmit)
            // On the first composition rememberedValue returns Composer.Empty, so onDone is built
            // then.
            var onDone = changed.rememberedValue()
            if (submitChanged || onDone === empty) {
                onDone = KeyboardDoneAction(onSubmit, nameState, 2)
                changed.updateRememberedValue(onDone)
            }
            val keyboardActions = o0.p0_2(onDone as (Any?) -> Unit, null, 62)
            val fieldDefaults = OutlinedTextFieldDefaults
            val colors = f5_2.d(
                white, white, 0L, 0L, white, white, g2.t_2.c(0.4f, 14, white), 0L, 0L,
                changed, 2147477244, 4095
            )
            // This read takes the slot after onDone's, so moving either remember block changes
            // which stored value each one gets.
            var onValueChange = changed.rememberedValue()
            // The value-change setter captures only nameState, so it is created once and
            // never rebuilt.
            if (onValueChange === empty) {
                onValueChange = NameTextSetter(nameState, 25)
                changed.updateRememberedValue(onValueChange)
            }
            k5_2.a(
                value, onValueChange as (Any?) -> Unit, fieldModifier, false, false, null,
                OnboardingContent.nameLabel, OnboardingContent.namePlaceholder, null, null, null,
                null, false, null, keyboardOptions, keyboardActions, true, 0, 0, shape, colors,
                changed, 14156208, 12779520, 1867576
            )
            h0.c_2.h(changed, a2_2.h(modifier, 24.0f))
            // The button is enabled only when isBlank returns false for the current
            // name. It is fed the same String that the field shows.
            val enabled = !(nameState.value as String).isBlank()
            val buttonModifier = a2_2.h(a2_2.f(modifier, 1.0f), 56.0f)
            val buttonDefaults = ButtonDefaults
            val buttonColors = g1.c0_2.a(
                white, primary, g2.t_2.c(0.3f, 14, white), g2.t_2.c(0.5f, 14, white), changed, 0
            )
            val buttonShape = ThemeTokens.pillShape
            // g is queried again for onSubmit because each query consumes its own slot.
            // Reusing the earlier result would shift the slots out of step.
            val submitChangedAgain = changed.changed(onSubmit)
            // Like onDone, onClick captures onSubmit and nameState, and it is rebuilt only when
            // onSubmit changes.
            var onClick = changed.rememberedValue()
            if (submitChangedAgain || onClick === empty) {
                onClick = SubmitAction(onSubmit, nameState, 2)
                changed.updateRememberedValue(onClick)
            }
            y5_2.b(
                onClick as () -> Unit, buttonModifier, enabled, buttonShape, buttonColors, null,
                null, null, OnboardingContent.continueContent, changed, 805309488, 480
            )
            // The skip action is passed onComplete directly, with nothing remembered for it.
            y5_2.m(
                onComplete, ComposeHelpers.spacerThenFillWidth(modifier, 8, changed, modifier, 1.0f),
                false, null, null, null, OnboardingContent.skipContent, changed, 805306416, 508
            )
            // Closes the Column first and then the Box, in the reverse of the order they
            // were opened.
            changed.q(true)
            changed.q(true)
        } else {
            // The skipped branch emits nothing new, so the nodes from the last pass stay as they
            // were.
            changed.skipToGroupEnd()
        }
        // Unit is returned as the Function2 result.
        return Unit
    }
}
