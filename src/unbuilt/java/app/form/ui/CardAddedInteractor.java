/*
 * Wraps a card-added flow interactor as a UI interactor. It exposes a mapped view of the wrapped
 * state and draws the card-added screen from the state it collects. Back and confirm clicks reach
 * the wrapped interactor as events through SelectionAction callbacks that are cached in the
 * composer. Equality, hashing and text depend only on the wrapped interactor.
 */
package app.form.ui;

import app.ui.l2_2;

import c9.CardAddedFlowInteractor;

import app.ui2.ScopeUpdater;

import hl.MappedStateFlow;

import j1.f0_2;
import j1.q1_2;

import ko.b0_2;

import kotlin.jvm.functions.Function0;

import no.l0_2;
import no.z0_2;

import po.d_2;

import y9.CollectionUtils;

import zn.FlowOps;

public final class CardAddedInteractor extends Interactor {
    public final CardAddedFlowInteractor interactor;
    public final MappedStateFlow state;

    public CardAddedInteractor(CardAddedFlowInteractor interactor2) {
        this.interactor = interactor2;
        // The mapped state is built once, from a mapper holding this instance, and getState
        // returns that same object.
        this.state = FlowOps.mapState((l0_2) interactor2.state, new l2_2(20, this));
    }

    @Override
    public final void close() {
        b0_2.i((d_2) this.interactor.scope, null);
    }

    @Override
    public final void compose(int changed, f0_2 composer) {
        int i;
        composer.g0(1123442808);
        // When bits 2 and 4 of changed are both clear, 4 or 2 is or-ed in from composer.g; for
        // example, changed 0 with g true gives i = 4.
        if ((changed & 6) == 0) {
            i = changed | (composer.g(h0.x_2.a) ? 4 : 2);
        } else {
            i = changed;
        }
        // Bits 16 and 32 are filled the same way from composer.i(this); continuing the example, i
        // becomes 36.
        if ((changed & 48) == 0) {
            i |= composer.i(this) ? 32 : 16;
        }
        // The second argument is false only when i & 19 equals 18: i = 18 (2|16) gives false,
        // while i = 36 gives 36 & 19 = 0, which is true.
        if (composer.U(i & 1, (i & 19) != 18)) {
            CardAddedViewState it = (CardAddedViewState) CollectionUtils.collectAsState((l0_2) this.interactor.state, composer, 0).getValue();
            boolean changed2 = composer.i(this);
            Object onBack = composer.R();
            // The back callback is read from the composer slot and rebuilt only when
            // composer.i(this) reports true or the slot holds j1.j_2.a.
            if (changed2 || onBack == j1.j_2.a) {
                onBack = new SelectionAction(this, 1);
                composer.p0(onBack);
            }
            Function0 onBackClick = (Function0) onBack;
            boolean changed3 = composer.i(this);
            Object onConfirm = composer.R();
            if (changed3 || onConfirm == j1.j_2.a) {
                onConfirm = new SelectionAction(this, 2);
                composer.p0(onConfirm);
            }
            // Only i & 14 is passed on, so 36 becomes 4.
            FormScreens.CardAddedScreen(it, onBackClick, (Function0) onConfirm, composer, i & 14);
        } else {
            composer.X();
        }
        q1_2 restartScope = composer.v();
        if (restartScope != null) {
            // The restart updater captures the original changed value, not i.
            restartScope.d = new ScopeUpdater(changed, 1, this);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardAddedInteractor)) {
            return false;
        }
        CardAddedInteractor cardAddedInteractor = (CardAddedInteractor) obj;
        if (!this.interactor.equals(cardAddedInteractor.interactor)) {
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
        return "CardAdded(interactor=" + this.interactor + ")";
    }
}
