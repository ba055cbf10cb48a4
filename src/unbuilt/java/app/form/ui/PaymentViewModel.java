/*
 * Holds the payment screen's collaborators in untyped fields and reacts to payment results and
 * button events. reduce maps a PaymentResult to the next PaymentState: the processing state,
 * whether items stay editable, and any error settings. handleEvent dispatches three button
 * actions: ScrollOwner starts a submit coroutine while the button is idle, SubmitAction runs the
 * scaleD callback after an accepted payment, and ConfirmAction reports the confirmation step. Each
 * field is cast to a specific type wherever it is read, so it must hold an object of that type
 * when the read happens.
 */
package app.form.ui;

import app.common.CornerState;
import app.coroutine.CoroutineLauncher;
import app.coroutine.LaunchScope;
import app.customer.CustomerDetails;
import app.flow.ContentSource;
import app.flow.Flow;
import app.flow.ListSource;
import app.flow.MutableStateFlow;
import app.form.analytics.Step;
import app.form.analytics.TrackEvent;
import app.form.analytics.Tracker;
import app.form.data.NavEvent;
import app.form.event.SuccessEvent;
import app.form.state.BudgetPlanCompanion;
import app.form.state.FloatState;
import app.form.state.FloatValue;
import app.form.state.ListState;
import app.form.state.PaymentSnapshot;
import app.metadata.PaymentMethodMetadata;
import app.payment.ErrorPayload;
import app.payment.PaymentAccepted;
import app.payment.PaymentCompleted;
import app.payment.PaymentEmpty;
import app.payment.PaymentInProgress;
import app.payment.PaymentPayload;
import app.payment.PaymentResult;
import app.payment.ResultHolder;
import app.payment.SetupSource;
import app.repository.AppUpdateRepository;
import app.settings.CustomerSettings;
import melrenia.util.PaymentHelpers;
import app.sync.SubmitSuspend;
import app.ui.Attribute;

import java.util.List;

public final class PaymentViewModel {

    public Object actions;

    public Object events;

    public Object inputs;

    public Object outcomes;

    public Object scaleA;

    public Object scaleB;

    public Object scaleC;

    public Object scaleD;

    /**
     * Coroutine scope: handleEvent launches submits into it, and Confirmation.close cancels it.
     */
    public Object stateFlowA;

    public Object stateFlowB;

    /**
     * Cast to MutableStateFlow by ObserveStateSuspend, which replaces its PaymentState through
     * compareAndSet loops.
     */
    public Object stateFlowC;

    /**
     * Read as a ListSource by Confirmation and handleEvent; the value of its flow is the
     * PaymentState on screen.
     */
    public Object stateFlowD;

    public PaymentViewModel() {
        this.actions = new ListState();
        this.events = new ListState();
        this.inputs = new ListState();
        this.outcomes = new ListState();
        this.scaleA = new FloatState(0.0f);
        this.scaleB = new FloatState(0.0f);
        this.scaleC = new FloatState(0.0f);
        this.scaleD = new FloatState(0.0f);
        this.stateFlowA = new BudgetPlanCompanion();
        this.stateFlowB = new BudgetPlanCompanion();
        this.stateFlowC = new BudgetPlanCompanion();
        this.stateFlowD = new BudgetPlanCompanion();
    }

    /**
     * Maps the current state and a result to the next state, and throws for any PaymentResult type
     * other than empty, in progress and completed.
     */
    public static PaymentState reduce(PaymentState paymentState, PaymentResult paymentResult) {
        final boolean isEmpty = paymentResult instanceof PaymentEmpty;
        ProcessingState processingState;
        // Empty maps to Idle and in progress to Processing; completed maps to Success only when
        // the outcome is PaymentAccepted, and to Idle otherwise.
        if (isEmpty) {
            processingState = ProcessingState.Idle;
        } else if (paymentResult instanceof PaymentInProgress) {
            processingState = ProcessingState.Processing;
        } else {
            if (!(paymentResult instanceof PaymentCompleted)) {
                throw new androidx.fragment.app.y_2();
            }
            processingState = ((PaymentCompleted) paymentResult).outcome instanceof PaymentAccepted ? ProcessingState.Success : ProcessingState.Idle;
        }

        final boolean isCompleted = paymentResult instanceof PaymentCompleted;
        // Items stay editable unless the payment is in progress or was accepted; for example, a
        // completed result with an ErrorPayload leaves them editable.
        boolean editable = true;

        if (isCompleted) {
            if (((PaymentCompleted) paymentResult).outcome instanceof PaymentAccepted) {
                editable = false;
            }
        } else if (!(paymentResult instanceof PaymentInProgress)) {
            if (!isEmpty) {
                throw new androidx.fragment.app.y_2();
            }
        } else {
            editable = false;
        }

        final List items = paymentState.scaleA.items;
        final ItemsHolder itemsHolder = new ItemsHolder(items, editable);
        final PrimaryButtonState primaryButton = paymentState.primaryButton;
        // Mask 11 (0x8|0x2|0x1) lacks 0x4, so the computed processing state is used; it includes
        // 0x8, so the old enabled flag is kept and the false is ignored.
        final PrimaryButtonState copy = PrimaryButtonState.copy(primaryButton, processingState, false, 11);
        PaymentPayload outcome;
        CustomerSettings settings;
        // Settings are passed only for a completed result whose outcome is an ErrorPayload; every
        // other result passes null.
        if (isCompleted && (outcome = ((PaymentCompleted) paymentResult).outcome) instanceof ErrorPayload) {
            settings = ((ErrorPayload) outcome).settings;
        } else {
            settings = null;
        }
        return PaymentState.copy(paymentState, copy, itemsHolder, settings, 7);
    }

