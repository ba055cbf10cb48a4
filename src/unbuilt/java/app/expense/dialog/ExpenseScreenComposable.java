/*
 * Composable content for a button whose action is a ContinueActionHandler built from the captured
 * state holders, limits and callbacks. When the check on the change bits passes, it checks seven
 * key values through the composer. It then keeps the object from composer.R unless a key changed
 * or R gave j1.j_2.a, and passes that action with ExpenseDialogSlots.buttonContent to y5_2.b;
 * otherwise it calls composer.X. The thirteen state holders are not keys, so replacing one of them
 * on its own does not rebuild the handler.
 */
package app.expense.dialog;

import expenses.ui.ThemeColors;

import app.ui.compose.y5_2;

import app.dispatch2.r1_2;

import in.Unit;

import j1.MutableState;

import kotlin.jvm.functions.Function1;

import xn.Function0;

import xn.Function2;

/**
 * Contenido composable que muestra el botón cuya acción es un ContinueActionHandler recordado.
 */
public final class ExpenseScreenComposable implements Function2 {

    public final MutableState nameState;
    public final MutableState amountState;
    public final MutableState dateState;
    public final MutableState typeState;
    public final MutableState frequencyState;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState categoryState;
    public final MutableState titleState;
    public final MutableState recurringState;
    public final MutableState noteState;
    public final MutableState tagState;
    public final MutableState colorState;
    public final boolean isEnabled;
    public final Integer maxLimit;
    public final Integer limit;
    public final ko.y_2 expenseState;
    public final Function1 onSave;
    public final Function0 onConfirm;
    public final Function2 content;

    public ExpenseScreenComposable(MutableState nameState, MutableState amountState, MutableState dateState, MutableState typeState, MutableState frequencyState, MutableState startState, MutableState endState, MutableState categoryState, MutableState titleState, MutableState recurringState, MutableState noteState, MutableState tagState, MutableState colorState, Integer maxLimit, Integer limit, ko.y_2 expenseState, Function1 onSave, Function0 onConfirm, Function2 content, boolean isEnabled) {
        this.nameState = nameState;
        this.amountState = amountState;
        this.dateState = dateState;
        this.typeState = typeState;
        this.frequencyState = frequencyState;
        this.startState = startState;
        this.endState = endState;
        this.categoryState = categoryState;
        this.titleState = titleState;
        this.recurringState = recurringState;
        this.noteState = noteState;
        this.tagState = tagState;
        this.colorState = colorState;
        this.isEnabled = isEnabled;
        this.maxLimit = maxLimit;
        this.limit = limit;
        this.expenseState = expenseState;
        this.onSave = onSave;
        this.onConfirm = onConfirm;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int changed = (Integer) changedArg;

        if (composer.U(changed & 1, (changed & 3) != 2)) {
            // El handler se recrea solo cuando cambia alguna de sus claves
            boolean changedEnabled          = composer.h(isEnabled);
            // The local names are crossed: changedLimit checks maxLimit and changedMaxLimit checks
            // limit. Both only feed the OR below, so the outcome is the same.
            boolean changedLimit            = composer.g(maxLimit);
            boolean changedExpenseState     = composer.i(expenseState);
            boolean changedContent          = composer.i(content);
            boolean changedOnConfirm        = composer.g(onConfirm);
            boolean changedMaxLimit         = composer.g(limit);
            boolean changedOnSave           = composer.g(onSave);

            // Si alguna de las claves cambió o el objeto no existe, creamos uno nuevo
            Object handler = composer.R();
            // Each check runs on its own line above, so all seven run on every pass even when an
            // earlier one reports a change. Folding them into this || chain would short-circuit
            // the rest.
            if (changedEnabled
                    || changedLimit
                    || changedExpenseState
                    || changedContent
                    || changedOnConfirm
                    || changedMaxLimit
                    || changedOnSave
                    || handler == j1.j_2.a) {
                // Arguments bind by position: this nameState becomes the handler's dismissState,
                // amountState becomes its nameState, and so on down to colorState as extraState.
                // maxLimit becomes limit, limit becomes index, and isEnabled becomes dettached.
                handler = new ContinueActionHandler(
                        nameState, amountState, dateState, typeState, frequencyState,
                        startState, endState, categoryState,
                        titleState, recurringState, noteState, tagState, colorState,
                        maxLimit, limit, expenseState, onSave, onConfirm, content, isEnabled);
                // Only a newly built handler goes to composer.p0.
                composer.p0(handler);
            }

            Function0 action = (Function0) handler;
            r1_2 defaults = g1.c0_2.a;
            // When the action runs with isEnabled true, it sets this nameState to false and calls
            // showStep; with isEnabled false, it takes the showAlternateStep path.
            y5_2.b(
                    action,
                    null,
                    false,
                    null,
                    g1.c0_2.a(ThemeColors.primaryColor, 0L, 0L, 0L, composer, 14),
                    null,
                    null, null, ExpenseDialogSlots.buttonContent,
                    composer, 805306368, 494
            );

        } else {
            composer.X();
        }
        return Unit.INSTANCE;
    }
}
