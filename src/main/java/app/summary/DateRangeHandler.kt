/*
 * Handles one picked value per call, chosen by mode. Mode 0 turns successive dates into a start
 * and an end held in two states. Mode 1 stores a category and resets the second state to the first
 * default category. Other modes store a category and clear the second state.
 */
package app.summary

import androidx.compose.runtime.MutableState
import app.expense.ui.DefaultCategories
import java.time.LocalDate

class DateRangeHandler(val firstState: MutableState<Any?>, val secondState: MutableState<Any?>, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val date = p1 as LocalDate
                // A start without an end completes the range; anything else starts a new one.
                if (firstState.value != null && secondState.value == null) {
                    // An earlier pick moves the start back and leaves the end unset. For example,
                    // with a start on the 10th, picking the 5th gives a start on the 5th.
                    if (date.isBefore(firstState.value as LocalDate)) {
                        firstState.value = date
                    } else {
                        secondState.value = date
                    }
                } else {
                    firstState.value = date
                    secondState.value = null
                }
            }
            1 -> {
                val cat = p1 as String
                firstState.value = cat
                secondState.value = DefaultCategories.categories.firstOrNull() as String
            }
            else -> {
                val cat = p1 as String
                firstState.value = cat
                secondState.value = null
            }
        }
    }
}
