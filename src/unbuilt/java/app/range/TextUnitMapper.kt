package app.range

import app.graphics.Color
import app.graphics.ColorConstants

/**
 * Restores a [Color] from its saved value: `false` stands for an unspecified color, anything else is an int color.
 */
object TextUnitMapper : (Any?) -> Any? {
    /**
     * A null input fails the Int cast; only false means unspecified.
     */
    override fun invoke(p1: Any?): Any? {
        return if (p1 == false) Color(
            Color.UNSPECIFIED
        ) else Color(ColorConstants.fromInt(p1 as Int))
    }
}
