/*
 * A two-argument function of a ComposerImpl and an Integer with five modes fixed by the
 * constructor. The modes call ExpensesKt.summaryHeader, q3.b_2.c with a w6.w_2 and a start string,
 * k1_2.c with two strings and an action, ExpenseScreensKt.registerExpenseForm, and
 * SheetComposables.sheetContent. The four Object fields are slots whose types differ by mode; each
 * constructor fills them in its own arrangement, which the matching branch casts back, and flag is
 * the one shared boolean. Only mode 1 reads the Integer argument, and only it obtains stored
 * objects from the composer.
 */
package app.summary;

import androidx.datastore.preferences.protobuf.k1_2;

import app.expense.ui.ExpenseEditDeps;
import app.expense.ui.ExpenseScreensKt;
import app.expense.ui.RegisterExpenseState;
import app.sheets.SheetComposables;
import app.sheets.SheetContentState;
import app.ui.TransitionLambda;

import in.Unit;

import j1.ComposerImpl;
import j1.MutableState;

import kotlin.jvm.functions.Function1;

import xn.a_2;
import xn.d_2;

public final class DispatchLambda implements d_2 {
    public final int type;
    public final boolean flag;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Mode 2: the action goes in second and the modifier in fourth, matching the casts in case 2.
     */
    public DispatchLambda(int i, String first, String third, a_2 second, z1.q_2 fourth, boolean flag) {
        type = 2;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                {
                    SubscriptionState state = (SubscriptionState) this.first;
                    a_2 firstAction = (a_2) this.second;
                    a_2 secondAction = (a_2) this.third;
                    Function1 callback = (Function1) this.fourth;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    // Mode 0 passes flag as an ordinary argument, and the int comes from the
                    // constant 1.
                    int i = j1.p_2.K(1);
                    ExpensesKt.summaryHeader(state, firstAction, secondAction, callback, flag, composer, i);
                    break;
                }
            case 1:
                {
                    w6.w_2 navController = (w6.w_2) this.first;
                    String startRoute = (String) this.second;
                    Function1 builder = (Function1) this.fourth;
                    MutableState state = (MutableState) this.third;
                    ComposerImpl composer = (ComposerImpl) obj;
                    int intValue = (Integer) obj2;
                    // The low two bits of the Integer set the second argument of composer.U: it is
                    // false only when they equal 2, so 6 (binary 110) gives false and 7 gives
                    // true. When U returns false, the branch calls composer.X and emits nothing.
                    if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer.R();
                        j1.c_2 empty = j1.j_2.a;
                        // A MutableStateCallback over the captured state, with tag 2, is built
                        // only when composer.R returns the j1.j_2.a sentinel, and is then handed
                        // to composer.p0; otherwise the returned object is used as it is.
                        if (remembered == empty) {
                            remembered = new MutableStateCallback(state, 2);
                            composer.p0(remembered);
                        }
                        Function1 onPositioned = (Function1) remembered;
                        z1.q_2 modifier = x2.g0_2.o(z1.n_2.a, onPositioned);
                        Function1 optionalTransition;
                        // When flag is true, no transition is built and null fills its slot; when
                        // false, a TransitionLambda(26) is obtained with the same sentinel check.
                        // Each arm calls composer.e0 with its own constant and then
                        // composer.q(false), so both paths make the same pair of calls.
                        if (flag) {
                            composer.e0(1393621677);
                            composer.q(false);
                            optionalTransition = null;
                        } else {
                            composer.e0(1393664395);
                            Object transition = composer.R();
                            if (transition == empty) {
                                transition = new TransitionLambda(26);
                                composer.p0(transition);
                            }
                            optionalTransition = (Function1) transition;
                            composer.q(false);
                        }
                        // TransitionLambda 27 and then 28 are obtained with the same sentinel
                        // check, in this order, after the optional transition.
                        Object firstTransition = composer.R();
                        if (firstTransition == empty) {
                            firstTransition = new TransitionLambda(27);
                            composer.p0(firstTransition);
                        }
                        Function1 firstTransitionFunction = (Function1) firstTransition;
                        Object secondTransition = composer.R();
                        if (secondTransition == empty) {
                            secondTransition = new TransitionLambda(28);
                            composer.p0(secondTransition);
                        }
                        // The nulls fill unused parameter slots of q3.b_2.c, optionalTransition
                        // may itself be null, and the two trailing ints are constants.
                        q3.b_2.c(navController, startRoute, modifier, null, firstTransitionFunction,
                                (Function1) secondTransition, null, null, optionalTransition, builder, composer, 1769472,
                                408);
                    } else {
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String title = (String) this.first;
                    String text = (String) this.third;
                    z1.q_2 modifier = (z1.q_2) this.fourth;
                    a_2 action = (a_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    // Mode 2 feeds p_2.K from the constant 3073 and passes flag last, after the
                    // title, text, action and modifier.
                    k1_2.c(j1.p_2.K(3073), composer, title, text, action, modifier, flag);
                    break;
                }
            case 3:
                {
                    RegisterExpenseState state = (RegisterExpenseState) this.first;
                    ExpenseEditDeps deps = (ExpenseEditDeps) this.third;
                    e2.z_2 focus = (e2.z_2) this.fourth;
                    a_2 action = (a_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    // The bitfield comes from the constant 457, and flag sits between the e2.z_2
                    // value and the action in the argument list.
                    int i = j1.p_2.K(457);
                    ExpenseScreensKt.registerExpenseForm(state, deps, focus, flag, action, composer, i);
                    break;
                }
            default:
                {
                    z1.q_2 modifier = (z1.q_2) this.first;
                    SheetContentState sheetState = (SheetContentState) this.second;
                    Function1 callback = (Function1) this.fourth;
                    f0.j_2 interaction = (f0.j_2) this.third;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    int i = j1.p_2.K(1);
                    // The default branch, reached only through mode 4, passes flag third, between
                    // the sheet state and the callback.
                    SheetComposables.sheetContent(modifier, sheetState, flag, callback, interaction, composer, i);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0: the state goes in first, the two actions in second and third, and the callback in
     * fourth.
     */
    public DispatchLambda(SubscriptionState first, a_2 second, a_2 third, Function1 fourth, boolean flag, int i) {
        type = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    /**
     * Mode 3: deps go in third, the e2.z_2 value in fourth and the action in second, matching case
     * 3.
     */
    public DispatchLambda(RegisterExpenseState first, ExpenseEditDeps third, e2.z_2 fourth, boolean flag, a_2 second,
            int i) {
        type = 3;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Mode 4: the modifier goes in first, the sheet state in second, the f0.j_2 value in third and
     * the callback in fourth.
     */
    public DispatchLambda(z1.q_2 first, SheetContentState second, boolean flag, Function1 fourth, f0.j_2 third, int i) {
        type = 4;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Mode 1: the MutableState goes in third and the builder in fourth, and flag decides whether
     * the optional transition exists.
     */
    public DispatchLambda(boolean flag, w6.w_2 first, String second, Function1 fourth, MutableState third) {
        type = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
}
