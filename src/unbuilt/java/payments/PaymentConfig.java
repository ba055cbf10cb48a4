/*
 * Provides one shared PaymentConfig whose graph is built at class load from an AddLocalArg,
 * wrapped in an ExtraInfo and then in a RepeatedElement given the integer 5.
 */
package payments;

import forms.AddLocalArg;

public final class PaymentConfig {
    public static final PaymentConfig INSTANCE;
    public final RepeatedElement graph;

    static {
        final AddLocalArg localArg = new AddLocalArg();
        final ExtraInfo extraInfo = new ExtraInfo(localArg);
        final RepeatedElement repeater = new RepeatedElement(5, extraInfo);
        INSTANCE = new PaymentConfig(repeater);
    }

    public PaymentConfig(RepeatedElement iterable) {
        this.graph = iterable;
    }
}
