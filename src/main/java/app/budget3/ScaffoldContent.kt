/*
 * Draws the confirmation step's body inside a column, starting with a breakdown card. Only for a
 * positive income, it adds a remaining-budget card and a warning card whose colors and content
 * follow the over-budget and near-limit flags. It then shows either retry content when offline or
 * any error text, and ends with a confirm button. All figures arrive precomputed from
 * ShowConfirmationStep and are held as fields, while the live OnboardingState in state supplies
 * the offline flag and the error. The retry content and the button both call the view model's
 * calculateTotal through remembered function references.
 */
package app.budget3

import app.breakdown.BreakdownContent
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingComposables
import app.checkout3.OnboardingState
import app.effects.StateContentLambda
import androidx.compose.foundation.layout.ColumnScope
import app.dispatch2.ModifierFactory
import app.graphics.Colors
import app.material.Cards
import app.summary.ScreenContentLambda
import app.material.TextComposables
import app.material.Theme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.lambdas.ComposableLambdas
import androidx.compose.ui.Modifier
import app.material.*
import app.ui.compose.*

import java.math.BigDecimal

import kotlin.reflect.KFunction

/**
 * Body of the confirmation step: breakdown card, remaining-budget card,
 * warnings, error or retry content and the confirm button.
 */
class ScaffoldContent(
    @JvmField val income: BigDecimal,
    @JvmField val isOverBudget: Boolean,
    @JvmField val isNearLimit: Boolean,
    @JvmField val viewModel: DiscountViewModel,
    @JvmField val spent: BigDecimal,
    @JvmField val total: BigDecimal,
    @JvmField val state: MutableState<OnboardingState>,
    @JvmField val remaining: BigDecimal,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Called with the column scope. The body runs unless bit 0 of flags is clear and bit 4 set, so
     * flags of 16 skip to the group end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val a = Modifier
            val income = this.income
            val state = this.state
            // The breakdown card gets income, spent, the savings figure held in total, and the
            // state.
            Cards.card(
                ModifierFactory.fillMaxWidth(a, 1.0f),
                Theme.shapes(composer).medium,
                Theme.colors(composer).cardColor,
                0L,
                0.0f,
                0.0f,
                ComposableLambdas.rememberComposableLambda(
                    -426698843,
                    BreakdownContent(income, spent, total, state),
                    composer,
                ),
                composer,
                12582918,
                120,
            )
            // Zero, negative or unparsed income skips both cards below. Each branch opens exactly
            // one group, and the shared endReplaceableGroup after the if closes whichever one was
            // opened.
            val compareTo = income.compareTo(BigDecimal.ZERO)
            val isOverBudget = this.isOverBudget
            if (compareTo > 0) {
                composer.startReplaceableGroup(-127739466)
                val isNearLimit = this.isNearLimit
                // The background is chosen in the order over budget, then near limit, then the
                // theme's neutralColor. Each branch has its own group key, so a switch between
                // cases changes the group structure, and the theme read stays inside its own
                // group.
                val color: Long
                if (isOverBudget) {
                    composer.startReplaceableGroup(-4122639)
                    composer.endReplaceableGroup(false)
                    color = Colors.fromArgb(4294962158L)
                } else if (isNearLimit) {
                    composer.startReplaceableGroup(-4121039)
                    composer.endReplaceableGroup(false)
                    color = Colors.fromArgb(4294965473L)
                } else {
                    composer.startReplaceableGroup(-4118608)
                    color = Theme.colors(composer).neutralColor
                    composer.endReplaceableGroup(false)
                }
                // The content color follows the same three cases, with neutralContentColor as
                // fallback. It goes with the clamped remaining value into ScreenContentLambda.
                val primary: Long
                if (isOverBudget) {
                    composer.startReplaceableGroup(-4115375)
                    composer.endReplaceableGroup(false)
                    primary = Colors.fromArgb(4290190364L)
                } else if (isNearLimit) {
                    composer.startReplaceableGroup(-4113775)
                    composer.endReplaceableGroup(false)
                    primary = Colors.fromArgb(4293284096L)
                } else {
                    composer.startReplaceableGroup(-4111342)
                    primary = Theme.colors(composer).neutralContentColor
                    composer.endReplaceableGroup(false)
                }
                Cards.card(
                    ModifierFactory.fillMaxWidth(a, 1.0f),
                    Theme.shapes(composer).medium,
                    color,
                    0L,
                    0.0f,
                    0.0f,
                    ComposableLambdas.rememberComposableLambda(
                        1776309930,
                        ScreenContentLambda(isOverBudget, isNearLimit, primary, remaining),
                        composer,
                    ),
                    composer,
                    12582918,
                    120,
                )
                // Warning card: headerStyle1 on the over-budget background, headerStyle2 on the
                // near-limit background, and an empty group otherwise. For example, remaining
                // -50.00 shows headerStyle1 and remaining 0.00 shows headerStyle2.
                if (isOverBudget) {
                    composer.startReplaceableGroup(-4061004)
                    Cards.card(
                        ModifierFactory.fillMaxWidth(a, 1.0f),
                        Theme.shapes(composer).small,
                        Colors.fromArgb(4294962158L),
                        0L,
                        0.0f,
                        0.0f,
                        OnboardingScreens.headerStyle1,
                        composer,
                        12583302,
                        120,
                    )
                    composer.endReplaceableGroup(false)
                } else if (isNearLimit) {
                    composer.startReplaceableGroup(-4024676)
                    Cards.card(
                        ModifierFactory.fillMaxWidth(a, 1.0f),
                        Theme.shapes(composer).small,
                        Colors.fromArgb(4294965473L),
                        0L,
                        0.0f,
                        0.0f,
                        OnboardingScreens.headerStyle2,
                        composer,
                        12583302,
                        120,
                    )
                    composer.endReplaceableGroup(false)
                } else {
                    composer.startReplaceableGroup(-133000414)
                    composer.endReplaceableGroup(false)
                }
            } else {
                composer.startReplaceableGroup(-133000414)
            }
            composer.endReplaceableGroup(false)

            val isOffline = state.value.isOffline
            val viewModel = this.viewModel
            val empty = Composer.Empty
            // While offline, retry content is shown in place of the error text.
            if (isOffline) {
                composer.startReplaceableGroup(-123635841)
                // The reference is rebuilt only when viewModel changes. It sits inside the offline
                // group, so the button's remembered slot below keeps its position whether or not
                // this branch ran.
                val changed = composer.changed(viewModel)
                var retryAction = composer.rememberedValue()
                if (changed || retryAction === empty) {
                    val receiver = viewModel::calculateTotal
                    composer.updateRememberedValue(receiver)
                    retryAction = receiver
                }
                OnboardingComposables.ConnectionRetryContent(
                    0,
                    composer,
                    (retryAction as KFunction<*>) as () -> Unit,
                    null,
                )
                composer.endReplaceableGroup(false)
            } else {
                composer.startReplaceableGroup(-123534688)
                // When not offline, a non-null error is drawn in the theme's error color with
                // bodyMedium; a null error leaves an empty group.
                val valueError = state.value.error
                if (valueError == null) {
                    composer.startReplaceableGroup(-123534689)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.startReplaceableGroup(-123534688)
                    val errorColor = Theme.colors(composer).errorColor
                    val errorStyle = Theme.typography(composer).bodyMedium
                    TextComposables.text(
                        valueError, null, errorColor, null, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        errorStyle, composer, 0, 0, 131066,
                    )
                    composer.endReplaceableGroup(false)
                }
                composer.endReplaceableGroup(false)
            }

            // Second remembered reference to calculateTotal, refreshed on a viewModel change; the
            // confirm button calls it.
            val changed = composer.changed(viewModel)
            var confirmAction = composer.rememberedValue()
            if (changed || confirmAction === empty) {
                val receiver = viewModel::calculateTotal
                composer.updateRememberedValue(receiver)
                confirmAction = receiver
            }
            val confirm = confirmAction as KFunction<*>
            // The button is disabled offline or over budget, e.g. remaining -50.00 disables it,
            // while exactly 0.00 still allows confirming.
            val enabled = !state.value.isOffline && !isOverBudget
            // Full width and 52 high with the small shape; the button's label comes from
            // StateContentLambda over the state.
            val buttonModifier = ModifierFactory.height(ModifierFactory.fillMaxWidth(a, 1.0f), 52)
            val buttonShape = Theme.shapes(composer).small
            Theme.button(
                confirm as () -> Unit,
                buttonModifier,
                enabled,
                buttonShape,
                null,
                null,
                null,
                null,
                ComposableLambdas.rememberComposableLambda(
                    2043294384,
                    StateContentLambda(state, 4),
                    composer,
                ),
                composer,
                805306416,
                496,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
