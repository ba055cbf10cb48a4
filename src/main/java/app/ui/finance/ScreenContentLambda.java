/*
 * Repeats a ProfileScreen call with eleven captured arguments each time the Composer invokes it,
 * and does nothing else. The view models, back-stack entry, padding and five Function0 callbacks
 * are fixed at construction, so showing different inputs needs a new instance.
 */
package app.ui.finance;

import androidx.compose.foundation.layout.PaddingValues;
import app.lock.AuthViewModel;
import app.subscription2.PaymentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavBackStackEntry;
import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final PaddingValues theme;
    public final Function0 onBack;
    public final NavBackStackEntry screenState;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final PlannerViewModel navigator;
    public final Function1 formatter;
    public final AuthViewModel dataSource;
    public final PaymentState repository;
    /**
     * Holds the first change word from the capture site and reuses it on every replay in place of
     * the value the Composer passes in. Example: flags 6 is sent as 7 through updateChangedFlags.
     */
    public final int flags;

    /**
     * This parameter order matches the ProfileScreen argument order, while the field declaration
     * order differs, so edits should follow this list. onBack, onSave and onCancel sit side by
     * side with the same type, so swapping two of them still compiles.
     */
    public ScreenContentLambda(Function0 onPrimary, Function0 onSecondary, PaddingValues theme, NavBackStackEntry screenState, Function0 onBack, Function0 onSave, Function0 onCancel, Function1 formatter, PlannerViewModel navigator, PaymentState repository, AuthViewModel dataSource, int flags) {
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
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is read but ignored. The lowest bit of the captured flags is forced
        // on before updateChangedFlags. Eleven parameters take two change words; the second (0)
        // leaves the last one to be compared, and the default mask 0 passes every argument.
        FinanceScreensKt.ProfileScreen(this.onPrimary, this.onSecondary, this.theme, this.screenState, this.onBack, this.onSave, this.onCancel, this.formatter, this.navigator, this.repository, this.dataSource, composer, ComposerUtils.updateChangedFlags(this.flags | 1), 0, 0);
        return Unit.INSTANCE;
    }
}
