/*
 * Keeps a text state in step with a numeric target. When run, it parses the current text and
 * overwrites it with the target written to one decimal place, unless the two already agree within
 * 0.05. Each invoke builds a fresh instance through create and runs its body at once; the body has
 * no suspension point and always ends with Unit.
 */
package app.ui.finance;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public final class AmountFormatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final double target;

    public AmountFormatCoroutine(double target, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AmountFormatCoroutine(this.target, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AmountFormatCoroutine amountFormatCoroutine = (AmountFormatCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        amountFormatCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List monthAbbreviations = FinanceScreensKt.getMonthAbbreviations();
        MutableState state = this.state;
        // A comma is turned into a point before parsing, so "12,3" and "12.3" both read as 12.3.
        // Text that is not a number gives null, and null always leads to a rewrite.
        Double parsed = StringsKt.toDoubleOrNull(StringsKt.replace((String) state.getValue(), ",", ".", false));
        double target = this.target;
        // Rewrite the text only when it no longer matches the target value
        if (parsed == null || Math.abs(parsed.doubleValue() - target) > 0.05d) {
            // Example: with target 12.34 and text "12,3" the gap is 0.04 and nothing is written.
            // With text "abc" or "12.5" (gap 0.16) the text becomes 12.3, formatted in the es-MX
            // locale.
            state.setValue(String.format(new Locale("es", "MX"), "%.1f", Arrays.copyOf(new Object[]{new Double(target)}, 1)));
        }
        return Unit.INSTANCE;
    }
}
