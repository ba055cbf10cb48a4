/*
 * A two-mode composable function. Mode 0 calls h8_2.a, wrapping a nested mode-1 ScreenLambda that
 * shares the same view model and state. Mode 1 emits a node through the composer, calls g1.s_2.b
 * with AnimationDefaults.fadeInSpec, then calls ExpensesKt.summaryTabs with the selected tab read
 * from uiState. The callback given to summaryTabs is a SummaryFunctionReference naming
 * FinanceSummaryViewModel.selectTab on the captured view model.
 */
package app.summary;

import fo.e_2;

import app.ui.compose.ba_2;
import app.ui.compose.ca_2;
import app.ui.compose.h8_2;

import in.Unit;

import j1.ComposerImpl;
import j1.State;
import j1.m1_2;

import kotlin.jvm.functions.Function1;

import xn.d_2;

public final class ScreenLambda implements d_2 {
    public final int type;
    public final FinanceSummaryViewModel viewModel;
    public final State uiState;

    public ScreenLambda(FinanceSummaryViewModel viewModel, State uiState, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        State uiState = this.uiState;
        switch (type) {
            case 0:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    int intValue = (Integer) obj2;
                    // z is always false here, so this reduces to the same low-two-bits test used
                    // in mode 1: the argument is false only when the bits equal 2.
                    if (composer.U(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                        // The nested mode-1 ScreenLambda passed through t1.e_2.e is the content,
                        // so it runs the default branch below.
                        h8_2.a(null, null, g2.t_2.f, 0L, 0.0F, 2,
                                t1.e_2.e(757001685, new ScreenLambda(viewModel, uiState, 1), composer), composer,
                                12779904, 91);
                    } else {
                        composer.X();
                    }
                    return unit;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    int intValue = (Integer) obj2;
                    if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                        h0.w_2 measurePolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0);
                        // The hash comes from the composer's long field T, reduced to an int by
                        // Long.hashCode.
                        int hashCode = Long.hashCode(composer.T);
                        m1_2 localMap = composer.m();
                        z1.q_2 modifier = z1.a_2.c(composer, z1.n_2.a);
                        z2.i_2.l_2.getClass();
                        z2.g_2 factory = z2.h_2.b;
                        composer.i0();
                        // When composer.S is true a node is created from the factory through
                        // composer.l; otherwise composer.s0 is called. The p_2.I and p_2.E calls
                        // that follow then pair the measure policy, local map, hash and modifier
                        // with z2.h_2 entries in a fixed order.
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.s0();
                        }
                        j1.p_2.I(composer, measurePolicy, z2.h_2.f);
                        j1.p_2.I(composer, localMap, z2.h_2.e);
                        j1.p_2.I(composer, hashCode, z2.h_2.g);
                        j1.p_2.E(composer, z2.h_2.h);
                        j1.p_2.I(composer, modifier, z2.h_2.d);
                        float elevation = ca_2.a;
                        ba_2 colors = ca_2.a(g2.t_2.f, composer);
                        g1.s_2.b(AnimationDefaults.fadeInSpec, null, null, null, 0.0F, null, colors, composer, 6, 190);
                        // The State's value is cast to SubscriptionState; a value of any other
                        // type throws ClassCastException here.
                        SummaryTab selectedTab = ((SubscriptionState) uiState.getValue()).selectedTab;
                        FinanceSummaryViewModel viewModel = this.viewModel;
                        boolean changed = composer.i(viewModel);
                        Object remembered = composer.R();
                        // The reference is rebuilt when composer.i reports viewModel as changed,
                        // or when composer.R returns the sentinel; otherwise the stored object is
                        // passed on.
                        if (changed || remembered == j1.j_2.a) {
                            SummaryFunctionReference reference = new SummaryFunctionReference(1, viewModel,
                                    FinanceSummaryViewModel.class, "selectTab",
                                    "selectTab(Lcom/dalvitra/finanzas/ui/summary/SummaryTab;)V", 0, 0);
                            composer.p0(reference);
                            remembered = reference;
                        }
                        ExpensesKt.summaryTabs(selectedTab, (Function1) (e_2) remembered, composer, 0);
                        composer.q(true);
                    } else {
                        composer.X();
                    }
                    return unit;
                }
        }
    }
}
