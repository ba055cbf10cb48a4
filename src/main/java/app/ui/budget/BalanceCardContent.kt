/*
 * Renders one section of the budget widget, picked by caseIndex: the header with a fixed title and
 * the period label, the amount available today, the amount spent today, or the next payment. An
 * instance is used as a three-argument function whose first argument is the layout scope and whose
 * second is the Composer. Sections 1 to 3 each write a small caption, pass a height modifier to
 * t1_2.e, and then write the value in larger white text. The header instead pairs the title with
 * the period label. All values come from state, and amounts get a dollar sign prefix.
 */
package app.ui.budget

import androidx.compose.ui.unit.sp
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import com.google.android.gms.internal.play_billing.t1_2
import androidx.compose.runtime.Composer
import composition.endGroup
import layout.defaultWeight
import measure.TextSize
import androidx.glance.GlanceModifier
import sizing.SizeModifiers
import text.TextStyleSpec
import text.TextWeight
import units.SolidColor
import widgets.TextElements
import java.util.Locale

/**
 * Contenido del widget de presupuesto; [caseIndex] elige la seccion que se dibuja.
 */
class BalanceCardContent(
    val state: WidgetData,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The scope argument must be a RowScope for case 0 and a ColumnScope otherwise, and p2 must be
     * the Composer, or the cast fails. p3 is never read, and every path returns Unit.
     */
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0, 1 and 2 select fixed sections, so any other value, including a negative one,
        // falls through to the next-payment branch.
        when (caseIndex) {

            // ── Encabezado: titulo + etiqueta del periodo ───────────────────────
            0 -> {
                val rowScope = scope as RowScope
                val composer = p2 as Composer
                TextElements.text(
                    "DALVITRA",
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorSurfaceAlt), TextSize(10.sp), TextWeight(700), 120),
                    0,
                    composer,
                    6
                )
                t1_2.e(rowScope.defaultWeight(GlanceModifier), composer, 0)
                val state = this.state
                // Each branch opens its own group key, and the single endGroup below closes
                // whichever one was opened. Removing either startReplaceGroup would leave the groups
                // unbalanced. An empty label draws nothing but still opens a group.
                if (state.periodLabel.length > 0) {
                    composer.startReplaceGroup(-580405341)
                    TextElements.text(
                        state.periodLabel,
                        null,
                        TextStyleSpec(SolidColor(BudgetStyles.colorSoft), TextSize(9.sp), TextWeight(500), 120),
                        0,
                        composer,
                        0
                    )
                } else {
                    composer.startReplaceGroup(-586877986)
                }
                composer.endGroup(false)
                // Case 0 returns here after closing its group, while the other cases reach the
                // shared return at the end.
                return Unit
            }

            // ── Seccion superior: Disponible hoy ────────────────────────────────
            1 -> {
                val columnScope = scope as ColumnScope
                val composer = p2 as Composer
                TextElements.text(
                    "Disponible hoy",
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorSurface), TextSize(10.sp), TextWeight(500), 120),
                    0,
                    composer,
                    6
                )
                t1_2.e(SizeModifiers.height(GlanceModifier, 2f), composer, 0)

                // available may be null, and in that case a dash is shown instead of an amount.
                val available = state.available
                // The es-MX locale groups thousands with commas and keeps two decimals, so 1234.5
                // becomes $1,234.50 and -3 becomes $-3.00.
                val displayAvailable = if (available != null) {
                    "\$" + String.format(Locale("es", "MX"), "%,.2f", available)
                } else {
                    "—"
                }
                TextElements.text(
                    displayAvailable,
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorWhite), TextSize(26.sp), TextWeight(700), 120),
                    0,
                    composer,
                    0
                )
            }

            // ── Gasto hoy ───────────────────────────────────────────────────────
            2 -> {
                val columnScope = scope as ColumnScope
                val composer = p2 as Composer
                TextElements.text(
                    "GASTADO HOY",
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorSoft), TextSize(7.sp), TextWeight(700), 120),
                    0,
                    composer,
                    6
                )
                t1_2.e(SizeModifiers.height(GlanceModifier, 2f), composer, 0)
                // spentToday goes straight to formatAmount with no null check or dash fallback,
                // unlike the other two amounts.
                val spentFormatted = "\$" + BudgetStyles.formatAmount(state.spentToday)
                TextElements.text(
                    spentFormatted,
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorWhite), TextSize(12.sp), TextWeight(700), 120),
                    0,
                    composer,
                    0
                )
            }

            // ── Proximo pago ────────────────────────────────────────────────────
            else -> {
                val columnScope = scope as ColumnScope
                val composer = p2 as Composer
                TextElements.text(
                    "PR\u00d3X. PAGO",
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorSoft), TextSize(7.sp), TextWeight(700), 120),
                    0,
                    composer,
                    6
                )
                t1_2.e(SizeModifiers.height(GlanceModifier, 2f), composer, 0)
                val nextPaymentAmount = state.nextPaymentAmount
                // A missing next payment shows the same dash as a missing available amount.
                val nextPaymentDisplay = if (nextPaymentAmount != null) {
                    "\$" + BudgetStyles.formatAmount(nextPaymentAmount)
                } else {
                    "—"
                }
                TextElements.text(
                    nextPaymentDisplay,
                    null,
                    TextStyleSpec(SolidColor(BudgetStyles.colorWhite), TextSize(12.sp), TextWeight(700), 120),
                    0,
                    composer,
                    0
                )
            }
        }
        // Cases 1 and 2 and the fallback case all end here with Unit.
        return Unit
    }
}
