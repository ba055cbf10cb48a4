/*
 * Packs the arguments of one of five different calls into a single class and replays the chosen
 * call each time invoke runs with a composer. Each constructor fixes caseIndex to a value from 0
 * to 4 and spreads its parameters over the same eight generic slots in its own order. Invoke
 * switches on caseIndex and casts every slot back to the type that constructor put there. A
 * constructor and its matching case therefore form a pair: moving a parameter to another slot in
 * one but not the other causes a ClassCastException or a wrong argument at invoke time.
 */
package app.forms;

import app.address.BudgetRepository;
import app.address.LoadingHandler;
import app.compare.CompareUtils;
import app.flow3.PageSource;
import app.methods.PaymentMethodInfo;
import app.payment.ui.PaymentSelection;
import app.payment.ui.PaymentSheetRepository;
import app.sheets.SheetComposables;
import app.ui3.AddressSectionType;
import app.ui3.FieldIdentifier;
import app.ui.screens.x_2;
import app.ui.compose.b0_2;
import app.ui.compose.y5_2;
import g2.n0_2;
import app.dispatch2.p1_2;
import app.dispatch2.r1_2;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import no.h_2;
import xn.a_2;
import xn.d_2;
import z1.q_2;

// Restart lambda; caseIndex selects which composable is re-invoked with the captured arguments.
public final class ComposeActionLambda implements d_2 {
    /**
     * Set only by the constructors, each of which writes one value from 0 to 4; it picks the
     * branch in invoke.
     */
    public final int caseIndex;
    /**
     * The Object slots from here to extra are shared by all cases, and their meaning depends on
     * caseIndex. Read them only through the cast in the matching case.
     */
    public final Object state;
    public final Object model;
    public final Object config;
    public final Object callbacks;
    /**
     * The only boolean slot. It holds isSheetLoading for case 0, isLoadingPage for case 1, user
     * for case 2, z for case 3 and isTrial for case 4.
     */
    public final boolean enabled;
    public final Object onAction;
    public final Object style;
    public final Object extra;
    /**
     * Integer flag word stored by every constructor. Cases 0, 1, 3 and 4 set its lowest bit before
     * p_2.K, while case 2 passes it on untouched as the trailing argument.
     */
    public final int changedBits;

    /**
     * Case 0 mapping: formArguments goes to state, the selection to model, the repository to
     * config, the callback to callbacks, onLinkHandlerChange to onAction, modifier to style and
     * isExpanded to extra.
     */
    public ComposeActionLambda(FormArguments formArguments, PaymentSelection selectedPaymentMethod, PaymentSheetRepository sharedCustomer, SelectionCallback selectionCallback, boolean isSheetLoading, Function1 onLinkHandlerChange, q_2 modifier, Boolean isExpanded, int changedBits) {
        this.caseIndex = 0;
        this.state = formArguments;
        this.model = selectedPaymentMethod;
        this.config = sharedCustomer;
        this.callbacks = selectionCallback;
        this.enabled = isSheetLoading;
        this.onAction = onLinkHandlerChange;
        this.style = modifier;
        this.extra = isExpanded;
        this.changedBits = changedBits;
    }

    /**
     * Case 1 mapping: renderSet is stored in style and scope in extra, and case 1 of invoke reads
     * them back from those same slots.
     */
    public ComposeActionLambda(List innerPadding, boolean isLoadingPage, AddressSectionType pageState, Integer force, LoadingHandler onLoadingChanged, a_2 renderSet, a_2 scope, Function1 onStateChange, int changedBits) {
        this.caseIndex = 1;
        this.state = innerPadding;
        this.enabled = isLoadingPage;
        this.model = pageState;
        this.config = force;
        this.callbacks = onLoadingChanged;
        this.style = renderSet;
        this.extra = scope;
        this.onAction = onStateChange;
        this.changedBits = changedBits;
    }

    /**
     * Case 2 mapping: loading goes to style, critical to model, padding to onAction and content to
     * extra.
     */
    public ComposeActionLambda(a_2 activity, q_2 loading, boolean user, n0_2 critical, b0_2 error, x_2 border, p1_2 padding, t1.d_2 content, int options, int changedBits) {
        this.caseIndex = 2;
        this.state = activity;
        this.style = loading;
        this.enabled = user;
        this.model = critical;
        this.config = error;
        this.callbacks = border;
        this.onAction = padding;
        this.extra = content;
        this.changedBits = changedBits;
    }

    /**
     * Case 3 mapping: the String goes to state and the List to model. This is the reverse of case
     * 1, which keeps a List in state.
     */
    public ComposeActionLambda(boolean z, String activity, List state, PaymentMethodInfo modifier, PageSource config, r1_2 user, Function1 page, a_2 error, int selectedBits) {
        this.caseIndex = 3;
        this.enabled = z;
        this.state = activity;
        this.model = state;
        this.config = modifier;
        this.callbacks = config;
        this.style = user;
        this.onAction = page;
        this.extra = error;
        this.changedBits = selectedBits;
    }

