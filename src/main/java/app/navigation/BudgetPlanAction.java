/*
 * A no-argument callback whose effect depends on which constructor built it. The first constructor
 * sets mode 0: it lowers primaryState, then raises secondaryState or tertiaryState according to
 * gate. The second sets mode 1: it stores a premium feature marker when gate is false, or opens
 * the budget plan profile dialog when gate is true and the profile is not offline. The three
 * MutableState fields hold different value types in each mode, so callers must pass states in the
 * order each constructor expects.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ui.finance.PremiumFeature;
import app.ui.finance.ProfileDialog;
import app.ui.finance.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BudgetPlanAction implements Function0 {

    public final int mode;

    public final State gate;

    public final MutableState primaryState;

    public final MutableState secondaryState;

    public final MutableState tertiaryState;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.primaryState.setValue(Boolean.FALSE);
                if (((Boolean) this.gate.getValue()).booleanValue()) {
                    this.secondaryState.setValue(Boolean.TRUE);
                } else {
                    this.tertiaryState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // Mode 1 reads secondaryState as a ProfileUiState; when gate is true and
                // isOffline() returns true, no state is set.
                if (!((Boolean) this.gate.getValue()).booleanValue()) {
                    this.primaryState.setValue(PremiumFeature.BUDGET_PLANS);
                } else if (!((ProfileUiState) this.secondaryState.getValue()).isOffline()) {
                    this.tertiaryState.setValue(ProfileDialog.BUDGET_PLAN);
                }
                return Unit.INSTANCE;
        }
    }

    public BudgetPlanAction(MutableState primaryState, State gate, MutableState secondaryState, MutableState tertiaryState) {
        this.mode = 0;

        this.primaryState = primaryState;
        this.gate = gate;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    public BudgetPlanAction(State gate, MutableState primaryState, MutableState secondaryState, MutableState tertiaryState) {
        this.mode = 1;

        this.gate = gate;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }
}
