/*
 * Draws one of two expense form sections for the captured state and deps when invoked with a
 * Composer: kind 0 draws productSection and any other kind draws installmentsSection.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExpenseSectionAction implements Function2 {
    public final ExpenseEditDeps deps;
    public final RegisterExpenseState state;
    public final int kind;

    /**
     * The third int argument is not stored; only i2 decides which section is drawn.
     */
    public ExpenseSectionAction(RegisterExpenseState registerExpenseState, ExpenseEditDeps expenseEditDeps, int i, int i2) {
        this.kind = i2;
        this.state = registerExpenseState;
        this.deps = expenseEditDeps;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        int kind = this.kind;

        Composer composer2 = (Composer) composer;
        // The incoming Integer must be non-null to unbox but does not affect the flags; both
        // branches pass the same fixed value through updateChangedFlags.
        int anInt = (Integer) changedObj;
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(73);
                ExpenseScreensKt.productSection(this.state, this.deps, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(73);
                ExpenseScreensKt.installmentsSection(this.state, this.deps, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }

}
