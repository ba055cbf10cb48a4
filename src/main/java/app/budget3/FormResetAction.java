/*
 * Callback that restores a form from a product: it copies the product's name and category into
 * their states and then sets the open flag to false. Both kind values run the same three writes.
 */
package app.budget3;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.budget.Product;

import kotlin.jvm.functions.Function0;

public final class FormResetAction implements Function0 {
    public final int kind;
    public final Product product;
    public final MutableState nameState;
    public final MutableState categoryState;
    public final MutableState openState;

    public FormResetAction(Product product, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.product = product;
        this.nameState = mutableState;
        this.categoryState = mutableState2;
        this.openState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Any kind value, including ones other than 0, reaches a branch with identical effects, so
        // kind does not change the result.
        switch (this.kind) {
            case 0:
                this.nameState.setValue(this.product.getName());
                this.categoryState.setValue(this.product.getCategory());
                // Because the open flag is written last, the name and category states already hold
                // the product's values when it changes.
                this.openState.setValue(Boolean.FALSE);
                break;
            default:
                this.nameState.setValue(this.product.getName());
                this.categoryState.setValue(this.product.getCategory());
                this.openState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
