/*
 * One SuspendLambda class serving two two-argument coroutine bodies, chosen by kind. Kind 0 holds
 * a w1.b_2 target and a string and calls target.f with the string when flag is false. Kind 1 holds
 * an sk.a_2 and a j1.z0_2 and, when its Boolean argument is true, calls a() on the first and sets
 * the second's value to Boolean.TRUE. Each invoke builds a fresh instance through create and runs
 * that instance's invokeSuspend, so the receiver's own fields stay unchanged.
 */
package app.compose;

import com.stripe.android.networking.PaymentAnalyticsEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConfirmationTokenCoroutine extends SuspendLambda implements xn.d_2 {
    /**
     * Kind 0 comes from the four-argument constructor and kind 1 from the three-argument one;
     * create and invokeSuspend treat every value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * For kind 0, first is the w1.b_2 target and second its string; for kind 1, they are the
     * sk.a_2 and the j1.z0_2. Both are cast back on use.
     */
    public final Object first;
    public final Object second;
    /**
     * For kind 0, flag is fixed at construction and copied by create; for kind 1, it starts false
     * and is set from the invoke argument on the copy that create returns.
     */
    public boolean flag;

    public ConfirmationTokenCoroutine(sk.a_2 analytics, j1.z0_2 state, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.first = analytics;
        this.second = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new ConfirmationTokenCoroutine(this.flag, (w1.b_2) this.first, (String) this.second, completion);
            default:
                ConfirmationTokenCoroutine confirmationTokenCoroutine = new ConfirmationTokenCoroutine((sk.a_2) this.first, (j1.z0_2) this.second, completion);
                confirmationTokenCoroutine.flag = (Boolean) value;
                return confirmationTokenCoroutine;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0:
                ConfirmationTokenCoroutine confirmationTokenCoroutine = (ConfirmationTokenCoroutine) create((ko.y_2) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                confirmationTokenCoroutine.invokeSuspend(unit);
                return unit;
            default:
                Boolean bool = (Boolean) value;
                bool.booleanValue();
                ConfirmationTokenCoroutine confirmationTokenCoroutine2 = (ConfirmationTokenCoroutine) create(bool, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                confirmationTokenCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    d8.s_2.G(result);
                    // Kind 0 acts only when flag is false; with flag true it returns Unit without
                    // touching the target.
                    if (!this.flag) {
                        ((w1.b_2) first).f((String) second);
                    }
                    return unit;
                }
            default:
                {
                    boolean flag = this.flag;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    d8.s_2.G(result);
                    // Example: invoke(Boolean.TRUE, c) on kind 1 makes a copy with flag true,
                    // which calls analytics.a() and then stores Boolean.TRUE in the state;
                    // invoke(Boolean.FALSE, c) does neither.
                    if (flag) {
                        sk.a_2 analytics = (sk.a_2) first;
                        PaymentAnalyticsEvent paymentAnalyticsEvent = PaymentAnalyticsEvent.ConfirmationTokenCreate;
                        analytics.a();
                        ((j1.z0_2) second).setValue(Boolean.TRUE);
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds a kind-0 instance; create reuses it to copy one with the same flag, target and text.
     */
    public ConfirmationTokenCoroutine(boolean flag, w1.b_2 target, String text, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.flag = flag;
        this.first = target;
        this.second = text;
    }
}
