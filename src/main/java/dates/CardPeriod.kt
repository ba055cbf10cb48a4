package dates

import java.time.LocalDate
import java.time.YearMonth

/**
 * The card's billing period holding [date]: from the day after the last cut on or before [date]
 * to the next cut. A cut day past a month's end falls on that month's last day.
 */
fun cardPeriodFor(cutoffDay: Int, date: LocalDate): ClosedRange<LocalDate> {
    fun cutIn(month: YearMonth) = month.atDay(minOf(cutoffDay, month.lengthOfMonth()))
    val month = YearMonth.from(date)
    val lastCut = cutIn(month).let { if (it.isAfter(date)) cutIn(month.minusMonths(1)) else it }
    return lastCut.plusDays(1)..cutIn(YearMonth.from(lastCut).plusMonths(1))
}
