/*
 * Base class for screen interactors: subclasses supply compose and a state source, and may
 * override close, which does nothing by default. renderContent wraps compose in a restartable
 * group.
 */
package app.form.ui;

import app.flow.ContentSource;
import app.runtime.Composer;
import app.runtime.RecomposeScope;
import app.ui.LambdaDispatcher;

import java.io.Closeable;

public abstract class Interactor implements Closeable {

    @Override
    public void close() {
    }

    public abstract void compose(int flags, Composer composer);

    public abstract ContentSource getState();

    public final void renderContent(int flags, Composer composer) {
        composer.startRestartGroup(-1050066964);
        // Marks slot 0x30 as changed (32) or unchanged (16) by comparing this with the previous
        // composition.
        int dirty = (composer.changed(this) ? 32 : 16) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 0x12)) {
            // Masking with 0x7E passes only the slot bits to compose and drops bit 0.
            compose(dirty & 0x7E, composer);
        } else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original flags.
            scope.block = new LambdaDispatcher(flags, 8, this);
        }
    }
}
