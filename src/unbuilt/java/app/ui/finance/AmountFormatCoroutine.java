package app.ui.finance;

import continuations.ContinuationRef;
import core.UnitResult;
import coroutine.SuspendBlock;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import lambdas.SuspendFunction2;
import results.CoroutineUtils;
import runtime.ObservableState;
import scopes.TaskScope;
import suspension.SuspendMarker;
import textops.NumberParsing;
import textops.ParseUtils;

/**
 * Rewrites the text in state to match target when the parsed text no longer agrees with it.
 */
public final class AmountFormatCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final ObservableState state;
    public final double target;

    public AmountFormatCoroutine(double target, ObservableState state, ContinuationRef continuation) {
        super(2, continuation);
        this.target = target;
        this.state = state;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new AmountFormatCoroutine(this.target, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh copy bound to the given continuation. Its body never suspends,
        // so unit is returned at once.
        AmountFormatCoroutine amountFormatCoroutine = (AmountFormatCoroutine) create((TaskScope) scope, (ContinuationRef) continuation);
        UnitResult unit = UnitResult.INSTANCE;
        amountFormatCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this throws it instead of running the body.
        CoroutineUtils.throwOnFailure(result);
        List monthAbbreviations = FinanceScreens.monthAbbreviations;
        ObservableState state = this.state;
        // Commas become points so "12,5" parses as 12.5. Text that cannot be parsed yields null
        // and forces a rewrite.
        Double parsed = NumberParsing.toDoubleOrNull(ParseUtils.replace((String) state.getValue(), ",", "."));
        double target = this.target;
        // Rewrite the text only when it no longer matches the target value
        if (parsed == null || Math.abs(parsed.doubleValue() - target) > 0.05d) {
            // Formatting with the es-MX locale and one decimal turns a target of 12.34 into
            // "12.3".
            state.setValue(String.format(new Locale("es", "MX"), "%.1f", Arrays.copyOf(new Object[]{new Double(target)}, 1)));
        }
        return UnitResult.INSTANCE;
    }
}
