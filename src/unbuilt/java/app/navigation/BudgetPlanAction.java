package app.navigation;

import app.ui.finance.FinanceScreens;
import app.ui.finance.ProfileUiState;
import finance.PromptTarget;
import finance.SelectionTarget;

import in.a0_2;

import j1.k2_2;
import j1.z0_2;

/**
 * Mode 0 closes a dialog flag, then opens one of two follow-ups depending on the gate. Mode 1
 * handles a tap on the budget plan row.
 */
public final class BudgetPlanAction implements xn.a_2 {

    public final int mode;

    public final k2_2 gate;

    public final z0_2 primaryState;

    public final z0_2 secondaryState;

    public final z0_2 tertiaryState;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // primaryState is cleared before either follow-up is set, so only one flag is true
                // once this returns.
                this.primaryState.setValue(Boolean.FALSE);
                if (((Boolean) this.gate.getValue()).booleanValue()) {
                    this.secondaryState.setValue(Boolean.TRUE);
                } else {
                    this.tertiaryState.setValue(Boolean.TRUE);
                }
                return a0_2.a;
            default:
                // A non-premium tap asks for the upgrade prompt. A premium tap opens plan
                // selection only while online; when offline it does nothing.
                if (!FinanceScreens.isPremium(this.gate)) {
                    this.primaryState.setValue(PromptTarget.BUDGET_PLAN);
                } else if (!((ProfileUiState) this.secondaryState.getValue()).isOffline) {
                    this.tertiaryState.setValue(SelectionTarget.BUDGET_PLAN);
                }
                return a0_2.a;
        }
    }

    /**
     * The order of arguments chooses the mode; the two constructors differ only in where gate
     * sits.
     */
    public BudgetPlanAction(z0_2 primaryState, k2_2 gate, z0_2 secondaryState, z0_2 tertiaryState) {
        this.mode = 0;

        this.primaryState = primaryState;
        this.gate = gate;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    public BudgetPlanAction(k2_2 gate, z0_2 primaryState, z0_2 secondaryState, z0_2 tertiaryState) {
        this.mode = 1;

        this.gate = gate;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }
}
