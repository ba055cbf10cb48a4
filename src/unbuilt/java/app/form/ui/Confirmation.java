/*
 * Screen interactor that shows a payment confirmation built from the view model's state and routes
 * its buttons back to the view model as events. The constructor turns stateFlowD into the Flow
 * returned by getState. compose collects the same source as a PaymentState and hands it, with two
 * remembered ButtonCallback actions, to FormScreens.showConfirmation. close cancels the coroutine
 * scope held in the view model's stateFlowA. Equality and hashing depend only on the wrapped view
 * model.
 */
package app.form.ui;

import app.compose.RecomposeCallback;
import app.coroutine.CoroutineLauncher;
import app.coroutine.LaunchScope;
import app.flow.ContentSource;
import app.flow.Flow;
import app.flow.FlowOps;
import app.flow.ListSource;
import app.form.core.Action;
import app.dispatch2.ColumnScope;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.RecomposeScope;
import app.ui.LaunchPickerCallback;
import app.util.CollectionUtils;

public final class Confirmation extends Interactor {

    public final PaymentViewModel interactor;

    public final Flow state;

    public Confirmation(final PaymentViewModel interactor) {
        this.interactor = interactor;
        this.state = FlowOps.toFlow(
                (ListSource) interactor.stateFlowD,
                new LaunchPickerCallback(21, this)
        );
    }

    @Override
    public final void close() {
        // Cancels with a null cause; coroutines launched into this scope, such as the submit that
        // handleEvent starts, stop here.
        CoroutineLauncher.cancel((LaunchScope) interactor.stateFlowA, null);
    }

    @Override
    public final void compose(int flags, Composer composer) {
        composer.startRestartGroup(-490723669);
        int dirty;
        // Bits 0x6 describe the ColumnScope slot: if the caller gave no state for it, the composer
        // is asked, and 0x4 means changed while 0x2 means unchanged.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(ColumnScope.INSTANCE) ? 0x4 : 0x2) | flags;
        } else {
            dirty = flags;
        }
        // Bits 0x30 do the same for this instance: 0x20 means changed and 0x10 means unchanged.
        if ((flags & 0x30) == 0) {
            dirty |= (composer.changedInstance(this) ? 0x20 : 0x10);
        }
        // The second argument is false only when dirty & 0x13 equals 0x12, that is, both slots are
        // unchanged and bit 0 is clear; for example 0x12 skips the body and 0x14 runs it.
        if (composer.shouldExecute(dirty & 0x1,
                (dirty & 0x13) != 18)) {
            PaymentState value = (PaymentState) CollectionUtils.collectAsState((ListSource) interactor.stateFlowD, composer, 0)
                    .getValue();
            boolean changedInstance;
            Object result;
            changedInstance = composer.changedInstance(this);
            // Each remembered slot is rebuilt only when this instance changed or the slot is still
            // empty, so the callback otherwise keeps the same object across recompositions.
            result = composer.rememberedValue();
            if (changedInstance || result == ComposerEmpty.empty) {
                // Index 1 makes this callback send ScrollOwner, which starts a submit in the view
                // model.
                result = new ButtonCallback(this, 1);
                composer.updateRememberedValue(result);
            }
            final Action onConfirm = (Action) result;
            changedInstance = composer.changedInstance(this);
            result = composer.rememberedValue();
            if (changedInstance || result == ComposerEmpty.empty) {
                // Index 2 falls into ButtonCallback's default branch, which sends SubmitAction.
                result = new ButtonCallback(this, 2);
                composer.updateRememberedValue(result);
            }
            FormScreens.showConfirmation(value,
                    onConfirm,
                    (Action) result,
                    composer, dirty & 0xe
            );
        } else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a RecomposeCallback that holds the original flags and this instance, so the
            // scope can rerun compose.
            endRestartGroup.block = new RecomposeCallback(flags, 3, this);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Confirmation &&
                this.interactor.equals(((Confirmation) o).interactor));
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
        return "Confirmation(interactor=" + this.interactor + ")";
    }
}
