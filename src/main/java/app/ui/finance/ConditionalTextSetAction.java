/*
 * Parameterless counterpart of BooleanTextSetter, with the captured fallback flag in place of the
 * Boolean argument and its sense reversed. When disabled it runs the callback. When enabled with
 * fallback true it raises showField. When enabled with fallback false it copies minValue and
 * maxValue into minText and maxText and then raises flag.
 */
package app.ui.finance;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ConditionalTextSetAction implements Function0 {
    public final boolean enabled;
    public final Function0 callback;
    public final boolean fallback;
    public final Integer minValue;
    public final Integer maxValue;
    public final MutableState showField;
    public final MutableState minText;
    public final MutableState maxText;
    public final MutableState flag;

    /**
     * The parameter order differs from BooleanTextSetter: showField comes before the two text
     * states, and flag is last.
     */
    public ConditionalTextSetAction(boolean z, Function0 action, boolean z2, Integer num, Integer num2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.enabled = z;
        this.callback = action;
        this.fallback = z2;
        this.minValue = num;
        this.maxValue = num2;
        this.showField = mutableState;
        this.minText = mutableState2;
        this.maxText = mutableState3;
        this.flag = mutableState4;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            this.callback.invoke();
        } else if (this.fallback) {
            this.showField.setValue(true);
        } else {
            // Each null bound is written as an empty string; for example, minValue null and
            // maxValue 20 give minText "" and maxText "20".
            Integer num = this.minValue;
            String value = "";
            String asString = num != null ? String.valueOf(num.intValue()) : null;
            MutableState mutableState = this.minText;
            String str = asString;
            if (str == null) {
                str = "";
            }
            mutableState.setValue(str);
            Integer num2 = this.maxValue;
            String asString2 = num2 != null ? String.valueOf(num2.intValue()) : null;
            MutableState mutableState2 = this.maxText;

            String str2 = asString2;
            if (str2 == null) {
                str2 = value;
            }

            mutableState2.setValue(str2);
            // flag is set only after both text states have been written.
            this.flag.setValue(true);
        }

        return Unit.INSTANCE;
    }
}
