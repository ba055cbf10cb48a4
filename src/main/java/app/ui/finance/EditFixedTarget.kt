/*
 * Holds a fixed expense together with its list index.
 */
package app.ui.finance

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

data class EditFixedTarget(
    val index: Int,
    val expense: ProfileFixedExpenseDto
)
