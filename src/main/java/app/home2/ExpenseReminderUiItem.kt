/*
 * Pairs a fixed expense with its reminder setting for display; equality compares both.
 */
package app.home2

import app.reminder.ReminderSetting
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

data class ExpenseReminderUiItem(
    val expense: ProfileFixedExpenseDto,
    val setting: ReminderSetting,
)
