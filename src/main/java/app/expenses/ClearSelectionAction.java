/*
 * Callback that reacts to a tap on a product by updating the view model's uiState flow. Global
 * products are left alone. In selection mode the product's id is toggled in the selected-id set.
 * Otherwise the product itself is written into the state. Each write goes through a
 * compare-and-set retry loop on the MutableStateFlow, so an update made at the same time by
 * another writer is not overwritten.
 */
package app.expenses;

import app.budget.Product;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearSelectionAction implements Function0 {
    public final Product event;
    public final MyProductsUiState state;
    public final MyProductsViewModel viewModel;

    public ClearSelectionAction(Product event, MyProductsUiState state, MyProductsViewModel viewModel) {
        this.event = event;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow = viewModel.uiState;
        Product event = this.event;
        // For a global product, invoke returns Unit and leaves the state unchanged.
        if (!event.isGlobal) {
            // Selection mode is read from the state captured at construction, not from the flow's
            // current value.
            if (state.selectionMode) {
                long id = event.id;
                Object next;
                // Reads the current value, builds the replacement from it, and writes only if the
                // flow still holds that value; otherwise it rereads and tries again.
                while (true) {
                    Object value = stateFlow.getValue();
                    next = value;
                    MyProductsUiState current = (MyProductsUiState) value;
                    java.util.Set selected = current.selectedIds;
                    // Toggles membership of the id: with selected {1, 2}, id 2 gives {1}, and id 3
                    // gives {1, 2, 3}.
                    if (stateFlow.compareAndSet(next, MyProductsUiState.copy(current, null, null, null, null, null, null, false, false, selected.contains(id) ? SetsKt.minus(selected, id) : SetsKt.plus(selected, id), null, false, null, 3839))) {
                        break;
                    }
                }
            } else {
                while (true) {
                    Object value = stateFlow.getValue();
                    // Outside selection mode the product is stored in the state instead of
                    // changing the selection, with the same retry on a lost compare-and-set.
                    if (stateFlow.compareAndSet(value, MyProductsUiState.copy((MyProductsUiState) value, null, null, null, null, null, null, false, false, null, event, false, null, 3583))) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
