/*
 * A two-argument composable lambda that renders one of two budget entries, chosen by the
 * constructor's mode. Mode 0 emits a row with an optional icon and the text Registrar ingreso.
 * Mode 1 builds a Plan de presupuesto row through FinanceScreens.IconTitleRow. Both modes keep one
 * BudgetPlanAction in the composition, rebuilt only when the watched state reports a change, and
 * hand it on as the click action.
 */
package app.navigation;

import app.budget.BudgetPlan;

import app.ui.finance.ComposableSingletons;
import app.ui.finance.FinanceScreens;
import app.ui.finance.ProfileUiState;

import app.ui.compose.f3_2;
import app.ui.compose.fa_2;
import app.ui.compose.g1_2;
import app.ui.compose.ga_2;
import app.ui.compose.h1_2;
import app.ui.compose.t8_2;

import g2.z_2;

import app.dispatch2.a2_2;
import app.dispatch2.v1_2;
import app.dispatch2.w1_2;

import in.a0_2;

import j1.f0_2;
import j1.k2_2;
import j1.m1_2;
import j1.z0_2;

import app.range.t0_2;

import o3.x_2;

import app.functions.u2_2;

import theme.AppColors;

public final class BudgetContent implements xn.d_2 {

    public final int mode;

    public final k2_2 gate;

    public final z0_2 primaryState;

    public final z0_2 secondaryState;

    public final z0_2 tertiaryState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 composer = (f0_2) obj;
        int changed = (Integer) obj2;
        // When U returns false, X is called instead of either mode, so nothing below runs on that
        // pass.
        if (!composer.U(changed & 1, (changed & 3) != 2)) {
            composer.X();
        } else {
            switch (this.mode) {
                case 0: {
                    k2_2 gate = this.gate;
                    boolean gateChanged = composer.g(gate);
                    Object remembered = composer.R();
                    if (gateChanged || remembered == j1.j_2.a) {
                        // Mode 0 passes the states in the order of BudgetPlanAction's first
                        // constructor, so a click lowers primaryState and raises secondaryState or
                        // tertiaryState according to gate.
                        remembered = new BudgetPlanAction(this.primaryState, gate, this.secondaryState, this.tertiaryState);
                        composer.p0(remembered);
                    }

                    xn.a_2 action = (xn.a_2) remembered;
                    z1.n_2 modifier = z1.n_2.a;
                    z1.q_2 padding = h0.c_2.A(b0.p_2.m(modifier, false, null, null, action, 15), 14, 10);
                    w1_2 rowMeasurePolicy = v1_2.a(h0.i_2.h(6), z1.b_2.w, composer, 54);
                    int compoundKeyHash = Long.hashCode(composer.T);
                    m1_2 localMap = composer.m();
                    z1.q_2 materializeModifier = z1.a_2.c(composer, padding);
                    z2.i_2.l_2.getClass();
                    z2.g_2 nodeFactory = z2.h_2.b;
                    // emit the row layout node, reusing it when not inserting
                    composer.i0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    j1.p_2.I(composer, rowMeasurePolicy, z2.h_2.f);
                    j1.p_2.I(composer, localMap, z2.h_2.e);
                    j1.p_2.I(composer, compoundKeyHash, z2.h_2.g);
                    j1.p_2.E(composer, z2.h_2.h);
                    j1.p_2.I(composer, materializeModifier, z2.h_2.d);
                    // The icon is drawn only when gate is false; each branch calls e0 with its own
                    // key and both reach the same q(false), so the text afterwards follows the
                    // same call sequence either way.
                    if (!((Boolean) gate.getValue()).booleanValue()) {
                        composer.e0(-1050922216);
                        f3_2.b(zn.a_2.H(), null, a2_2.o(modifier, 12), ((g1_2) composer.k(h1_2.a)).a, composer, 432, 0);
                    } else {
                        composer.e0(-1070477760);
                    }
                    composer.q(false);
                    t0_2 textStyle = ((fa_2) composer.k(ga_2.a)).m;
                    t8_2.b("Registrar ingreso", null, 0L, null, 0L, null, x_2.v, 0L, null, null, 0L, 0, false, 0, 0,
                            textStyle, composer, 1572870, 0, 131006);
                    composer.q(true);
                    break;
                }
                default: {
                    k2_2 gate = this.gate;
                    boolean premium = FinanceScreens.isPremium(gate);
                    z0_2 uiState = this.primaryState;
                    BudgetPlan plan;
                    if (premium) {
                        // Only a premium profile shows its stored budgetPlan; otherwise plan is
                        // forced to NONE, so the colors below turn neutral even when a plan is
                        // saved.
                        plan = ((ProfileUiState) uiState.getValue()).budgetPlan;
                    } else {
                        plan = BudgetPlan.NONE;
                    }
                    m2.f_2 icon = u2_2.s();
                    BudgetPlan none = BudgetPlan.NONE;
                    // With a plan set, background and tint take fixed colors; with NONE they take
                    // the AppColors neutral values.
                    long background = plan != none ? z_2.d(4293849855L) : AppColors.neutralBackground;
                    long tint = plan != none ? z_2.d(4284704497L) : AppColors.neutralTint;
                    // The label follows gate's raw value, while plan follows
                    // FinanceScreens.isPremium(gate); when gate is false the label is empty.
                    String label = ((Boolean) gate.getValue()).booleanValue() ? plan.label : "";
                    // The non-short-circuit | makes both g calls run on every pass, so the second
                    // state is checked even when the first reports a change.
                    boolean stateChanged = composer.g(gate) | composer.g(uiState);
                    Object remembered = composer.R();
                    if (stateChanged || remembered == j1.j_2.a) {
                        // The second constructor swaps roles: this.primaryState becomes the
                        // action's secondaryState, read as a ProfileUiState, while
                        // this.secondaryState receives the PremiumFeature marker when gate is
                        // false.
                        remembered = new BudgetPlanAction(gate, this.secondaryState, uiState, this.tertiaryState);
                        composer.p0(remembered);
                    }

                    // The content slot is passed only when gate is false; when gate is true the
                    // row gets null there.
                    FinanceScreens.IconTitleRow(icon, background, tint, "Plan de presupuesto", label, (xn.a_2) remembered,
                            !((Boolean) gate.getValue()).booleanValue() ? ComposableSingletons.contentSlotC : null, composer, 3072, 0);
                }
            }
        }
        return a0_2.a;
    }

    /**
     * Mode 0 renders the Registrar ingreso row; any other mode renders the plan row.
     */
    public BudgetContent(k2_2 gate, z0_2 primaryState, z0_2 secondaryState, z0_2 tertiaryState, int i) {
        this.mode = i;

        this.gate = gate;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }
}
