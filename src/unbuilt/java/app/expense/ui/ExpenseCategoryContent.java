package app.expense.ui;

import composition.Composer;
import composition.ComposerUtils;

import functions.Action;
import functions.SuspendFunction2;

import java.math.BigDecimal;
import java.time.LocalDate;

import lang.Unit;

/**
 * Captures every argument of expenseSheet so the sheet can be recomposed with the same inputs.
 */
public final class ExpenseCategoryContent implements SuspendFunction2 {
    public final ExpenseEditDeps category;
    public final Action onConfirm;
    public final BigDecimal amount;
    public final boolean isReadOnly;
    public final boolean isEditable;
    public final LocalDate startDate;
    public final int flags;
    public final int mode;
    public final int extraFlags;
    public final BigDecimal limit;
    public final LocalDate endDate;
    public final boolean isDefault;
    public final Action onDismiss;
    public final String name;

    public ExpenseCategoryContent(Action action, Action action2, boolean z, boolean z2, boolean z3, BigDecimal bigDecimal, BigDecimal bigDecimal2, String str, LocalDate localDate, LocalDate localDate2, ExpenseEditDeps expenseEditDeps, int i, int i2, int i3) {
        this.onDismiss = action;
        this.onConfirm = action2;
        this.isEditable = z;
        this.isReadOnly = z2;
        this.isDefault = z3;
        this.amount = bigDecimal;
        this.limit = bigDecimal2;
        this.name = str;
        this.startDate = localDate;
        this.endDate = localDate2;
        this.category = expenseEditDeps;
        this.flags = i;
        this.extraFlags = i2;
        this.mode = i3;
    }

    /**
     * The changed argument is read but unused; recomposition flags come from the stored fields.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is forced on so the sheet is always treated as needing recomposition.
        int K = ComposerUtils.changedFlags(this.flags | 1);
        int K2 = ComposerUtils.changedFlags(this.extraFlags);
        int i = this.mode;
        ExpenseScreensKt.expenseSheet(this.onDismiss, this.onConfirm, this.isEditable, this.isReadOnly, this.isDefault, this.amount, this.limit, this.name, this.startDate, this.endDate, this.category, (Composer) obj, K, K2, i);
        return Unit.instance;
    }
}
