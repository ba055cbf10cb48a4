/*
 * Renders a date-range picker in two stages selected by kind: kind 0 passes h8_2.a a kind-1 copy
 * of itself as content, and kind 1 builds a column holding a dismiss/confirm row, a text label for
 * the chosen range and a month grid. The range lives in three shared holders, startDate, endDate
 * and displayMonth; DayTapHandler writes the first two on taps, and the label and grid read all
 * three on each pass. Handlers are stored with composer.p0 and read back with composer.R, and each
 * is rebuilt only when R returns the value held in j1.j_2.a (for confirm, also when g reports
 * onConfirm as changed).
 */
package app.expense.dialog

import app.expenses.CategoryAction
import app.expenses.StateUpdateFunction
import expenses.ui.ComponentTokens
import app.ui.compose.h8_2
import app.ui.compose.t8_2
import app.ui.compose.y5_2
import app.dispatch2.a2_2
import app.dispatch2.v1_2
import app.dispatch2.w1_2
import j1.m1_2
import j1.z0_2
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Any kind other than 0 runs the layout branch; the kind-0 path copies every field unchanged into
 * the nested instance, so both stages share the same state holders and callbacks.
 */
class DateRangeCalendarContent(
    @JvmField val calendarOptions: `in`.k,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onConfirm: (LocalDate?, LocalDate?) -> Unit,
    @JvmField val startDate: z0_2,
    @JvmField val endDate: z0_2,
    @JvmField val displayMonth: z0_2,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a j1.f0_2 and p2 an Int in both branches; any other argument types throw
     * ClassCastException at the casts.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                // U receives the low bit of flags and whether the low two bits differ from 2; for
                // flags 2, for example, it gets 0 and false. When U returns false, X is called in
                // place of the content.
                if (composer.U(
                    flags and 1,
                    flags and 3 != 2,
                )
                ) {
                    // The nested kind-1 instance is passed to t1.e_2.e together with the number
                    // -786513850 and the composer, and the resulting value is the content argument
                    // of h8_2.a.
                    h8_2.a(
                        a2_2.c, null, g2.t_2.f, 0L, 0.0f, 0.0f,
                        t1.e_2.e(
                            -786513850,
                            DateRangeCalendarContent(
                                this.calendarOptions, this.onDismiss, this.onConfirm,
                                this.startDate, this.endDate, this.displayMonth, 1,
                            ),
                            composer,
                        ),
                        composer, 12583302, 122,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val composer: j1.f0_2 = p1 as j1.f0_2
                val flags: Int = p2 as Int
                val shouldRender: Boolean = flags and 3 != 2
                val skipBit: Int = flags and 1
                val applier: c8.c0_2 = composer.a
                if (composer.U(skipBit, shouldRender)) {
                    // Column holding the button row, the range label and the month grid.
                    val columnModifier: z1.q_2 = h0.c_2.B(a2_2.c, 8, 0.0f, 2)
                    val columnPolicy: h0.w_2 = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val columnKeyHash: Int = composer.T.hashCode()
                    val columnLocals: m1_2 = composer.m()
                    val columnMaterialized: z1.q_2 = z1.a_2.c(composer, columnModifier)
                    val nodeFactory: z2.g_2 = z2.h_2.b
                    // The key hash, locals and materialized modifier are all read before i0, and
                    // afterwards they are applied in a fixed order: measure policy, locals, key
                    // hash, the E call, then the modifier.
                    composer.i0()
                    // S selects between l, which receives the node factory, and s0; the row below
                    // repeats the same choice with the same factory.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    // These setter objects are fetched once here and reused for the row, so both
                    // nodes are configured through the same setters.
                    val setMeasurePolicy: z2.f_2 = z2.h_2.f
                    j1.p_2.I(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: z2.f_2 = z2.h_2.e
                    j1.p_2.I(composer, columnLocals, setLocals)
                    val setKeyHash: z2.f_2 = z2.h_2.g
                    j1.p_2.I(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash: z2.e_2 = z2.h_2.h
                    j1.p_2.E(composer, applyKeyHash)
                    val setModifier: z2.f_2 = z2.h_2.d
                    j1.p_2.I(composer, columnMaterialized, setModifier)

                    // Row with the dismiss and confirm buttons.
                    val companion: z1.n_2 = z1.n_2.a
                    // The row's modifier comes from a2_2.f with fraction 1.0f, and h0.c_2.B then
                    // adds further arguments on top of it.
                    val rowModifier: z1.q_2 = h0.c_2.B(a2_2.f(companion, 1.0f), 0.0f, 4, 1)
                    val rowPolicy: w1_2 = v1_2.a(h0.i_2.g, z1.b_2.w, composer, 54)
                    val rowKeyHash: Int = composer.T.hashCode()
                    val rowLocals: m1_2 = composer.m()
                    val rowMaterialized: z1.q_2 = z1.a_2.c(composer, rowModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, rowPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, rowLocals, setLocals)
                    im.c_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.p_2.I(composer, rowMaterialized, setModifier)
                    val dismissContent: t1.d_2 = CalendarKt.dismissButtonContent
                    // onDismiss is passed directly without a stored wrapper, and false fills the
                    // third argument slot.
                    y5_2.m(this.onDismiss, null, false, null, null, null, dismissContent, composer, 805306368, 510)
                    val startDate: z0_2 = this.startDate
                    // This is true as soon as a start date exists, even without an end date; it
                    // fills the same argument slot where the dismiss call passes false.
                    val hasStart: Boolean = startDate.value as LocalDate? != null
                    val onConfirm: (LocalDate?, LocalDate?) -> Unit = this.onConfirm
                    val confirmChanged: Boolean = composer.g(onConfirm)
                    var confirmAction: Any? = composer.R()
                    val endDate: z0_2 = this.endDate
                    val empty: j1.c_2 = j1.j_2.a
                    // The stored confirm action is replaced when g reports that onConfirm changed
                    // or when R returns the empty marker; otherwise the value R returned is
                    // reused. The action is given the startDate and endDate holders, not their
                    // current values.
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = CategoryAction(onConfirm, startDate, endDate, 2)
                        composer.p0(confirmAction)
                    }
                    y5_2.m(
                        confirmAction as () -> Unit, null, hasStart, null, null, null,
                        CalendarKt.confirmButtonContent, composer, 805306368, 506,
                    )
                    // This q(true) pairs with the row's i0; the column's matching call is the
                    // q(true) after MonthGrid.
                    composer.q(true)

                    // The pattern yields an unpadded day number, an abbreviated month name in the
                    // es-MX locale and a four-digit year.
                    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale("es", "MX"))
                    val label: String
                    // There are three cases: both dates set gives "start – end", only a start
                    // gives "start – Fin", and anything else, including an end with no start,
                    // gives "Selecciona un rango".
                    if (startDate.value as LocalDate? != null && endDate.value as LocalDate? != null) {
                        label = (startDate.value as LocalDate?)!!.format(formatter) + " – " +
                            (endDate.value as LocalDate?)!!.format(formatter)
                    } else if (startDate.value as LocalDate? != null) {
                        label = (startDate.value as LocalDate?)!!.format(formatter) + " – Fin"
                    } else {
                        label = "Selecciona un rango"
                    }
                    val labelModifier: z1.q_2 = h0.c_2.A(a2_2.f(companion, 1.0f), 16, 12)
                    val labelSize: Long = q4.m_2.t(16)
                    val labelWeight: o3.x_2 = o3.x_2.v
                    t8_2.b(
                        label, labelModifier, ComponentTokens.selectedColor, null, labelSize, null, labelWeight, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 1597872, 0, 262056,
                    )

                    val displayMonth: z0_2 = this.displayMonth
                    // The displayMonth holder must contain a non-null YearMonth, because this cast
                    // throws on null.
                    val month: YearMonth = displayMonth.value as YearMonth
                    var monthChangeHandler: Any? = composer.R()
                    // Unlike the confirm action, this handler has no change check; it is built
                    // once around the displayMonth holder, and every later pass reuses whatever R
                    // returns.
                    if (monthChangeHandler === empty) {
                        monthChangeHandler = StateUpdateFunction(displayMonth, 16)
                        composer.p0(monthChangeHandler)
                    }
                    val onMonthChange = monthChangeHandler as (YearMonth) -> Unit
                    val start: LocalDate? = startDate.value as LocalDate?
                    val end: LocalDate? = endDate.value as LocalDate?
                    var dayTapHandler: Any? = composer.R()
                    // A single stored DayTapHandler stays current because it reads startDate.value
                    // and endDate.value at tap time instead of capturing them when it is built.
                    if (dayTapHandler === empty) {
                        dayTapHandler = DayTapHandler(startDate, endDate)
                        composer.p0(dayTapHandler)
                    }
                    // The grid receives the start and end values read during this pass, while the
                    // tap handler it receives writes to the holders, so a tap is reflected in
                    // start and end on the next pass.
                    CalendarKt.MonthGrid(
                        month,
                        onMonthChange,
                        start,
                        end,
                        dayTapHandler as (LocalDate) -> Unit,
                        this.calendarOptions,
                        composer,
                        24624,
                        0,
                    )
                    // This closes the column opened by the first i0 and must come after MonthGrid
                    // so that the grid is emitted inside the column.
                    composer.q(true)
                } else {
                    // X runs only when U returned false, so none of the column content is emitted
                    // on that pass.
                    composer.X()
                }
                return Unit
            }
        }
    }
}
