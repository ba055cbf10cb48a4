/*
 * Applies a DrawStyle to text as it is drawn, so the glyphs are either filled or outlined. As an
 * UpdateAppearance span, it changes only how text looks, not its measurement. A fill style sets
 * the paint style and nothing else. A stroke style copies its width and miter, turns its join and
 * cap codes into Paint enums, and clears any path effect.
 */
package app.ui.textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.fragment.app.y_2
import drawing.DrawStyle
import drawing.FillDrawStyle
import drawing.StrokeDrawStyle

internal class StrokeFillSpan(@JvmField val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored instead of throwing.
        if (tp == null) {
            return
        }
        when(style) {
            // The fill branch leaves width, join and cap as they were, because FILL does not use
            // them.
            FillDrawStyle -> {
                tp.style = android.graphics.Paint.Style.FILL
            }
            is StrokeDrawStyle -> {
                tp.style = android.graphics.Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter
                // join: 0 = miter, 1 = round, 2 = bevel
                tp.strokeJoin = when (style.join) {
                    1 -> android.graphics.Paint.Join.ROUND
                    2 -> android.graphics.Paint.Join.BEVEL
                    0 -> android.graphics.Paint.Join.MITER
                    else -> android.graphics.Paint.Join.MITER
                }
                // cap: 0 = butt, 1 = round, 2 = square
                tp.strokeCap = when (style.cap) {
                    // Cap codes outside 0 to 2 fall back to BUTT.
                    0 -> android.graphics.Paint.Cap.BUTT
                    1 -> android.graphics.Paint.Cap.ROUND
                    2 -> android.graphics.Paint.Cap.SQUARE
                    else -> android.graphics.Paint.Cap.BUTT
                }
                // Clears any path effect left on the paint so it cannot change the stroke.
                tp.pathEffect = null
            }
            else -> throw y_2()
        }
    }
}
