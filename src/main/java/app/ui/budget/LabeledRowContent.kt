/*
 * Draws a thin horizontal bar inside a row. A segment of fixed width spacing comes first in the
 * surface color, and a track in the border color follows and takes the rest of the row through its
 * weight.
 */
package app.ui.budget

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.width
import containers.Boxes
import layout.defaultWeight
import androidx.glance.background
import sizing.SizeModifiers
import units.DpDimension
import units.SolidColor

/** Barra: segmento lleno de ancho [spacing] seguido del resto de la fila. */
class LabeledRowContent(val spacing: Float) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        val rowScope = scope as RowScope
        val composer = p2 as Composer
        // Both boxes use this height, so the segment and the track line up.
        val barHeight = 3f
        val base = GlanceModifier

        // Segmento lleno
        val filledModifier = SizeModifiers.height(base, barHeight).then(GlanceModifier.width(DpDimension(spacing)))
        Boxes.box(
            filledModifier.then(GlanceModifier.background(SolidColor(BudgetStyles.colorSurface))),
            null,
            BarContents.filled,
            composer,
            384
        )

        // Resto de la barra
        val trackModifier = rowScope.defaultWeight(SizeModifiers.height(base, barHeight))
        Boxes.box(
            trackModifier.then(GlanceModifier.background(SolidColor(BudgetStyles.colorBorder))),
            null,
            BarContents.track,
            composer,
            384
        )
        return Unit
    }
}
