/*
 * Packs ten small suspending actions into one coroutine body, chosen by switching_field (0 through
 * 9). Each action works on the object in $callbacks and reads the boolean Z$0. A caller runs an
 * action through invoke, which asks create for a fresh instance bound to the given continuation
 * and then runs invokeSuspend on that copy rather than on the original. For indices 1 and 2 the
 * flag comes from the Boolean passed to invoke; for the others it is copied from the instance that
 * was built with it. Every branch returns Unit.
 */
package app.address;

import app.checkout.ChartData;
import app.checkout.CheckoutViewModel;
import app.expense.ui.CardDataLoader;
import app.expense.ui.ExpenseEditDeps;
import app.expense.ui.RegisterExpenseState;
import app.actions.FirstPeriodAdjustmentViewModel;
import app.budget2.DashboardViewModel;
import app.ui.ProfileSyncSuspendLambda;
import app.ui.compose.LoadingGate;
import app.ui3.Controller;
import app.ui3.PropertyUpdater;
import app.ui3.SubmissionData;
import com.stripe.android.view.CardNumberEditText;
import app.focus.FocusRequestTarget;
import app.focus.ResourceCloser;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    /**
     * Receiver of the action. Its runtime type depends on switching_field and is cast in create
     * and invokeSuspend, so an object of the wrong type throws ClassCastException.
     */
    public final Object $callbacks;
    /**
     * Flag the action reads. It is not final because create assigns it after construction for
     * indices 1 and 2. The first constructor leaves it false.
     */
    public boolean Z$0;
    /**
     * Selects the action. create maps any value outside 0 to 8 to 9, so copies never carry other
     * values.
     */
    public final int switching_field;

    /**
     * The base constructor runs first; the index and receiver are set right after it.
     */
    public SuspendActionLambda(Object obj, Continuation continuation, int i10) {
        super(2, continuation);
        this.switching_field = i10;
        this.$callbacks = obj;
    }

    /**
     * Like the first constructor but with an initial flag. create uses this argument order for
     * indices 0, 3, 4 and 6.
     */
    public SuspendActionLambda(Object obj, boolean z10, Continuation continuation, int i10) {
        super(2, continuation);
        this.switching_field = i10;
        this.$callbacks = obj;
        this.Z$0 = z10;
    }

    /**
     * Same fields as the overload above in a different argument order. create uses it for indices
     * 5, 7, 8 and 9.
     */
    public SuspendActionLambda(boolean z10, Object obj, Continuation continuation, int i10) {
        super(2, continuation);
        this.switching_field = i10;
        this.Z$0 = z10;
        this.$callbacks = obj;
    }

    /**
     * Casts the first argument to Boolean for indices 1 and 2 and to CoroutineScope otherwise. The
     * cast value only matters where create reads it, so a wrong type fails here before any action
     * runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.switching_field;
        return switch (i10) {
            case 0 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((SuspendActionLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((SuspendActionLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8 -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default -> ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        };
    }

    /**
     * Builds a copy that keeps $callbacks and the index. For 1 and 2 the flag is unboxed from obj,
     * so a null obj throws. All other indices ignore obj and carry over Z$0.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i10 = this.switching_field;
        return switch (i10) {
            case 0 -> new SuspendActionLambda((Settings2) this.$callbacks, this.Z$0, continuation, 0);
            case 1 -> {
                SuspendActionLambda suspendActionLambda = new SuspendActionLambda((LoadingGate) this.$callbacks, continuation, 1);
                suspendActionLambda.Z$0 = ((Boolean) obj).booleanValue();
                yield suspendActionLambda;
            }
            case 2 -> {
                SuspendActionLambda suspendActionLambda2 = new SuspendActionLambda((CheckoutViewModel) this.$callbacks, continuation, 2);
                suspendActionLambda2.Z$0 = ((Boolean) obj).booleanValue();
                yield suspendActionLambda2;
            }
            case 3 -> new SuspendActionLambda((CardNumberEditText) this.$callbacks, this.Z$0, continuation, 3);
            case 4 -> new SuspendActionLambda((SubmissionData) this.$callbacks, this.Z$0, continuation, 4);
            case 5 -> new SuspendActionLambda(this.Z$0, (ExpenseEditDeps) this.$callbacks, continuation, 5);
            case 6 -> new SuspendActionLambda((FirstPeriodAdjustmentViewModel) this.$callbacks, this.Z$0, continuation, 6);
            case 7 -> new SuspendActionLambda(this.Z$0, (DashboardViewModel) this.$callbacks, continuation, 7);
            case 8 -> new SuspendActionLambda(this.Z$0, (ResourceCloser) this.$callbacks, continuation, 8);
            default -> new SuspendActionLambda(this.Z$0, (FocusRequestTarget) this.$callbacks, continuation, 9);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        int i10 = this.switching_field;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean z10 = this.Z$0;
        Object obj2 = this.$callbacks;
        unit = Unit.INSTANCE;
        switch (i10) {
            case 0:
                d8.s_2.G(obj);
                d8.t_2 holder = ((Settings2) obj2).holder;
                // Properties are pushed only while the state is an ActiveSelection. Any other
                // state leaves the updater untouched whatever the flag.
                if (((SelectionState) ((Settings2) obj2).state.getValue()) instanceof ActiveSelection) {
                    if (z10) {
                        LinkedHashMap properties = ((Settings2) obj2).properties;
                        // With the flag set and properties null, nothing is sent. The false path
                        // instead substitutes a fallback map.
                        if (properties != null) {
                            ((PropertyUpdater) holder.o).update(properties);
                        }
                        break;
                    } else {
                        Map defaultProperties = ((Settings2) obj2).defaultProperties;
                        // A null default map is replaced by jn.t_2.m, so update is still called on
                        // this path.
                        if (defaultProperties == null) {
                            defaultProperties = jn.t_2.m;
                        }
                        ((PropertyUpdater) holder.o).update(defaultProperties);
                        break;
                    }
                }
                break;
            case 1:
                d8.s_2.G(obj);
                // The gate is reset only when the flag is false. True leaves it as it is.
                if (!z10) {
                    ((LoadingGate) obj2).reset();
                    break;
                }
                break;
            // Like index 1, this takes its flag from the Boolean passed to invoke and writes it
            // into the ChartData held in uiState.
            case 2:
                d8.s_2.G(obj);
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) obj2;
                int i11 = CheckoutViewModel.$stable;
                MutableStateFlow mutableStateFlow = checkoutViewModel.uiState;
                // retry until the compare-and-set wins against concurrent updates
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ChartData chartData = (ChartData) value;
                    // The mask 510 keeps every copied field except the one given by z10, so only
                    // that field changes.
                    if (mutableStateFlow.compareAndSet(value, ChartData.copy$default(chartData, z10, null, false, null, null, 510))) {
                        break;
                    }
                }
                break;
            // Forwards the flag to the a0 callback for both values, so the callback sees true as
            // well as false.
            case 3:
                d8.s_2.G(obj);
                ((CardNumberEditText) obj2).a0.invoke(Boolean.valueOf(z10));
                break;
            case 4:
                d8.s_2.G(obj);
                // Applies the same open state to every Controller in items, in iteration order. An
                // empty list does nothing.
                Iterator<Controller> it = ((SubmissionData) obj2).items.iterator();
                while (it.hasNext()) {
                    it.next().setOpen(z10);
                }
                break;
            case 5:
                d8.s_2.G(obj);
                // False does nothing. True first stores a copy of the state with true in its
                // fourth argument, then hands off the CardDataLoader, so the hand-off happens only
                // after the state update has succeeded.
                if (z10) {
                    ExpenseEditDeps expenseEditDeps = (ExpenseEditDeps) obj2;
                    MutableStateFlow mutableStateFlow2 = expenseEditDeps.stateFlow;
                    // Same compare-and-set retry as index 2. Each attempt copies the value it just
                    // read, so the new state is built from the latest one.
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.compareAndSet(value2, RegisterExpenseState.copy$default((RegisterExpenseState) value2, null, null, null, true, false, null, null, null, null, null, null, null, null, null, false, null, null, null, null, false, null, null, 8388599))) {
                            break;
                        }
                    }
                    // Runs only after the loop above exits, and only on the true path.
                    ko.b0_2.z(androidx.lifecycle.d1.h(expenseEditDeps), null, new CardDataLoader(expenseEditDeps, null, 0), 3);
                    break;
                }
                break;
            case 6:
                d8.s_2.G(obj);
                FirstPeriodAdjustmentViewModel firstPeriodAdjustmentViewModel = (FirstPeriodAdjustmentViewModel) obj2;
                // Unlike the branches around it, this one runs for both flag values. The flag is
                // passed on inside ProfileSyncSuspendLambda rather than tested here.
                ko.b0_2.z(androidx.lifecycle.d1.h(firstPeriodAdjustmentViewModel), null, new ProfileSyncSuspendLambda(firstPeriodAdjustmentViewModel, z10, null), 3);
                break;
            case 7:
                d8.s_2.G(obj);
                if (z10) {
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) obj2;
                    MutableStateFlow mutableStateFlow3 = dashboardViewModel.loadingState;
                    // The null check makes the reload one-shot. Once loadingState is cleared,
                    // later true flags skip reloadData until something sets a non-null value
                    // again.
                    if (mutableStateFlow3.getValue() != null) {
                        mutableStateFlow3.setValue(null);
                        dashboardViewModel.reloadData();
                        break;
                    }
                }
                break;
            // Indices 8 and 9 act only on true, closing the ResourceCloser or requesting focus on
            // the target. False is a no-op for both.
            case 8:
                d8.s_2.G(obj);
                if (z10) {
                    ResourceCloser.close((ResourceCloser) obj2);
                    break;
                }
                break;
            default:
                d8.s_2.G(obj);
                if (z10) {
                    FocusRequestTarget.requestFocus((FocusRequestTarget) obj2);
                    break;
                }
                break;
        }
        return unit;
    }
}
