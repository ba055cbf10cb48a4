/*
 * Applies the current value of one readable state, chosen by kind, to the argument it is invoked
 * with. Drawing scopes get an offset or alpha, a draw area gets a color fill, a binding may hide
 * its overlay, and a semantics target gets a role and a disabled flag; these kinds return Unit.
 * Kinds 1, 2, 7 and 8 instead return a Boolean that accepts or refuses a proposed sheet position.
 */
package app.ui2

import bottomsheet.SheetPosition
import buttons.ButtonState
import composition.ReadableState
import databinding.SheetBinding
import drawing.DrawArea
import embedded.SheetViewModel
import graphics.ColorValue
import graphics.LayerScope
import kotlin.jvm.functions.Function1
import polling.PollingScreenState
import polling.PollingStatus
import semantics.SemanticsKeys
import semantics.SemanticsSetters
import semantics.SemanticsTarget
import units.Dimension

class StateValueLambda(
    val valueState: ReadableState,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val done = Unit
        val b = when (kind) {
            0 -> {
                val drawScope = p1 as LayerScope
                val offset = (valueState.value as Dimension).value
                // The dimension is scaled by the scope's metrics factor; e.g. 8 with a factor of
                // 2.5 gives an offset of 20.
                drawScope.setOffset(drawScope.metrics.factor() * offset)
                return done
            }
            1 -> {
                val predictiveBackState = p1 as SheetPosition
                val locked = valueState.value as Boolean
                // The proposed position is ignored; any change is accepted only while the state
                // holds false.
                locked.not()
            }
            2 -> {
                val predictiveBackState = p1 as SheetPosition
                val locked = valueState.value as Boolean
                locked.not()
            }
            3 -> {
                val psLoader = p1 as DrawArea
                val carouselState = valueState.value as ColorValue
                val color = carouselState.packed
                // An UNSET color draws nothing; any other color fills the area.
                if (!ColorValue.sameAs(color, ColorValue.UNSET)) {
                    DrawArea.fillRect(psLoader, color, 0L, 0L, 0f, null, null, 126)
                }
                return done
            }
            4 -> {
                val progressBar = p1 as LayerScope
                val p2 = (valueState.value as Number).toFloat()
                progressBar.setAlpha(p2)
                return done
            }
            5 -> {
                val progressBar = p1 as LayerScope
                val p2 = (valueState.value as Number).toFloat()
                progressBar.setAlpha(p2)
                return done
            }
            6 -> {
                val progressBar = p1 as LayerScope
                val p2 = (valueState.value as Number).toFloat()
                progressBar.setAlpha(p2)
                return done
            }
            7 -> {
                val proposedValue = p1 as SheetPosition
                // Same rule as kinds 1 and 2, but the flag is the view model's processing state.
                val processing = (valueState.value as SheetViewModel).processingState()
                val locked = processing.value as Boolean
                locked.not()
            }
            8 -> {
                val proposedValue = p1 as SheetPosition
                val paymentConfirmationState = valueState.value as PollingScreenState
                // Only hiding is refused, and only while polling is active; every other target or
                // status returns true.
                proposedValue != SheetPosition.Hidden || paymentConfirmationState.status != PollingStatus.Active
            }
            9 -> {
                val linkBinding = p1 as SheetBinding
                val isBackVisible = valueState.value as Boolean
                // A false state leaves the overlay's visibility as it was.
                if (isBackVisible) {
                    linkBinding.overlay.visibility = 8
                }
                done
            }
            else -> {
                val orientation = p1 as SemanticsTarget
                SemanticsSetters.applyRole(orientation, 0)
                val r = valueState.value as ButtonState?
                if (r == null || !r.enabled) {
                    orientation.set(SemanticsKeys.DISABLED, done)
                }
                done
            }
        }

        return b
    }
}
