/*
 * Wraps a collecting flow interactor as a UI interactor that draws the collecting screen. It never
 * reads the wrapped interactor's state: getState returns its own state, built from
 * CollectingViewState.INSTANCE. Equality, hashing and text depend only on the wrapped interactor,
 * and close passes that interactor's scope to b0_2.i.
 */
package app.form.ui;

import app.ui2.ScopeUpdater;

import j1.f0_2;
import j1.q1_2;

import ko.b0_2;

import no.l0_2;
import no.z0_2;

import po.d_2;

import zn.FlowOps;

public final class CollectingInteractor extends Interactor {
    public final CollectingFlowInteractor interactor;
    /**
     * Created once per instance from the single CollectingViewState value, and nothing in this
     * class changes it afterwards.
     */
    public final l0_2 state = FlowOps.stateOf(CollectingViewState.INSTANCE);

    public CollectingInteractor(CollectingFlowInteractor interactor2) {
        this.interactor = interactor2;
    }

    @Override
    public final void close() {
        b0_2.i((d_2) this.interactor.scope, null);
    }

    @Override
    public final void compose(int changed, f0_2 composer) {
        int i;
        composer.g0(-1957993784);
        // Only bits 2 and 4 are checked here; changed 0 with composer.g false gives i = 2.
        if ((changed & 6) == 0) {
            i = changed | (composer.g(h0.x_2.a) ? 4 : 2);
        } else {
            i = changed;
        }
        // With i = 2, i & 3 is 2 and the second argument is false; with i = 4 it is true.
        if (composer.U(i & 1, (i & 3) != 2)) {
            // i & 14 keeps bits 2, 4 and 8, so 4 stays 4.
            FormScreens.CollectingScreen(i & 14, composer);
        } else {
            composer.X();
        }
        q1_2 restartScope = composer.v();
        if (restartScope != null) {
            // The updater is built with kind 2, where CardAddedInteractor uses 1, and it captures
            // the original changed value.
            restartScope.d = new ScopeUpdater(changed, 2, this);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectingInteractor)) {
            return false;
        }
        CollectingInteractor collectingInteractor = (CollectingInteractor) obj;
        if (!this.interactor.equals(collectingInteractor.interactor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.interactor.hashCode();
    }

    @Override
    public final z0_2 getState() {
        return this.state;
    }

    @Override
    public final String toString() {
        return "Collecting(interactor=" + this.interactor + ")";
    }
}
