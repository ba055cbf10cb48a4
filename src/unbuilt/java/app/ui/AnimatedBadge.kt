/*
 * Builds one of two composable pieces, chosen by which constructor ran. Mode 0 returns a draw
 * modifier whose stroke colour and width follow the enabled flag, the animated flag and a Boolean
 * state read from the interaction source. Mode 1 draws BadgeContent with the stored flags,
 * callback and text. Both constructors fill the same label and content fields with different
 * types, so invoke casts them back according to mode. In mode 0, colour and thickness each animate
 * with a 150 ms tween while enabled, and switch at once through remembered state when disabled.
 */
package app.ui

import app.animation.ColorAnimations
import app.animationcore.AnimationSpecs
import app.animationcore.DpAnimations
import app.compose.ComposeRuntime
import app.compose.ComposeState
import app.compose.Composer
import app.draw.DrawModifiers
import app.foundation.BorderStrokeValue
import app.graphics.ColorValue
import app.graphics.SolidBrush
import app.interaction.InteractionSource
import app.modifier.ModifierCompanion
import app.sheets.BadgeContent
import app.unit.DpValue
import com.google.android.gms.internal.play_billing.t1_2

class AnimatedBadge : Function3<Any?, Any?, Any?, Any?> {
    // 0: indicator line modifier, 1: badge content
    val mode: Int
    /**
     * In mode 0, false forces the disabled colour and the unfocused thickness and skips both
     * animations.
     */
    val enabled: Boolean
    /**
     * In mode 0, true picks errorColor whenever the badge is enabled, ahead of the state-driven
     * colour choice.
     */
    val animated: Boolean
    /**
     * Holds the InteractionSource in mode 0 and the click callback in mode 1; invoke casts it to
     * the type its constructor stored.
     */
    val label: Any?
    val content: Any?

    constructor(colors: IndicatorColors, interactionSource: InteractionSource, enabled: Boolean, animated: Boolean) {
        mode = 0
        this.enabled = enabled
        this.animated = animated
        this.label = interactionSource
        this.content = colors
    }

    constructor(enabled: Boolean, animated: Boolean, onClick: Function0<*>, text: String) {
        mode = 1
        this.enabled = enabled
        this.animated = animated
        this.label = onClick
        this.content = text
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                val source = label as InteractionSource
                val colors = content as IndicatorColors
                val focusedThickness = IndicatorDefaults.focusedThickness
                val unfocusedThickness = IndicatorDefaults.unfocusedThickness
                val c = composer as Composer
                // Every startGroup in this branch is closed before the return, and each enabled or
                // disabled sub-branch has its own key so the two paths stay apart.
                c.startGroup(1398930845)
                val focused = t1_2.r(source, c, 0)
                c.startGroup(998675979)
                val focusedForColor = t1_2.r(source, c, 0)
                val color: Long
                // The colour is chosen in this order: disabled, then error, then the state value.
                // For example, enabled with animated true gives errorColor whatever the state
                // holds.
                if (!enabled) {
                    color = colors.disabledColor
                } else if (animated) {
                    color = colors.errorColor
                } else if (focusedForColor.value as Boolean) {
                    color = colors.focusedColor
                } else {
                    color = colors.unfocusedColor
                }
                val colorState: ComposeState
                if (enabled) {
                    c.startGroup(318120148)
                    colorState = ColorAnimations.animateColor(color, AnimationSpecs.tween(150, 0, null, 6), null, c, 48, 12)
                    c.endGroup(false)
                } else {
                    c.startGroup(318223006)
                    colorState = ComposeRuntime.rememberUpdatedState(ColorValue(color), c)
                    c.endGroup(false)
                }
                c.endGroup(false)
                val thickness = if (focused.value as Boolean) focusedThickness else unfocusedThickness
                val thicknessState: ComposeState
                if (enabled) {
                    c.startGroup(1361082574)
                    thicknessState = DpAnimations.animateDp(thickness, AnimationSpecs.tween(150, 0, null, 6), null, c, 48, 12)
                    c.endGroup(false)
                } else {
                    c.startGroup(1361186796)
                    // The disabled path always uses unfocusedThickness and ignores the Boolean
                    // state read above.
                    thicknessState = ComposeRuntime.rememberUpdatedState(DpValue(unfocusedThickness), c)
                    c.endGroup(false)
                }
                // The stroke is rebuilt on every call from the current colour and thickness states
                // and read straight back, so it always carries this frame's values.
                val stroke = ComposeRuntime.rememberUpdatedState(
                    BorderStrokeValue(
                        (thicknessState.value as DpValue).value,
                        SolidBrush((colorState.value as ColorValue).value)
                    ), c
                ).value as BorderStrokeValue
                val width = stroke.width
                val drawer = IndicatorLineDrawer(width, stroke, 0)
                val modifier = DrawModifiers.draw(ModifierCompanion.instance, drawer)
                c.endGroup(false)
                return modifier
            }
            else -> {
                val c = composer as Composer
                // The second argument is (changed and 0x11) != 16: changed = 16 gives false and
                // changed = 17 gives true. When shouldRun declines, the group is skipped and
                // nothing is drawn.
                if (c.shouldRun(changed as Int and 1, changed and 0x11 != 16)) {
                    BadgeContent.draw(enabled, animated, label as Function0<*>, content as String, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
