/*
 * Runs as a no-argument callback and turns the current form state into a list of
 * IncomeScheduleEntryDto. It then either hands the list, the frequency and an optional extra
 * amount to onSave, or parks all three in pendingSchedule and raises showConfirmation so a later
 * step can confirm them.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto

// Builds the income schedule from the entered values and either saves it or keeps it for confirmation.
class IncomeScheduleBuilder(
    val entries: SnapshotStateList<Pair<String, String>>,
    val confirmBeforeSaving: Boolean,
    val onSave: (String, List<IncomeScheduleEntryDto>, Double?) -> Unit,
    val frequency: MutableState<String>,
    val weeklyAmount: Double,
    val weeklyDay: MutableState<Int>,
    val extraAmountText: MutableState<String>,
    val pendingSchedule: MutableState<Triple<String, List<IncomeScheduleEntryDto>, Double?>?>,
    val showConfirmation: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val schedule: ArrayList<IncomeScheduleEntryDto>
        if (frequency.value != "SEMANAL") {
            schedule = ArrayList()
            // For example, entries ("15","500") and ("x","200") give one entry (15, 500.0),
            // because "x" fails to parse. An empty list gives an empty schedule.
            for ((dayText, amountText) in entries) {
                // Entries whose day or amount can't be parsed are skipped.
                val day = dayText.toIntOrNull() ?: continue
                val amount = amountText.toDoubleOrNull() ?: continue
                schedule.add(IncomeScheduleEntryDto(day, amount))
            }
        } else {
            schedule = ArrayList(4)
            // Weekly always produces exactly four identical entries. For example, weeklyDay 5 and
            // weeklyAmount 250.0 give four entries of (5, 250.0), and the entries list is ignored.
            repeat(4) {
                schedule.add(IncomeScheduleEntryDto(weeklyDay.value, weeklyAmount))
            }
        }
        // Blank or non-numeric text yields null, which is passed on unchanged as the third value.
        val extraAmount = extraAmountText.value.toDoubleOrNull()
        if (confirmBeforeSaving) {
            // The pending triple is written before the flag is raised, so it is already set by the
            // time showConfirmation turns true.
            pendingSchedule.value = Triple(frequency.value, schedule, extraAmount)
            showConfirmation.value = true
        } else {
            onSave(frequency.value, schedule, extraAmount)
        }
    }
}
