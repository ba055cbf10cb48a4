/*
 * Holds one fixed month and a callback, and each call hands onMonthChange the month before or
 * after that stored month; repeated calls on one instance keep passing the same value rather than
 * moving further each time.
 */
package app.expense.dialog

import java.time.YearMonth
import kotlin.jvm.functions.Function1

// Kinds 0 and 2 step back one month, the others step forward.
class MonthStepAction(
    @JvmField val onMonthChange: Function1<YearMonth?, Unit>,
    @JvmField val month: YearMonth,
    @JvmField val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // YearMonth arithmetic carries into the year, so stepping back from January gives December
        // of the previous year, and stepping forward from December gives January of the next.
        when (this.kind) {
            0 -> this.onMonthChange.invoke(this.month.minusMonths(1))
            1 -> this.onMonthChange.invoke(this.month.plusMonths(1))
            2 -> this.onMonthChange.invoke(this.month.minusMonths(1))
            else -> this.onMonthChange.invoke(this.month.plusMonths(1))
        }
    }
}
