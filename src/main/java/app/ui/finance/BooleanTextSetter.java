/*
 * Handles a Boolean event for a min/max range form. When the captured enabled flag is off, it only
 * runs the callback. Otherwise a true argument fills the two text states from the captured bounds
 * and then raises flag, and a false argument raises showField. All eight captured values are set
 * once in the constructor and are only read by invoke.
 */
package app.ui.finance;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class BooleanTextSetter implements Function1 {
    public final boolean enabled;
    public final Function0 callback;
    public final Integer minValue;
    public final Integer maxValue;
    public final MutableState minText;
    public final MutableState maxText;
    public final MutableState flag;
    public final MutableState showField;

    public BooleanTextSetter(boolean z, Function0 action, Integer num, Integer num2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.enabled = z;
        this.callback = action;
        this.minValue = num;
        this.maxValue = num2;
        this.minText = mutableState;
        this.maxText = mutableState2;
        this.flag = mutableState3;
        this.showField = mutableState4;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed to boolean, so it must be a non-null Boolean.
        boolean permitted = (Boolean) o;
        // A disabled instance ignores the argument entirely and leaves every state untouched.
        if (!this.enabled) {
            this.callback.invoke();
        } else if (permitted) {
            // A null bound becomes an empty string rather than "null"; for example, minValue 5 and
            // maxValue null give minText "5" and maxText "".
            String minString = this.minValue != null ? String.valueOf(this.minValue.intValue()) : null;
            MutableState mutableState = this.minText;
            String str = minString;
            if (str == null) {
                str = "";
            }
            mutableState.setValue(str);
            Integer num = this.maxValue;
            String asString = num != null ? String.valueOf(num.intValue()) : null;
            MutableState mutableState2 = this.maxText;

            String str2 = asString;
            if (str2 == null) {
                str2 = "";
            }
            mutableState2.setValue(str2);
            // flag is set last, after both text states hold the bounds.
            this.flag.setValue(true);
        } else {
            this.showField.setValue(true);
        }

        return Unit.INSTANCE;
    }
}
