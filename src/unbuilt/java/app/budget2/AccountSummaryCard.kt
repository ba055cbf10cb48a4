/*
 * Renders a budget summary card: a title, an optional period line, a horizontal stacked bar of
 * fixed, variable, savings and remainder amounts, and a legend with one row per amount.
 * AccountSummaryCard holds every value the card shows, already computed by its caller. Its a
 * method lays out a column through the composer, with a nested row for the bar. Bar widths come
 * from BudgetComponents.barFraction and legend percentages from BudgetComponents.percentOf, both
 * taken against the variableColor value. Up to four legend rows carry click handlers built from
 * the z0_2 state fields.
 */
package app.budget2

import actions.StateActions
import app.ui.compose.t8_2
import app.ui.compose.y5_2
import app.dispatch2.a2_2
import app.dispatch2.v1_2
import app.dispatch2.y1_2
import j1.z0_2
import java.math.BigDecimal
import model.BudgetSummary
import theme.AppColors

/**
 * Every value is read once per call of a. title and accountSummary feed the header, and the
 * BigDecimal amounts feed both the bar and the legend. total is passed where the other segments
 * take a colour, for the variable segment and its legend row. The four z0_2 values are handed to
 * StateActions for the click handlers.
 */
class AccountSummaryCard(
    val title: String,
    val accountSummary: BudgetSummary,
    val income: BigDecimal,
    val extraIncome: BigDecimal,
    val fixedExpenses: BigDecimal,
    val variableExpenses: BigDecimal,
    val savings: BigDecimal,
    val total: Long,
    val isOverBudget: Boolean,
    val overBudgetAmount: BigDecimal,
    val remainder: BigDecimal,
    val variableColor: Double,
    val incomeState: z0_2,
    val fixedState: z0_2,
    val variableState: z0_2,
    val overBudgetState: z0_2
) : xn.e_2 {

    /**
     * The arguments arrive untyped and are cast to h0.x_2, j1.f0_2 and Int, so a wrong type makes
     * a cast throw ClassCastException. When composer.U returns false, the body only calls
     * composer.X.
     */
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val cardScope = scope as h0.x_2
        val composer = composerArg as j1.f0_2
        val changed = changedArg as Int
        // shouldRender is false only when the 0x11 bits of changed are exactly 16. For example,
        // changed = 16 gives false, while 0, 1 and 17 give true. Bit 1 goes to U separately as
        // force.
        val shouldRender = (changed and 0x11) != 16
        val force = changed and 1
        if (composer.U(force, shouldRender)) {
            val modifier = z1.n_2.a
            val padded = h0.c_2.A(a2_2.f(modifier, 1.0f), 20f, 18f)
            val spacing = 10f
            val columnPolicy = h0.v_2.a(h0.i_2.h(spacing), z1.b_2.y, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = z1.a_2.c(composer, padded)
            val nodeFactory = z2.h_2.b
            // Node setup runs in a fixed order: i0, then l(nodeFactory) when composer.S is true or
            // s0 otherwise, then the measure policy, locals, hash, apply-hash and modifier steps
            // through j1.p_2. The bar row repeats the same sequence, and each is closed later by
            // its own q(true).
            composer.i0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.s0()
            }
            val setMeasurePolicy = z2.h_2.f
            j1.p_2.I(composer, columnPolicy, setMeasurePolicy)
            val setLocals = z2.h_2.e
            j1.p_2.I(composer, columnLocals, setLocals)
            val setHash = z2.h_2.g
            j1.p_2.I(composer, columnHash, setHash)
            val applyHash = z2.h_2.h
            j1.p_2.E(composer, applyHash)
            val setModifier = z2.h_2.d
            j1.p_2.I(composer, columnModifier, setModifier)
            val titleStyle = y5_2.s(composer).i
            val titleColor = y5_2.q(composer).q
            t8_2.b(title, null, titleColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
            val period = accountSummary.period
            var onIncomeClick: xn.a_2? = null
            val periodStart = if (period != null) period.startDate else null
            val periodEnd = if (period != null) period.endDate else null
            // The date line appears only when the summary has a period whose start and end are
            // both non-null, and the two formatted dates are joined by an en dash. Each branch
            // passes its own key to e0, and both paths meet at the q(false) that follows.
            if (periodStart != null && periodEnd != null) {
                composer.e0(1622975088)
                val periodText = "${BudgetComponents.formatDate(periodStart)} \u2013 ${BudgetComponents.formatDate(periodEnd)}"
                val periodStyle = y5_2.s(composer).n
                t8_2.b(
                    periodText, null, y5_2.q(composer).s, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    periodStyle, composer, 0, 0, 131066
                )
            } else {
                composer.e0(1511204805)
            }
            composer.q(false)
            // A plain bar in y5_2.q(composer).a, built with the same 10f spacing value, is drawn
            // above the stacked bar.
            val trackModifier = d2.g_2.b(a2_2.h(a2_2.f(modifier, 1.0f), spacing), y5_2.r(composer).a)
            val trackColor = y5_2.q(composer).a
            val rectangle = g2.z_2.b
            h0.o_2.a(b0.p_2.f(trackModifier, trackColor, rectangle), composer, 0)
            // Stacked bar: fixed, variable, savings and remainder segments
            val barModifier = d2.g_2.b(a2_2.h(a2_2.f(modifier, 1.0f), 14f), y5_2.r(composer).a)
            val rowPolicy = v1_2.a(h0.i_2.a, z1.b_2.v, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowModifier = z1.a_2.c(composer, barModifier)
            composer.i0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, rowPolicy, setMeasurePolicy)
            j1.p_2.I(composer, rowLocals, setLocals)
            j1.p_2.I(composer, rowHash, setHash)
            j1.p_2.E(composer, applyHash)
            j1.p_2.I(composer, rowModifier, setModifier)
            // All four fractions use variableColor as their first argument, so the bar and the
            // legend percentages share one reference value. remainingFraction is taken from
            // remainder here, before remaining can be replaced by overBudgetAmount further down,
            // so the bar segment always reflects remainder.
            val max = variableColor
            val fixed = fixedExpenses
            val fixedFraction = BudgetComponents.barFraction(max, fixed)
            val savings = this.savings
            val savingsFraction = BudgetComponents.barFraction(max, savings)
            val variable = variableExpenses
            val variableFraction = BudgetComponents.barFraction(max, variable)
            var remaining = remainder
            val remainingFraction = BudgetComponents.barFraction(max, remaining)
            val rowScope = y1_2.a
            // Visible segments are at least 5% wide
            if (fixedFraction > 0.0f) {
                composer.e0(-1856390314)
                // Only the weight passed to rowScope.a is clamped: 0.02 becomes 0.05, while 0.3
                // stays 0.3. A fraction of zero or below skips the segment entirely.
                h0.o_2.a(
                    b0.p_2.f(
                        a2_2.c(rowScope.a(modifier, if (fixedFraction < 0.05f) 0.05f else fixedFraction, true), 1.0f),
                        y5_2.q(composer).q,
                        rectangle
                    ),
                    composer,
                    0
                )
            } else {
                composer.e0(-1969212055)
            }
            composer.q(false)
            val zero = BigDecimal.ZERO
            val variableSign = variable.compareTo(zero)
            val variableSegmentColor = total
            // The variable segment also needs a positive variableExpenses, checked with compareTo
            // so that 0.00 counts as zero. Like the savings and remainder segments, it is preceded
            // by a 2f box in y5_2.q(composer).p, and that box is drawn even when no fixed segment
            // came before it.
            if (variableSign > 0 && variableFraction > 0.0f) {
                composer.e0(-1856068131)
                h0.o_2.a(b0.p_2.f(a2_2.c(a2_2.s(modifier, 2f), 1.0f), y5_2.q(composer).p, rectangle), composer, 0)
                h0.o_2.a(
                    b0.p_2.f(
                        a2_2.c(rowScope.a(modifier, if (variableFraction < 0.05f) 0.05f else variableFraction, true), 1.0f),
                        variableSegmentColor,
                        rectangle
                    ),
                    composer,
                    0
                )
            } else {
                composer.e0(-1969212055)
            }
            composer.q(false)
            if (savings.compareTo(zero) > 0 && savingsFraction > 0.0f) {
                composer.e0(-1855637851)
                h0.o_2.a(b0.p_2.f(a2_2.c(a2_2.s(modifier, 2f), 1.0f), y5_2.q(composer).p, rectangle), composer, 0)
                h0.o_2.a(
                    b0.p_2.f(
                        a2_2.c(rowScope.a(modifier, if (savingsFraction < 0.05f) 0.05f else savingsFraction, true), 1.0f),
                        y5_2.q(composer).j,
                        rectangle
                    ),
                    composer,
                    0
                )
            } else {
                composer.e0(-1969212055)
            }
            composer.q(false)
            // The remainder segment depends only on its fraction and uses AppColors.remaining
            // whatever isOverBudget holds.
            if (remainingFraction > 0.0f) {
                composer.e0(-1855215042)
                h0.o_2.a(b0.p_2.f(a2_2.c(a2_2.s(modifier, 2f), 1.0f), y5_2.q(composer).p, rectangle), composer, 0)
                h0.o_2.a(
                    b0.p_2.f(
                        a2_2.c(rowScope.a(modifier, if (remainingFraction < 0.05f) 0.05f else remainingFraction, true), 1.0f),
                        AppColors.remaining,
                        rectangle
                    ),
                    composer,
                    0
                )
            } else {
                composer.e0(-1969212055)
            }
            composer.q(false)
            composer.q(true)
            // h0.c_2.h is called with a 4f modifier between the closed bar row and the legend
            // rows.
            h0.c_2.h(composer, a2_2.h(modifier, 4f))
            val incomeColor = y5_2.q(composer).a
            val income = this.income
            val extraIncome = this.extraIncome
            // The income row shows the sum at a fixed 100.0 percent. For example, income 1000 plus
            // extraIncome 200 shows 1200.
            val totalIncome = income.add(extraIncome)
            // == uses BigDecimal.equals, which also compares scale. ZERO therefore matches only a
            // zero of scale 0, and a value such as 0.00 takes the clickable branch.
            val noExtraIncome = extraIncome == zero
            val empty = j1.j_2.a
            // Income row is only clickable when there is extra income
            if (!noExtraIncome) {
                composer.e0(1625883012)
                // The StateActions instance is created and passed to p0 only when composer.R
                // returns the j1.j_2.a value; any other value R returns is used as the handler.
                // The fixed, variable and remainder rows follow the same pattern with codes 23, 24
                // and 25.
                var incomeAction = composer.R()
                if (incomeAction === empty) {
                    incomeAction = StateActions(incomeState, 22)
                    composer.p0(incomeAction)
                }
                onIncomeClick = incomeAction as xn.a_2
            } else {
                composer.e0(1625920800)
            }
            composer.q(false)
            BudgetComponents.legendRow(incomeColor, "Ingresos", 100.0, totalIncome, 0L, onIncomeClick, composer, 432, 48)
            val fixedPercent = BudgetComponents.percentOf(max, fixed)
            val variablePercent = BudgetComponents.percentOf(max, variable)
            val savingsSign = savings.compareTo(zero)
            var remainingPercent = 0.0
            // Savings gets a percentage only when it is positive. Otherwise 0.0 is used, both for
            // its legend and in the remaining-percent sum below.
            val savingsPercent = if (savingsSign > 0) BudgetComponents.percentOf(max, savings) else 0.0
            val fixedColor = y5_2.q(composer).q
            var fixedAction = composer.R()
            if (fixedAction === empty) {
                fixedAction = StateActions(fixedState, 23)
                composer.p0(fixedAction)
            }
            BudgetComponents.legendRow(fixedColor, "Gastos fijos", fixedPercent, fixed, 0L, fixedAction as xn.a_2, composer, 1572912, 48)
            var variableAction = composer.R()
            if (variableAction === empty) {
                variableAction = StateActions(variableState, 24)
                composer.p0(variableAction)
            }
            BudgetComponents.legendRow(
                variableSegmentColor, "Gastos variables", variablePercent, variable, 0L, variableAction as xn.a_2,
                composer, 1572918, 48
            )
            // The savings row is shown only for a positive amount and is passed null instead of a
            // click handler.
            if (savings.compareTo(zero) > 0) {
                composer.e0(1626726150)
                BudgetComponents.legendRow(y5_2.q(composer).j, "Ahorro", savingsPercent, savings, 0L, null, composer, 48, 112)
            } else {
                composer.e0(1511204805)
            }
            composer.q(false)
            val overBudget = isOverBudget
            // When over budget, both the swatch colour and the amount colour come from
            // y5_2.q(composer).w. Otherwise the swatch uses AppColors.remaining and the amount
            // uses y5_2.q(composer).a.
            val remainderColor: Long
            if (overBudget) {
                composer.e0(-1055892606)
                remainderColor = y5_2.q(composer).w
                composer.q(false)
            } else {
                composer.e0(-1055892249)
                composer.q(false)
                remainderColor = AppColors.remaining
            }
            val remainderLabel = if (overBudget) "Remanente (Excedido)" else "Remanente"
            if (!overBudget) {
                // The remaining percentage is what fixed, variable and savings leave of 100: 40 +
                // 35 + 10 leaves 15. A negative result such as 100 − 60 − 50 − 0 = −10 leaves it
                // at 0.0, and when over budget it also stays 0.0.
                val left = 100.0 - fixedPercent - variablePercent - savingsPercent
                if (!(left < 0.0)) {
                    remainingPercent = left
                }
            }
            // When over budget the exceeded amount is shown instead of the remainder
            if (overBudget) {
                remaining = overBudgetAmount
            }
            val amountColor: Long
            if (overBudget) {
                composer.e0(-1055879742)
                amountColor = y5_2.q(composer).w
            } else {
                composer.e0(-1055878556)
                amountColor = y5_2.q(composer).a
            }
            composer.q(false)
            var remainderAction = composer.R()
            if (remainderAction === empty) {
                remainderAction = StateActions(overBudgetState, 25)
                composer.p0(remainderAction)
            }
            // When over budget, this row shows overBudgetAmount at 0.0 percent. Otherwise it shows
            // remainder with the percentage left over.
            BudgetComponents.legendRow(
                remainderColor, remainderLabel, remainingPercent, remaining, amountColor, remainderAction as xn.a_2,
                composer, 1572864, 32
            )
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }
}
