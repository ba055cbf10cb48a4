/*
 * Runs one of six three-argument composable bodies chosen by kind, with payload as the captured
 * value cast differently in each branch. Kinds 0, 2, 3, 4 and the fallback render their payload or
 * skip the group, and return Unit. Kind 1 instead returns a Modifier: it wraps the given modifier
 * in a graphics layer whose first two values follow one animation and whose third follows another,
 * both driven by the FlowConfig payload. In every branch the composer is the second argument and
 * the change flags are the third.
 */
package app.ui.compose

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import animation.AnimationDefaults
import animation.FlowConfig
import flow.FlowState
import functions.ComposableContent
import functions.SuspendFunction2
import graphics.Color
import graphics.ColorConstants
import app.budget.Income
import incomeui.IncomeViews
import app.dispatch2.ButtonScope
import menu.PaddingContainer
import menuicons.IconPainters
import menuicons.MenuItemIcons
import runtime.Composer
import tokens.MotionSchemeKey
import ui.Modifier

/** Composable lambda bodies taking three parameters, selected by [kind]. */
class SwitchComposable(
    val kind: Int,
    val payload: Any?,
) : ComposableContent {
    /**
     * p1 is a FlowState, Modifier, ButtonScope or Color depending on kind; a wrong argument or
     * payload type throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val state = p1 as FlowState
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The flags tested are bit 0 and bit 4, so changed = 16 gives (0, false) and
                // changed = 17 gives (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    (payload as SuspendFunction2).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This outer group is closed by the end(false) just before the return, so the
                // branch must always reach that call.
                composer.startReplaceGroup(-1498516085)
                val backgroundSpec = ButtonComposable.motionSpec(MotionSchemeKey.FastSpatial, composer)
                val contentSpec = ButtonComposable.motionSpec(MotionSchemeKey.FastEffects, composer)
                val state = payload as FlowConfig
                val enterTransition = AnimationDefaults.FloatConverter
                val label = state.transitionState
                val targetState = state.targetState

                // Scale follows the visibility: full size when shown, 80% when hidden.
                val currentShown = label.e() as Boolean
                // Each choice of scale or alpha sits in its own start/end pair, and the current
                // and target choices use the same key.
                composer.startReplaceGroup(-1553362193)
                val initialScale = if (currentShown) 1.0f else 0.8f
                composer.end(false)

                val targetShown = targetState.value as Boolean
                composer.startReplaceGroup(-1553362193)
                val targetScale = if (targetShown) 1.0f else 0.8f
                composer.end(false)

                state.segment()

                composer.startReplaceGroup(386845748)
                composer.end(false)
                // Scale animates from initialScale to targetScale with backgroundSpec, so a change
                // from hidden to shown animates 0.8 to 1.0.
                val backgroundTransition =
                    AnimationDefaults.animateValue(
                        state,
                        initialScale,
                        targetScale,
                        backgroundSpec,
                        enterTransition,
                        composer,
                        196608,
                    )

                val currentVisible = state.transitionState.e() as Boolean
                composer.startReplaceGroup(2073045083)
                // Alpha uses the same visibility test as scale but gives 0.0 when hidden, so a
                // change from shown to hidden fades 1.0 to 0.0 with contentSpec.
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                composer.end(false)

                val targetVisible = targetState.value as Boolean
                composer.startReplaceGroup(2073045083)
                val targetAlpha = if (targetVisible) 1.0f else 0.0f
                composer.end(false)

                state.segment()

                composer.startReplaceGroup(-281714272)
                composer.end(false)
                val contentTransition =
                    AnimationDefaults.animateValue(
                        state,
                        initialAlpha,
                        targetAlpha,
                        contentSpec,
                        enterTransition,
                        composer,
                        196608,
                    )

                // The background animation value fills both of the first two layer values and the
                // content animation value fills the third; each is read as a Number and converted
                // to Float.
                val layered =
                    ColorConstants.graphicsLayer(
                        modifier,
                        (backgroundTransition.valueState.value as Number).toFloat(),
                        (backgroundTransition.valueState.value as Number).toFloat(),
                        (contentTransition.valueState.value as Number).toFloat(),
                        0.0f,
                        null,
                        131064,
                    )
                composer.end(false)
                // Unlike every other kind, this branch returns the layered modifier rather than
                // Unit.
                return layered
            }
            2 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IncomeViews.render(payload as Income, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            3 -> {
                val v = (p1 as Color).value
                val c = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, the color's change state is filled
                // in: 4 when the composer reports that v changed, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (c.changed(v)) 4 else 2)
                }
                // Under mask 0x13 only 18 allows skipping: changed = 18 gives (0, false), and
                // changed = 20 masks to 16, which gives (0, true).
                if (c.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The flags are shifted left by three and masked with 0x70: changed = 4 yields
                    // 32, and changed = 20 yields 160, which masks to 32.
                    MenuItemIcons.icon((payload as PaddingContainer).iconContent, v, c, (changed shl 3) and 0x70)
                } else {
                    c.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            4 -> {
                val c = (p1 as Color).value
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The payload must be a Drawable; it is drawn with 48 as the flags.
                    IconPainters.drawableIcon(
                        payload as Drawable,
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            else -> {
                val c = (p1 as Color).value
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Every kind above 4, and every negative kind, lands here. The payload must be
                    // a RemoteAction, and its icon is drawn.
                    IconPainters.platformIcon(
                        (payload as RemoteAction).icon,
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
        }
    }
}
