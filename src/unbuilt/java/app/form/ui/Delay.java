/*
 * Screen interactor for a delay step. compose shows the DelayInteractor's brand and label through
 * FormScreens.showDelay, and close cancels the interactor's coroutine scope. Its state is a
 * content source that wraps a fresh DefaultCallback and has no link to the interactor. Equality
 * and hashing follow the wrapped interactor alone.
 */
package app.form.ui;

import app.card.CardBrand;
import app.compose.RecomposeCallback;
import app.coroutine.CoroutineLauncher;
import app.coroutine.LaunchScope;
import app.delay.DelayInteractor;
import app.flow.ContentSource;
import app.flow.FlowOps;
import app.flow.ListSource;
import app.dispatch2.ColumnScope;
import app.runtime.Composer;
import app.runtime.RecomposeScope;

public final class Delay extends Interactor {
    public final DelayInteractor interactor;

    public final ListSource state;

    public Delay(final DelayInteractor interactor) {
        this.interactor = interactor;
        // Built once per instance, so getState returns the same source on every call.
        this.state = FlowOps.toContentSource(new StoreWrapper(new DefaultCallback()));
    }

    @Override
    public final void close() {
        CoroutineLauncher.cancel((LaunchScope) this.interactor.scope, null);
    }

    @Override
    public final void compose(int flags, Composer composer) {
        composer.startRestartGroup(-1446205915);
        int dirty;
        // Uses the same dirty-bit scheme as Confirmation: 0x6 for the ColumnScope slot and 0x30
        // for this instance, each asked of the composer only when the caller left it unset.
        if ((flags & 0x6) == 0) {
            dirty = (composer.changed(ColumnScope.INSTANCE) ? 0x4 : 0x2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= (composer.changedInstance(this) ? 0x20 : 0x10);
        }
        // The body is skipped only when dirty & 0x13 equals 18, meaning both slots are unchanged
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty & 0x1,
                (dirty & 0x13) != 18)) {
            final DelayInteractor interactor = this.interactor;
            // brand and label are cast when they are read, so a value of another type throws
            // ClassCastException at this point.
            FormScreens.showDelay((CardBrand) interactor.brand,
                    (String) interactor.label,
                    composer, dirty & 0xe
            );
        } else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart callback keeps the original flags rather than the computed dirty bits.
            endRestartGroup.block = new RecomposeCallback(flags, 4, this);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Delay &&
                this.interactor.equals(((Delay) o).interactor));
    }

    @Override
    public final int hashCode() {
        return this.interactor.hashCode();
    }

    @Override
    public final ContentSource getState() {
        return this.state;
    }

    @Override
    public final String toString() {
        return "Delay(interactor=" + this.interactor + ")";
    }
}
