/*
 * Function0 that returns, as a Boolean, the value of state.c() on the bound ResourceHolder.
 */
package bottomsheet;

import xn.Function0;

public final class SheetVisibilityCheck implements Function0 {
    public final int kind;
    public final ResourceHolder this$0;

    public SheetVisibilityCheck(ResourceHolder resourceHolder, int i) {
        this.kind = i;
        this.this$0 = resourceHolder;
    }

    @Override // xn.Function0
    public final Object invoke() {
        // Both branches return the same value, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.this$0.state.c());
            default:
                return Boolean.valueOf(this.this$0.state.c());
        }
    }
}