    /**
     * Assigns the same object references to the snapshot, so the snapshot shares the live objects;
     * each cast throws if a field holds another type.
     */
    public PaymentSnapshot toSnapshot() {
        PaymentSnapshot snapshot = new PaymentSnapshot(0);
        snapshot.actions = (CornerState) this.actions;
        snapshot.events = (CornerState) this.events;
        snapshot.inputs = (CornerState) this.inputs;
        snapshot.outcomes = (CornerState) this.outcomes;
        snapshot.scaleA = (FloatValue) this.scaleA;
        snapshot.scaleB = (FloatValue) this.scaleB;
        snapshot.scaleC = (FloatValue) this.scaleC;
        snapshot.scaleD = (FloatValue) this.scaleD;
        snapshot.stateFlowA = (BudgetPlanCompanion) this.stateFlowA;
        snapshot.stateFlowB = (BudgetPlanCompanion) this.stateFlowB;
        snapshot.stateFlowC = (BudgetPlanCompanion) this.stateFlowC;
        snapshot.stateFlowD = (BudgetPlanCompanion) this.stateFlowD;
        return snapshot;
    }

    /**
     * Accepts only ScrollOwner, SubmitAction and ConfirmAction; any other ScrollAction throws.
     */
    public void handleEvent(final ScrollAction authParams) {
        final Tracker scaleB = (Tracker) this.scaleB;
        if (authParams.equals(ScrollOwner.INSTANCE)) {
            final ListSource stateFlowD = (ListSource) this.stateFlowD;
            // A submit starts only while the button is Idle; in Processing or Success the event
            // does nothing.
            if (((PaymentState) ((MutableStateFlow) stateFlowD.flow).getValue()).primaryButton.state == ProcessingState.Idle) {
                final ContentSource state = (ContentSource) ((AppUpdateRepository) this.scaleA).source;
                // Records whether the form's current event is a SuccessEvent at the moment of the
                // click.
                final boolean succeeded = state.getValue() instanceof SuccessEvent;
                Tracker.track(scaleB, new TrackEvent(scaleB.context, succeeded));
                final Flow stateFlowB = (Flow) this.stateFlowB;
                final NavEvent navEvent = (NavEvent) stateFlowB.supplier.invoke();
                final CustomerDetails customer = ((PaymentMethodMetadata) this.inputs).customer;
                // The customer is optional; without one, a null id goes to createSetupSource.
                final SetupSource setupSource = PaymentHelpers.createSetupSource(navEvent, customer != null ? customer.id : null);
                // Launched in the stateFlowA scope, so cancelling that scope, as
                // Confirmation.close does, also stops the submit.
                CoroutineLauncher.launch((LaunchScope) this.stateFlowA, null, new SubmitSuspend(this, setupSource, null, 18), 3);
                return;
            }
        } else {
            if (authParams.equals(SubmitAction.INSTANCE)) {
                final ResultHolder resultHolder = (ResultHolder) this.outcomes;
                final MutableStateFlow flow = (MutableStateFlow) resultHolder.state.flow;
                final Object value = flow.getValue();

                // The callback runs only when the latest result is a completed, accepted payment;
                // any other result leaves the event without effect.
                if (value instanceof PaymentCompleted && ((PaymentCompleted) value).outcome instanceof PaymentAccepted) {
                    final Attribute scaleD = (Attribute) this.scaleD;
                    scaleD.invoke();
                }
            } else {
                if (!authParams.equals(ConfirmAction.INSTANCE)) {
                    throw new androidx.fragment.app.y_2();
                }
                // ConfirmAction only records an analytics step and changes no state.
                scaleB.reportStep(Step.Confirmation);
            }
        }
    }

    /**
     * Unlike the no-argument constructor, this one assigns no field, so every field stays null.
     */
    public PaymentViewModel(int tag) {
    }
}
