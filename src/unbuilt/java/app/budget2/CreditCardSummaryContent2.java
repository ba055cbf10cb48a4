/*
 * A Compose content lambda with two modes, fixed by the constructor that built it. Mode 0 passes a
 * budget summary's inputs to BudgetScreens.BudgetSummary, and mode 1 passes an income form's
 * inputs to FinanceScreens.IncomeForm. Both constructors store into the same Object fields with
 * different types, and invoke casts each field back according to the mode, so field contents and
 * casts must be changed together. The change word comes from a constant for each mode, not from
 * invoke's second argument.
 */
package app.budget2;

import app.budget.DecisionResult;
import app.ui.finance.FinanceScreens;
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto;
import in.Function;
import in.Unit;
import j1.Composer;
import java.util.List;
import xn.Function0;
import xn.Function2;
import xn.Function3;

public final class CreditCardSummaryContent2 implements Function2 {
    public final int flags;
    public final boolean loading;
    /**
     * amounts, actions, note, builder and extra are shared slots. Mode 0 holds two
     * DecisionResults, a CreditCardSummaryDto, a List and a Function0; mode 1 holds a String, a
     * Double, an Integer, a Double and a String.
     */
    public final Object note;
    public final Object amounts;
    public final Object actions;
    public final List list;
    /**
     * This is a Function0 in mode 0 and a Function3 in mode 1, and invoke casts it to match.
     */
    public final Function listener;
    public final Function0 left;
    public final Function0 item;
    public final Object builder;
    public final Object extra;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer content = (Composer) composerArg;
        switch (this.flags) {
            case 0: {
                DecisionResult info = (DecisionResult) this.amounts;
                DecisionResult date = (DecisionResult) this.actions;
                CreditCardSummaryDto items = (CreditCardSummaryDto) this.note;
                List selectedLabel = (List) this.builder;
                Function0 extraAction = (Function0) this.extra;
                Function0 listenerAction = (Function0) this.listener;
                ((Integer) changedArg).getClass();
                int changed = j1.p_2.K(73);
                BudgetScreens.BudgetSummary(info, date, items, list, selectedLabel, loading,
                        left, item, extraAction, listenerAction, content, changed);
                break;
            }
            // Any selector other than 0 lands here; only the second constructor sets 1.
            default: {
                String text = (String) this.amounts;
                Double amount = (Double) this.actions;
                Integer count = (Integer) this.note;
                Double secondAmount = (Double) this.builder;
                String label = (String) this.extra;
                Function3 callback = (Function3) this.listener;
                ((Integer) changedArg).getClass();
                int changed = j1.p_2.K(805306369);
                FinanceScreens.IncomeForm(text,
                        amount, count, list,
                        secondAmount,
                        label, loading,
                        left, callback, item, content, changed);
                break;
            }
        }
        return Unit.a;
    }

    /**
     * Sets mode 0; the selection goes into builder and reaches BudgetSummary right after list.
     */
    public CreditCardSummaryContent2(DecisionResult info, DecisionResult date, CreditCardSummaryDto creditCardSummaryDto, List list, List selection, boolean loading, Function0 leftAction, Function0 itemAction, Function0 extraAction, Function0 listenerAction, int changed) {
        this.flags = 0;
        this.amounts = info;
        this.actions = date;
        this.note = creditCardSummaryDto;
        this.list = list;
        this.builder = selection;
        this.loading = loading;
        this.left = leftAction;
        this.item = itemAction;
        this.extra = extraAction;
        this.listener = listenerAction;
    }

    /**
     * Sets mode 1; listener must be a Function3 because the income form receives it as its
     * callback.
     */
    public CreditCardSummaryContent2(String text, Double amount, Integer count, List list, Double secondAmount, String label, boolean loading, Function0 leftAction, Function3 listener, Function0 itemAction, int changed) {
        this.flags = 1;
        this.amounts = text;
        this.actions = amount;
        this.note = count;
        this.list = list;
        this.builder = secondAmount;
        this.extra = label;
        this.loading = loading;
        this.left = leftAction;
        this.listener = listener;
        this.item = itemAction;
    }

}
