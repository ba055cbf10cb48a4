/*
 * Suspend lambda with two behaviours chosen by kind, both of which update the PaymentState held in
 * the view model's stateFlowC. Kind 0 receives a PaymentResult, logs an analytics attempt for
 * completed payments and moves the state through PaymentViewModel.reduce. Any other kind receives
 * a FormEvent and sets the primary button's enabled flag. create clones the lambda for each
 * incoming value, and invoke runs the clone at once; neither branch suspends.
 */
package app.form.ui;

import app.common.Analytics;
import app.flow.Flow;
import app.flow.MutableStateFlow;
import app.form.analytics.Tracker;
import app.form.core.SuspendFunction2;
import app.form.data.ResponseData;
import app.form.event.ErrorEvent;
import app.form.event.FormEvent;
import app.payment.PaymentCompleted;
import app.payment.PaymentPayload;
import app.payment.PaymentResult;
import app.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObserveStateSuspend extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create to the event or result that this copy handles, and read back in invokeSuspend.
     */
    public Object value;

    public final int kind;

    public final PaymentViewModel holder;

    public ObserveStateSuspend(final PaymentViewModel holder, final Continuation completion, final int kind) {
        super(2, completion);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // The default branch builds kind 1, so a lambda of any kind other than 0 produces copies
        // of kind 1.
        switch (kind) {
            default: {
                final ObserveStateSuspend instance = new ObserveStateSuspend(this.holder, completion, 1);
                instance.value = value;
                return instance;
            }
            case 0: {
                final ObserveStateSuspend instance = new ObserveStateSuspend(this.holder, completion, 0);
                instance.value = value;
                return instance;
            }
        }
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        switch (kind) {
            default: {
                // invoke returns Unit whatever invokeSuspend returns, and passes Unit as its
                // resume value.
                final ObserveStateSuspend instance = (ObserveStateSuspend) this.create((FormEvent) value, (Continuation) completion);
                final Unit unit = Unit.INSTANCE;
                instance.invokeSuspend(unit);
                return unit;
            }
            case 0: {
                final ObserveStateSuspend instance2 = (ObserveStateSuspend) this.create((PaymentResult) value, (Continuation) completion);
                final Unit unit = Unit.INSTANCE;
                instance2.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final PaymentViewModel holder = this.holder;
        switch (kind) {
            default: {
                final FormEvent formEvent = (FormEvent) this.value;
                final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checks the resume value before any state is touched.
                CoroutineUtils.throwOnFailure(o);
                final MutableStateFlow stateFlowC = (MutableStateFlow) holder.stateFlowC;
                Object value;
                PaymentState copy;
                // Optimistic update: recompute from the latest value and retry until compareAndSet
                // succeeds, so a concurrent update is not lost.
                do {
                    value = stateFlowC.getValue();
                    final PaymentState paymentState = (PaymentState) value;
                    // An ErrorEvent disables the primary button, and every other event enables it.
                    final boolean enabled = !(formEvent instanceof ErrorEvent);

                    final PrimaryButtonState primaryButton = paymentState.primaryButton;
                    // Mask 7 includes 0x4 but not 0x8, so the old processing state is kept (the
                    // null is ignored) and only enabled is replaced.
                    final PrimaryButtonState copy2 = PrimaryButtonState.copy(primaryButton, null, enabled, 7);
                    copy = PaymentState.copy(
                            paymentState,
                            copy2,
                            null,
                            null,
                            55
                    );
                }
                while (!stateFlowC.compareAndSet(value, copy));
                return instance;
            }
            case 0: {
                final PaymentResult paymentResult = (PaymentResult) this.value;
                final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(o);
                // Analytics is logged only for completed payments, before the state changes, using
                // the response data that stateFlowB supplies at that moment.
                if (paymentResult instanceof PaymentCompleted) {
                    final Tracker scaleB = (Tracker) holder.scaleB;
                    final PaymentPayload outcome = ((PaymentCompleted) paymentResult).outcome;
                    final Flow stateFlowB = (Flow) holder.stateFlowB;
                    final ResponseData responseData = (ResponseData) stateFlowB.supplier.invoke();
                    Analytics.logAttempt(scaleB, outcome, responseData);
                }
                final MutableStateFlow stateFlowC2 = (MutableStateFlow) holder.stateFlowC;
                Object result2;
                PaymentState reduce;
                // reduce can run more than once when there is contention, so it has to stay free
                // of side effects.
                do {
                    result2 = stateFlowC2.getValue();
                    final PaymentState paymentState2 = (PaymentState) result2;
                    reduce = PaymentViewModel.reduce(paymentState2, paymentResult);
                }
                while (!stateFlowC2.compareAndSet(result2, reduce));
                return instance;
            }
        }
    }
}
