package app.expense.dialog

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.jvm.functions.Function1

// Sets the range start on the first tap and the end on the next one; a tap before the start moves the start.
class DayTapHandler(
    @JvmField val startDate: MutableState<Any?>,
    @JvmField val endDate: MutableState<Any?>,
) : Function1<LocalDate, Unit> {
    /**
     * If a start exists but no end, a tap before the start replaces the start and any other tap,
     * including the start day itself, sets the end. In every other case, including a completed
     * range, the tap begins a new range and clears the end.
     */
    override operator fun invoke(p1: LocalDate) {
        val startDate: LocalDate? = this.startDate.value as LocalDate?
        if (startDate != null && this.endDate.value as LocalDate? == null) {
            if (p1.isBefore(startDate)) {
                this.startDate.value = p1
            } else {
                this.endDate.value = p1
            }
        } else {
            this.startDate.value = p1
            this.endDate.value = null
        }
    }
}
