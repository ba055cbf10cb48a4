/*
 * Runs one of three actions chosen by mode, and each one first sets state to false. Modes 0 and 1
 * behave the same: they write value into the text state held in target as a plain decimal string,
 * or as an empty string when value is not above zero. Any other mode passes value to the Function1
 * held in target.
 */
package app.ui.finance;

import androidx.compose.runtime.MutableState;
import java.math.BigDecimal;
import java.math.BigInteger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DoubleToTextSetter implements Function0 {
    public final double value;
    public final MutableState state;
    public final Object target;
    public final int mode;

    /**
     * Fixes mode at 2, so invoke takes the default branch and treats target as a Function1.
     */
    public DoubleToTextSetter(Function1 function1, double d, MutableState mutableState) {
        this.mode = 2;
        this.target = function1;
        this.value = d;
        this.state = mutableState;
    }

    /**
     * With this constructor target is a text state, so the cast in invoke expects mode 0 or 1; the
     * default branch casts target to Function1.
     */
    public DoubleToTextSetter(double d, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.value = d;
        this.state = mutableState;
        this.target = mutableState2;
    }

    @Override // xn.Function0
    public final Object invoke() {
        String string;
        switch (this.mode) {
            case 0:
                MutableState strText = (MutableState) this.target;
                this.state.setValue(false);
                // Zero, negative values and NaN all fail this test and give an empty string.
                if (!(this.value > 0.0)) {
                    string = "";
                } else {
                    // Parsing String.valueOf keeps the short decimal form of the double, and
                    // stripping trailing zeros drops the ".0". For example, 1500.0 becomes "1500"
                    // after toPlainString, which avoids the "1.5E+3" form, and 12.5 stays "12.5".
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(this.value));
                    if (bigDecimal.signum() == 0) {
                        bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        bigDecimal = bigDecimal.stripTrailingZeros();
                    }
                    string = bigDecimal.toPlainString();
                }
                strText.setValue(string);
                break;
            case 1:
                MutableState strText2 = (MutableState) this.target;
                this.state.setValue(false);
                if (!(this.value > 0.0)) {
                    string = "";
                } else {
                    BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(this.value));
                    if (bigDecimal2.signum() == 0) {
                        bigDecimal2 = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        bigDecimal2 = bigDecimal2.stripTrailingZeros();
                    }
                    string = bigDecimal2.toPlainString();
                }
                strText2.setValue(string);
                break;
            default:
                Function1 field = (Function1) this.target;
                // state is cleared before the callback receives the value.
                this.state.setValue(false);
                field.invoke(Double.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