    /**
     * Case 4 mapping: interval goes to onAction, triggerFetch to model and errorMessage to style,
     * while the FieldIdentifier sits in extra.
     */
    public ComposeActionLambda(String activity, boolean isTrial, Function1 interval, h_2 triggerFetch, Set entry, List triggerUpdate, FieldIdentifier unused, q_2 errorMessage, int selectedBits) {
        this.caseIndex = 4;
        this.state = activity;
        this.enabled = isTrial;
        this.onAction = interval;
        this.model = triggerFetch;
        this.config = entry;
        this.callbacks = triggerUpdate;
        this.extra =  unused ;
        this.style = errorMessage;
        this.changedBits = selectedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts its slots and unboxes changedArg, which must be a non-null Integer or
        // the cast throws; the unboxed value is not used. Each case then makes exactly one call
        // with the composer.
        switch (this.caseIndex) {
            case 0: {
                FormArguments formArguments2 = (FormArguments)this.state;
                PaymentSelection selectedPaymentMethod2 = (PaymentSelection)this.model;
                PaymentSheetRepository sharedCustomer2 = (PaymentSheetRepository)this.config;
                SelectionCallback selectionCallback2 = (SelectionCallback)this.callbacks;
                Function1 onLinkHandlerChange2 = (Function1)this.onAction;
                q_2 modifier2 = (q_2)this.style;
                Boolean isExpanded2 = (Boolean)this.extra;
                f0_2 composer = (f0_2)composerArg;
                ((Integer)changedArg).intValue();
                // The lowest bit is forced on, so a stored changedBits of 0x6 becomes p_2.K(0x7).
                int physical = p_2.K(this.changedBits | 0x1);
                CompareUtils.formSection(formArguments2, selectedPaymentMethod2, sharedCustomer2, selectionCallback2, this.enabled, onLinkHandlerChange2, modifier2, isExpanded2, (f0_2)composer, physical);
                break;
            }
            case 1: {
                List innerPadding = (List)this.state;
                AddressSectionType pageState = (AddressSectionType)this.model;
                Integer force = (Integer)this.config;
                LoadingHandler onLoadingChanged = (LoadingHandler)this.callbacks;
                a_2 renderSet = (a_2)this.style;
                a_2 scope = (a_2)this.extra;
                Function1 onStateChange = (Function1)this.onAction;
                f0_2 composer = (f0_2)composerArg;
                ((Integer)changedArg).intValue();
                int physical = p_2.K(this.changedBits | 0x1);
                BudgetRepository.pageContent(innerPadding, this.enabled, pageState, force, onLoadingChanged, renderSet, scope, onStateChange, (f0_2)composer, physical);
                break;
            }
            case 2: {
                a_2 activity = (a_2)this.state;
                q_2 loading = (q_2)this.style;
                n0_2 critical = (n0_2)this.model;
                b0_2 error = (b0_2)this.config;
                x_2 border = (x_2)this.callbacks;
                p1_2 padding = (p1_2)this.onAction;
                t1.d_2 content = (t1.d_2)this.extra;
                f0_2 composer = (f0_2)composerArg;
                ((Integer)changedArg).intValue();
                // Unlike the other cases, the first flag word here is a fixed constant, and the
                // stored changedBits goes through as a separate trailing argument without p_2.K.
                int option = p_2.K(0x30000031);
                y5_2.j(activity, loading, this.enabled, critical, error, border, padding, content, (f0_2)composer, option, this.changedBits);
                break;
            }
            case 3: {
                boolean z = this.enabled;
                String activity = (String)this.state;
                List state = (List)this.model;
                PaymentMethodInfo modifier = (PaymentMethodInfo)this.config;
                PageSource config = (PageSource)this.callbacks;
                r1_2 user = (r1_2)this.style;
                Function1 page = (Function1)this.onAction;
                a_2 error = (a_2)this.extra;
                f0_2 composer = (f0_2)composerArg;
                ((Integer)changedArg).intValue();
                int selectedBits = p_2.K(this.changedBits | 0x1);
                SheetComposables.optionList(z, activity, state, modifier, config, user, page, error, (f0_2)composer, selectedBits);
                break;
            }
            case 4: {
                String activity = (String)this.state;
                boolean isTrial = this.enabled;
                Function1 interval = (Function1)this.onAction;
                h_2 triggerFetch = (h_2)this.model;
                Set entry = (Set)this.config;
                List triggerUpdate = (List)this.callbacks;
                FieldIdentifier unused = (FieldIdentifier)this.extra;
                q_2 errorMessage = (q_2)this.style;
                f0_2 composer = (f0_2)composerArg;
                ((Integer)changedArg).intValue();
                int selectedBits = p_2.K(this.changedBits | 0x1);
                // This is the last case, so the missing break does not fall into anything.
                SheetComposables.selectionList(activity, isTrial, interval, triggerFetch, entry, triggerUpdate, unused, errorMessage, (f0_2)composer, selectedBits);
            }
        }
        return a0_2.a;
    }
}
