package app.ui.finance;

import app.dispatch2.InsetValues;
import app.lock.AuthViewModel;
import app.subscription2.PaymentState;
import core.UnitResult;
import kotlin.jvm.functions.Function1;
import lambdas.Action;
import lambdas.SuspendFunction2;
import navigation.NavigationEntry;
import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * When the composer invokes this object, it calls DashboardScreen again with the same captured
 * arguments.
 */
public final class ScreenContentLambda implements SuspendFunction2 {
    public final Action onPrimary;
    public final Action onSecondary;
    public final InsetValues theme;
    public final Action onBack;
    public final NavigationEntry screenState;
    public final Action onSave;
    public final Action onCancel;
    public final ExpenseState navigator;
    public final Function1 formatter;
    public final AuthViewModel dataSource;
    public final PaymentState repository;
    public final int flags;

    /**
     * The parameter order differs from the field order, with screenState before onBack. Call sites
     * must follow this signature, not the field list.
     */
    public ScreenContentLambda(Action onPrimary, Action onSecondary, InsetValues theme, NavigationEntry screenState, Action onBack, Action onSave, Action onCancel, Function1 formatter, ExpenseState navigator, PaymentState repository, AuthViewModel dataSource, int flags) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.theme = theme;
        this.screenState = screenState;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.formatter = formatter;
        this.navigator = navigator;
        this.repository = repository;
        this.dataSource = dataSource;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is read but ignored. The lowest bit of the captured flags is forced
        // on before updateChangedFlags.
        FinanceScreens.DashboardScreen(this.onPrimary, this.onSecondary, this.theme, this.screenState, this.onBack, this.onSave, this.onCancel, this.formatter, this.navigator, this.repository, this.dataSource, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
        return UnitResult.INSTANCE;
    }
}
