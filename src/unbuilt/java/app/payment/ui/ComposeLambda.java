/*
 * Runs one of thirty bodies from a single invoke(Object, Object), with which selecting cases 0 to
 * 28 and any other value going to default. Both constructors only store which, first and second.
 * Invoke casts first and second to the types its case expects and passes them on together with the
 * two call arguments. In every case except 7, obj is a j1.f0_2 and obj2 an Integer of flags; case
 * 7 takes two Integers instead. Each case ends by returning the same in.a0_2.a object.
 */
package app.payment.ui;

import android.graphics.drawable.Drawable;

import app.ui.screens.a2_2;

import app.collect.h4_2;

import com.stripe.android.link.LinkActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import app.ui.compose.ca_2;
import app.ui.compose.t9_2;
import app.ui.compose.y5_2;
import app.ui.compose.z4_2;

import j1.k2_2;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.functions.m5_2;

import app.sheets.k4_2;

// Holds several composable and callback bodies; "which" selects the one that runs.
public final class ComposeLambda implements xn.d_2 {
    /**
     * Set at construction, so one instance always runs the same case. Values 0 to 28 match a case;
     * any other value, negatives included, runs default.
     */
    public final int which;
    /**
     * Neither field has a declared type. Each case casts them to its own types, so a non-null
     * value of another type throws ClassCastException only when invoke reaches that case, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    /**
     * The leading int is discarded, so this builds the same object as the three-argument
     * constructor further down.
     */
    public ComposeLambda(int ignored, int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.which;
        // These locals are read once before the switch so every case can use them. companion is
        // the sentinel compared with what R returns, and unit is the value every case returns.
        z1.n_2 modifierCompanion = z1.n_2.a;
        j1.c_2 companion = j1.j_2.a;
        in.a0_2 unit = in.a0_2.a;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                z_2 viewModel = (z_2) obj4;
                LinkActivity activity = (LinkActivity) obj3;
                j1.f0_2 sc = (j1.f0_2) obj;
                int flags = ((Integer) obj2).intValue();
                int i2 = LinkActivity.L;
                // U gets bit 0 of the flags and whether the low two bits differ from 0b10. For
                // example, 0b10 gives 0 and false, 0b11 gives 1 and true, and 0b00 gives 0 and
                // true. When U returns false the body is skipped and only X runs. The same test
                // opens cases 2, 4, 5, 8, 15 to 19, 24, 26 and default.
                if (sc.U(flags & 1, (flags & 3) != 2)) {
                    boolean changed = sc.i(viewModel);
                    Object cached = sc.R();
                    // The callback is rebuilt only when i reports a changed view model or R
                    // returns the sentinel; otherwise the object R returned is reused. Each new
                    // object goes to p0 so later passes find it.
                    if (changed || cached == companion) {
                        cached = new pk.p0_2(5, viewModel);
                        sc.p0(cached);
                    }
                    // The cached Function1 is passed on every pass, so while the view model is
                    // unchanged c receives the same callback object each time.
                    yk.i_2 executor = yk.a_2.c((Function1) cached, sc, 1);
                    // The non-short-circuit | makes all three i calls run, even when an earlier
                    // one already reports a change.
                    boolean changed2 = sc.i(viewModel) | sc.i(executor) | sc.i(activity);
                    Object cached2 = sc.R();
                    if (changed2 || cached2 == companion) {
                        // ng.c_2 captures the view model, the executor and the activity, so a
                        // change reported for any of the three rebuilds it.
                        cached2 = new ng.c_2(viewModel, executor, activity, null, 14);
                        sc.p0(cached2);
                    }
                    j1.p_2.f(sc, unit, (xn.d_2) cached2);
                    // Case 1 repeats this call with the same kinds of arguments, but passes K(65)
                    // in place of the literal 64.
                    q1_2.a(viewModel, executor, sc, 64);
                } else {
                    sc.X();
                }
                return unit;
            case 1:
                z_2 viewModel2 = (z_2) obj4;
                yk.i_2 executor2 = (yk.i_2) obj3;
                j1.f0_2 sc2 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                q1_2.a(viewModel2, executor2, sc2, j1.p_2.K(65));
                return unit;
            case 2:
                PollingActivity pollingActivity = (PollingActivity) obj4;
                // Only the lazy holder is read here from the activity's P field; getValue is
                // called on it separately in each branch below.
                androidx.lifecycle.k1_2 viewModelLazy = pollingActivity.P;
                k2_2 stateHolder = (j1.z0_2) obj3;
                j1.f0_2 sc3 = (j1.f0_2) obj;
                int flags2 = ((Integer) obj2).intValue();
                int i3 = PollingActivity.Q;
                if (sc3.U(flags2 & 1, (flags2 & 3) != 2)) {
                    String str = pollingActivity.u().s;
                    // Both the d flag of the current state and a non-null s are required. For
                    // example, d true with s null falls to the else branch and shows rj.a_2.d.
                    if (((rj.h_2) stateHolder.getValue()).d && str != null) {
                        // The two branches pass different constants to e0 and both end in
                        // q(false), so each e0 call is matched by one q call whichever branch
                        // runs.
                        sc3.e0(172231591);
                        String stripeAccountId = pollingActivity.u().m;
                        rj.n_2 viewModel3 = (rj.n_2) viewModelLazy.getValue();
                        boolean changed3 = sc3.i(viewModel3);
                        Object cached3 = sc3.R();
                        if (changed3 || cached3 == companion) {
                            // Reference to the view model's hideQrCode. It is rebuilt only when i
                            // reports a changed view model or R returns the sentinel, and is cast
                            // through fo.e_2 to xn.a_2 below.
                            mm.i_2 functionReference = new mm.i_2(0, viewModel3, rj.n_2.class, "hideQrCode", "hideQrCode()V", 0, 22);
                            sc3.p0(functionReference);
                            cached3 = functionReference;
                        }
                        // str is known to be non-null here from the branch test. The second
                        // argument is read from u().m with no null check.
                        rj.a_2.e(str, stripeAccountId, (xn.a_2) ((fo.e_2) cached3), sc3, 0);
                        sc3.q(false);
                    } else {
                        sc3.e0(172485791);
                        // The fallback passes a null modifier and 0. Case 3 makes the same call
                        // with a captured modifier and K(1).
                        rj.a_2.d((rj.n_2) viewModelLazy.getValue(), null, sc3, 0);
                        sc3.q(false);
                    }
                } else {
                    sc3.X();
                }
                return unit;
            case 3:
                rj.n_2 viewModel4 = (rj.n_2) obj4;
                z1.q_2 modifier = (z1.q_2) obj3;
                j1.f0_2 sc4 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                rj.a_2.d(viewModel4, modifier, sc4, j1.p_2.K(1));
                return unit;
            case 4:
                w6.s_2 entry = (w6.s_2) obj4;
                w6.w_2 navController = (w6.w_2) obj3;
                j1.f0_2 sc5 = (j1.f0_2) obj;
                int flags4 = ((Integer) obj2).intValue();
                if (sc5.U(flags4 & 1, (flags4 & 3) != 2)) {
                    // The policy, composition locals, key hash and modifier are all computed
                    // before i0 is called, and the property calls after the S branch consume them.
                    h0.w_2 columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, sc5, 0);
                    // Long.hashCode XORs the high and low 32-bit halves of T. For example, T =
                    // 0x100000001 gives 1 ^ 1 = 0.
                    int compositeKeyHash = Long.hashCode(sc5.T);
                    j1.m1_2 compositionLocals = sc5.m();
                    z1.q_2 modifier2 = z1.a_2.c(sc5, modifierCompanion);
                    z2.i_2.l_2.getClass();
                    z2.g_2 applierFn = z2.h_2.b;
                    sc5.i0();
                    if (sc5.S) {
                        sc5.l(applierFn);
                    } else {
                        sc5.s0();
                    }
                    j1.p_2.I(sc5, columnPolicy, z2.h_2.f);
                    j1.p_2.I(sc5, compositionLocals, z2.h_2.e);
                    j1.p_2.I(sc5, compositeKeyHash, z2.h_2.g);
                    j1.p_2.E(sc5, z2.h_2.h);
                    j1.p_2.I(sc5, modifier2, z2.h_2.d);
                    // Two children follow: y5_2.e with dividerColor, then z4_2.a, whose content
                    // lambda wraps entry and navController in an.n_2. q(true) is called after
                    // both.
                    y5_2.e(null, 0.0f, expenses.ui.ComponentTokens.dividerColor, sc5, 0, 3);
                    z4_2.a(null, g2.t_2.f, 0L, 0, null, t1.e_2.e(779341664, new an.n_2(18, entry, navController), sc5), sc5, 199728);
                    sc5.q(true);
                } else {
                    sc5.X();
                }
                return unit;
            case 5:
                xn.d_2 suspendFunction2 = (xn.d_2) obj4;
                t9_2 colortokens = (t9_2) obj3;
                j1.f0_2 sc6 = (j1.f0_2) obj;
                int flags5 = ((Integer) obj2).intValue();
                if (sc6.U(flags5 & 1, (flags5 & 3) != 2)) {
                    // g checks the suspend function and i checks the tokens. Joined with |, both
                    // run, and the k0.v0_2 callback holding the two is rebuilt if either reports a
                    // change.
                    boolean changed4 = sc6.g(suspendFunction2) | sc6.i(colortokens);
                    Object cached4 = sc6.R();
                    if (changed4 || cached4 == companion) {
                        cached4 = new k0.v0_2(22, suspendFunction2, colortokens);
                        sc6.p0(cached4);
                    }
                    y5_2.m((xn.a_2) cached4, null, false, null, null, null, app.home2.ThemeDefaults.defaultInputStyle, sc6, 805306368, 510);
                } else {
                    sc6.X();
                }
                return unit;
            case 6:
                xn.a_2 action = (xn.a_2) obj4;
                app.home2.ReminderScheduler reminderScheduler = (app.home2.ReminderScheduler) obj3;
                j1.f0_2 sc7 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                app.home2.NotificationSettingsKt.NotificationSettingsScreen(action, reminderScheduler, sc7, j1.p_2.K(1));
                return unit;
            case 7:
                xn.d_2 suspendFunction22 = (xn.d_2) obj4;
                // Case 7 is not gated by U. obj and obj2 must be non-null Integers, since the
                // casts reject other types and getClass throws NullPointerException on null before
                // invoke is reached.
                j1.z0_2 mutableState = (j1.z0_2) obj3;
                ((Integer) obj).getClass();
                ((Integer) obj2).getClass();
                // The two Integers are forwarded to the captured function before the state is set
                // to false. If invoke throws, setValue is skipped and the state keeps its old
                // value.
                suspendFunction22.invoke((Integer) obj, (Integer) obj2);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                v0.d_2 state = (v0.d_2) obj4;
                r0.g_2 menuItemList = (r0.g_2) obj3;
                j1.f0_2 sc8 = (j1.f0_2) obj;
                int flags6 = ((Integer) obj2).intValue();
                if (sc8.U(flags6 & 1, (flags6 & 3) != 2)) {
                    // g on state alone decides whether the holder around the data reference is
                    // rebuilt. q wraps the mm.i_2 reference, and its value is read through
                    // getValue on every pass below.
                    boolean changed5 = sc8.g(state);
                    Object cached5 = sc8.R();
                    if (changed5 || cached5 == companion) {
                        cached5 = j1.p_2.q(new mm.i_2(0, state, v0.d_2.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 25));
                        sc8.p0(cached5);
                    }
                    // The holder's current value is cast to r0.c_2 and passed with the captured
                    // menu list. Case 9 makes the same call with both values supplied directly and
                    // K(1).
                    t0.i_2.a(menuItemList, (r0.c_2) ((k2_2) cached5).getValue(), sc8, 0);
                } else {
                    sc8.X();
                }
                return unit;
            case 9:
                r0.g_2 menuItemList2 = (r0.g_2) obj4;
                r0.c_2 menuItemEvaluation = (r0.c_2) obj3;
                j1.f0_2 sc9 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                t0.i_2.a(menuItemList2, menuItemEvaluation, sc9, j1.p_2.K(1));
                return unit;
            case 10:
                t0.m_2 contextMenuComposable = (t0.m_2) obj4;
                Drawable drawable = (Drawable) obj3;
                j1.f0_2 sc10 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                // The captured object's own a method receives the drawable and the composer, with
                // K(49) as its last argument.
                contextMenuComposable.a(drawable, sc10, j1.p_2.K(49));
                return unit;
            case 11:
                xn.a_2 action2 = (xn.a_2) obj4;
                z1.q_2 modifier3 = (z1.q_2) obj3;
                j1.f0_2 sc11 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the neighbouring cases: K(1) and the composer
                // come first, then the action and the modifier.
                app.checkout3.OnboardingComposables.ConnectionRetryContent(j1.p_2.K(1), sc11, action2, modifier3);
                return unit;
            case 12:
                xn.a_2 action3 = (xn.a_2) obj4;
                app.checkout3.DiscountViewModel discountViewModel = (app.checkout3.DiscountViewModel) obj3;
                j1.f0_2 sc12 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                // This case passes K(513). Most of the cases that only forward their inputs pass
                // K(1).
                app.budget3.OnboardingScreens.showIncomeStep(action3, discountViewModel, sc12, j1.p_2.K(513));
                return unit;
            case 13:
                androidx.lifecycle.k1_2 viewModelLiveData = (androidx.lifecycle.k1_2) obj4;
                Function1 function1 = (Function1) obj3;
                j1.f0_2 sc13 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                vj.v_2.c(viewModelLiveData, function1, sc13, j1.p_2.K(1));
                return unit;
            case 14:
                rh.j_2 cardBrand = (rh.j_2) obj4;
                z1.q_2 modifier4 = (z1.q_2) obj3;
                j1.f0_2 sc14 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                vj.v_2.i(cardBrand, modifier4, sc14, j1.p_2.K(1));
                return unit;
            case 15:
                cj.z0_2 item = (cj.z0_2) obj4;
                a2_2 onClick = (a2_2) obj3;
                j1.f0_2 sc15 = (j1.f0_2) obj;
                int flags7 = ((Integer) obj2).intValue();
                if (sc15.U(flags7 & 1, (flags7 & 3) != 2)) {
                    // Cases 15 and 16 make the same F call with null and 48. They differ only in
                    // the item type and in passing n1_2.Custom here versus n1_2.Complete there.
                    vj.v_2.F(item, vj.n1_2.Custom, null, onClick, sc15, 48);
                } else {
                    sc15.X();
                }
                return unit;
            case 16:
                h4_2 item2 = (h4_2) obj4;
                a2_2 onClick2 = (a2_2) obj3;
                j1.f0_2 sc16 = (j1.f0_2) obj;
                int flags8 = ((Integer) obj2).intValue();
                if (sc16.U(flags8 & 1, (flags8 & 3) != 2)) {
                    vj.v_2.F(item2, vj.n1_2.Complete, null, onClick2, sc16, 48);
                } else {
                    sc16.X();
                }
                return unit;
            case 17:
                yj.c_2 viewModel5 = (yj.c_2) obj4;
                k2_2 showRow = (j1.z0_2) obj3;
                j1.f0_2 sc17 = (j1.f0_2) obj;
                int flags9 = ((Integer) obj2).intValue();
                if (sc17.U(flags9 & 1, (flags9 & 3) != 2)) {
                    // The first n call reads viewModel5.y.h. When g reports that its current
                    // lj.s_2 value changed, v() is called on it again and the result is cached. A
                    // second n call then reads the cached result to get the screen state.
                    k2_2 buyButtonState = y9.d_2.n(viewModel5.y.h, sc17, 0);
                    boolean changed6 = sc17.g((lj.s_2) buyButtonState.getValue());
                    Object cached6 = sc17.R();
                    if (changed6 || cached6 == companion) {
                        cached6 = ((lj.s_2) buyButtonState.getValue()).v();
                        sc17.p0(cached6);
                    }
                    vj.x1_2 screenState = (vj.x1_2) y9.d_2.n((no.z0_2) cached6, sc17, 0).getValue();
                    // canNavigateBack comes from y.a(), and rowHidden is the inverse of showRow,
                    // so showRow true gives rowHidden false.
                    boolean canNavigateBack = viewModel5.y.a();
                    boolean rowHidden = !((Boolean) showRow.getValue()).booleanValue();
                    boolean changed7 = sc17.i(viewModel5);
                    Object cached7 = sc17.R();
                    if (changed7 || cached7 == companion) {
                        // Reference to handleBackPressed. It is rebuilt only when i reports a
                        // changed view model or R returns the sentinel.
                        vj.p1_2 functionReference2 = new vj.p1_2(0, viewModel5, yj.c_2.class, "handleBackPressed", "handleBackPressed()V", 0, 0);
                        sc17.p0(functionReference2);
                        cached7 = functionReference2;
                    }
                    // The float and the int come first, then the composer, the screen state, the
                    // back handler and the two booleans.
                    vj.u1_2.c(0.0f, 0, sc17, screenState, (xn.a_2) ((fo.e_2) cached7), canNavigateBack, rowHidden);
                } else {
                    sc17.X();
                }
                return unit;
            case 18:
                sf.c_2 appearance = (sf.c_2) obj4;
                PrimaryButton state2 = (PrimaryButton) obj3;
                j1.f0_2 sc18 = (j1.f0_2) obj;
                int flags10 = ((Integer) obj2).intValue();
                int i4 = PrimaryButton.A;
                if (sc18.U(flags10 & 1, (flags10 & 3) != 2)) {
                    // r8.a_2.C converts the appearance using the composer, and the button's q
                    // field supplies the second argument.
                    vj.v_2.q(r8.a_2.C(appearance, sc18), state2.q, sc18, 0);
                } else {
                    sc18.X();
                }
                return unit;
            case 19:
                j1.z0_2 mutableState2 = (j1.z0_2) obj4;
                xn.a_2 action4 = (xn.a_2) obj3;
                j1.f0_2 sc19 = (j1.f0_2) obj;
                int flags11 = ((Integer) obj2).intValue();
                if (sc19.U(flags11 & 1, (flags11 & 3) != 2)) {
                    // Both content slots are built by t1.e_2.e: one wraps the mutable state in
                    // a1.h0_2, the other wraps the action in bn.e_2. The colors come from ca_2.a
                    // with g2.t_2.f.
                    g1.s_2.b(t1.e_2.e(1351844734, new a1.h0_2(mutableState2, 17), sc19), null, t1.e_2.e(878609084, new bn.e_2(23, action4), sc19), null, 0.0f, null, ca_2.a(g2.t_2.f, sc19), sc19, 390, 186);
                } else {
                    sc19.X();
                }
                return unit;
            case 20:
                xn.a_2 action5 = (xn.a_2) obj4;
                app.expenses.ProductSelectionViewModel productSelectionViewModel = (app.expenses.ProductSelectionViewModel) obj3;
                j1.f0_2 sc20 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                app.expenses.HistoryScreens.CompleteHistoryScreen(action5, productSelectionViewModel, sc20, j1.p_2.K(1));
                return unit;
            case 21:
                app.expenses.MyProductsUiState uiState = (app.expenses.MyProductsUiState) obj4;
                expenses.MyProductsViewModel viewModel6 = (expenses.MyProductsViewModel) obj3;
                j1.f0_2 sc21 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                app.expenses.ProductScreensKt.showStoreList(uiState, viewModel6, sc21, j1.p_2.K(1));
                return unit;
            case 22:
                expenses.ProductType selectedType = (expenses.ProductType) obj4;
                Function1 onTypeSelected = (Function1) obj3;
                j1.f0_2 sc22 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                app.expenses.ProductScreensKt.showTypeTabs(selectedType, onTypeSelected, sc22, j1.p_2.K(1));
                return unit;
            case 23:
                app.budget.Store selectedStore = (app.budget.Store) obj4;
                xn.a_2 action6 = (xn.a_2) obj3;
                j1.f0_2 sc23 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                app.expenses.ProductScreensKt.showStoreHeader(selectedStore, action6, sc23, j1.p_2.K(1));
                return unit;
            case 24:
                k2_2 locked$delegate = (k2_2) obj4;
                j1.z0_2 showRow2 = (j1.z0_2) obj3;
                j1.f0_2 sc24 = (j1.f0_2) obj;
                int flags12 = ((Integer) obj2).intValue();
                if (sc24.U(flags12 & 1, (flags12 & 3) != 2)) {
                    m2.f_2 iconVector = icons.FlowOps.lockIcon();
                    long infoTint = expenses.ui.ComponentTokens.infoTint;
                    long iconBackground = expenses.ui.ThemeColors.primaryColor;
                    // locked$delegate is read twice. If locked is true the subtitle is
                    // settings.timeoutLabel; otherwise it is the fixed label, whatever settings
                    // holds.
                    String subtitle = ((lock.LockState) locked$delegate.getValue()).locked ? ((lock.LockState) locked$delegate.getValue()).settings.timeoutLabel : "Desactivado";
                    Object cached8 = sc24.R();
                    // There is no change check here. The StateAssignLambda over showRow2 is built
                    // only while R returns the sentinel, then reused on later passes.
                    if (cached8 == companion) {
                        cached8 = new app.ui.finance.StateAssignLambda(showRow2, 24);
                        sc24.p0(cached8);
                    }
                    app.ui.finance.FinanceScreens.IconTitleRow(iconVector, infoTint, iconBackground, "Bloqueo por inactividad", subtitle, (xn.a_2) cached8, null, sc24, 199680, 64);
                } else {
                    sc24.X();
                }
                return unit;
            case 25:
                xn.d_2 suspendFunction23 = (xn.d_2) obj4;
                xn.a_2 action7 = (xn.a_2) obj3;
                j1.f0_2 sc25 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                app.ui.finance.FinanceScreens.IncomeFormDialog(suspendFunction23, action7, sc25, j1.p_2.K(49));
                return unit;
            case 26:
                xn.e_2 modalContent = (xn.e_2) obj4;
                j1.z0_2 isModalVisible$delegate = (j1.z0_2) obj3;
                j1.f0_2 sc26 = (j1.f0_2) obj;
                int flags13 = ((Integer) obj2).intValue();
                if (sc26.U(flags13 & 1, (flags13 & 3) != 2)) {
                    // g on modalContent alone decides whether the k4_2 callback is rebuilt.
                    // isModalVisible$delegate is captured but not checked.
                    boolean changed8 = sc26.g(modalContent);
                    Object cached9 = sc26.R();
                    if (changed8 || cached9 == companion) {
                        cached9 = new k4_2(modalContent, isModalVisible$delegate, 5);
                        sc26.p0(cached9);
                    }
                    // The color given to g1.c0_2.a comes from a fixed long through g2.z_2.d, and
                    // the content is the shared contentSlot.
                    y5_2.b((xn.a_2) cached9, null, false, null, g1.c0_2.a(g2.z_2.d(4293870660L), 0L, 0L, 0L, sc26, 14), null, null, null, app.ui.finance.ComposableSingletons.contentSlot, sc26, 805306368, 494);
                } else {
                    sc26.X();
                }
                return unit;
            case 27:
                List currentDestinationFlow = (List) obj4;
                Collection destinations = (Collection) obj3;
                j1.f0_2 sc27 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                q9.b_2.b(currentDestinationFlow, destinations, sc27, j1.p_2.K(1));
                return unit;
            case 28:
                w1.b_2 source = (w1.b_2) obj4;
                t1.d_2 composableLambda = (t1.d_2) obj3;
                j1.f0_2 sc28 = (j1.f0_2) obj;
                ((Integer) obj2).intValue();
                m5_2.c(source, composableLambda, sc28, j1.p_2.K(1));
                return unit;
            default:
                h0.r1_2 padding = (h0.r1_2) obj4;
                t1.d_2 content = (t1.d_2) obj3;
                j1.f0_2 sc29 = (j1.f0_2) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (sc29.U(flags3 & 1, (flags3 & 3) != 2)) {
                    // Default applies the captured padding to the companion modifier. It then
                    // builds the same node sequence as case 4, with h0.i_2.e and 6 in place of
                    // h0.i_2.c and 0.
                    z1.q_2 paddedModifier = h0.c_2.y(modifierCompanion, padding);
                    h0.w_2 columnPolicy2 = h0.v_2.a(h0.i_2.e, z1.b_2.y, sc29, 6);
                    int compositeKeyHash2 = Long.hashCode(sc29.T);
                    j1.m1_2 compositionLocals2 = sc29.m();
                    z1.q_2 modifier5 = z1.a_2.c(sc29, paddedModifier);
                    z2.i_2.l_2.getClass();
                    z2.g_2 applierFn2 = z2.h_2.b;
                    sc29.i0();
                    if (sc29.S) {
                        sc29.l(applierFn2);
                    } else {
                        sc29.s0();
                    }
                    j1.p_2.I(sc29, columnPolicy2, z2.h_2.f);
                    j1.p_2.I(sc29, compositionLocals2, z2.h_2.e);
                    // Unlike case 4, the key hash goes through w rather than I.
                    j1.p_2.w(sc29, compositeKeyHash2, z2.h_2.g);
                    j1.p_2.E(sc29, z2.h_2.h);
                    j1.p_2.I(sc29, modifier5, z2.h_2.d);
                    // The captured content is invoked with h0.x_2.a and 6 only after every node
                    // property is set, and q(true) follows it.
                    content.a(h0.x_2.a, sc29, 6);
                    sc29.q(true);
                } else {
                    sc29.X();
                }
                return unit;
        }
    }

    /**
     * Stores the same three fields as the four-argument form; which alone decides the case that
     * invoke runs.
     */
    public ComposeLambda(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }
}
