package expenses

import androidx.compose.runtime.MutableState
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/** The row menu's "Editar": closes the menu and opens the edit sheet on the row's expense. */
class EditExpenseAction(
    index: Int,
    private val expense: ProfileFixedExpenseDto,
    private val menuExpanded: MutableState<Boolean>,
    private val editTarget: MutableState<ProfileFixedExpenseDto?>,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        editTarget.value = expense
    }
}
