/*
 * Captures every argument for ExpenseScreensKt.expenseSheet so the sheet can be drawn later by
 * invoking this object with a Composer and an Integer. On invoke it forwards the stored values in
 * their original order, adjusting only the two flag words first.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.math.BigDecimal;
import java.time.LocalDate;

import kotlin.Unit;

public final class ExpenseCategoryContent implements Function2 {
    public final ExpenseEditDeps category;
    public final Function0 onConfirm;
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
    public final Function0 onDismiss;
    public final String name;

    /**
     * Parameter order differs from field declaration order; each argument lands in the field
     * matching its expenseSheet position, so swapping two arguments here swaps them in the sheet.
     */
    public ExpenseCategoryContent(Function0 action, Function0 action2, boolean z, boolean z2, boolean z3, BigDecimal bigDecimal, BigDecimal bigDecimal2, String str, LocalDate localDate, LocalDate localDate2, ExpenseEditDeps expenseEditDeps, int i, int i2, int i3) {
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

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORs 1 into the stored flags before adjusting them, e.g. stored 4 becomes 5; extraFlags
        // is adjusted as it is, and mode is passed unchanged.
        int K = ComposerUtils.updateChangedFlags(this.flags | 1);
        int K2 = ComposerUtils.updateChangedFlags(this.extraFlags);
        int i = this.mode;
        ExpenseScreensKt.expenseSheet(this.onDismiss, this.onConfirm, this.isEditable, this.isReadOnly, this.isDefault, this.amount, this.limit, this.name, this.startDate, this.endDate, this.category, (Composer) obj, K, K2, i);
        return Unit.INSTANCE;
    }
}
