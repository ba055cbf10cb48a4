/*
 * Reruns DeletedExpenseItem with the captured expense and callbacks.
 */
package app.rows

import androidx.compose.runtime.Composer
import app.home.DeletedExpenseItem
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto

/** Restart block of a list row; kind 4 is DeletedExpenseItem. */
class RowRestarter(
    val dto: DeletedFixedExpenseDto,
    val isReviving: Boolean,
    val onRevive: Function0<Any?>,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Every kind value leads to DeletedExpenseItem, and force is not read.
     */
    override fun invoke(composer: Composer, force: Int) = DeletedExpenseItem(dto, isReviving, onRevive, composer, j1.p_2.K(changed or 1))
}
