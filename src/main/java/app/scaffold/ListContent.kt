/*
 * Lays out the screen body inside the scaffold's padding, reading the loading, list and
 * reviving-id states on each composition. An empty list shows a spinner or the shared empty
 * content; otherwise a lazy list draws one row per expense, and each row's revive action calls
 * viewModel.revive with that expense's id.
 */
package app.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.DeletedExpenseItem
import app.home.DeletedExpensesViewModel
import app.home.sharedContent20
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto

/** Body of the revive screen (kind 3): loading, the empty list, or one row per deleted fixed expense. */
class ListContent(
    val revivingId: State<String?>,
    val expenses: State<List<DeletedFixedExpenseDto>>,
    val loading: State<Boolean>,
    val viewModel: DeletedExpensesViewModel,
    val kind: Int
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The body is invoked below with changed flags of 0, so the incoming changed value is
        // never passed on.
        val body: @Composable () -> Unit = {
            val items = expenses.value
            val modifier = Modifier.fillMaxSize().padding(padding)
            if (items.isEmpty()) {
                Box(modifier, contentAlignment = Alignment.Center) {
                    if (loading.value) CircularProgressIndicator() else sharedContent20.invoke(currentComposer, 0)
                }
            } else {
                // Rows get 20dp horizontal and 16dp vertical padding around the list, with 10dp
                // between them.
                LazyColumn(modifier, contentPadding = PaddingValues(20.dp, 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Rows are keyed by expenseId, so a duplicate id makes LazyColumn throw;
                    // isReviving is true only for the row matching revivingId, and null marks
                    // none.
                    items(items, key = { it.expenseId }) { dto ->
                        DeletedExpenseItem(dto, revivingId.value == dto.expenseId, { viewModel.revive(dto.expenseId) }, currentComposer, 0)
                    }
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
