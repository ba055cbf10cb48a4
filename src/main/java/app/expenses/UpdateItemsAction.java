/*
 * Flow collector that copies each emitted list into the view model's uiState. The kind fixed at
 * construction chooses which list slot of the state receives it. Each write is a compare-and-set
 * retry loop on the MutableStateFlow, so a change made at the same time by another writer is kept
 * rather than overwritten. Each emission completes without suspending and returns Unit.
 */
package app.expenses;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateItemsAction implements FlowCollector {
    public final int kind;
    public final MyProductsViewModel viewModel;

    public UpdateItemsAction(MyProductsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // kind 0 puts the list into one slot of the state; every other kind puts it into the next
        // slot.
        switch (kind) {
            case 0: {
                // The emitted value must be a List; anything else fails this cast, while null
                // passes it.
                List stores = (List) o;
                MutableStateFlow state = viewModel.uiState;
                // If another update lands between getValue and compareAndSet, the write fails and
                // the loop rebuilds from the newer value.
                while (true) {
                    Object value = state.getValue();
                    if (state.compareAndSet(value, MyProductsUiState.copy((MyProductsUiState) value, null, null, null, stores, null, null, false, false, null, null, false, null, 4087))) {
                        break;
                    }
                }
                // Returns at once, so the continuation is never used.
                return Unit.INSTANCE;
            }
            default: {
                List stores = (List) o;
                MutableStateFlow state = viewModel.uiState;
                while (true) {
                    Object value = state.getValue();
                    if (state.compareAndSet(value, MyProductsUiState.copy((MyProductsUiState) value, null, null, null, null, stores, null, false, false, null, null, false, null, 4079))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
