/*
 * Two-argument composable body used by TapToPayUi, with its behaviour chosen by the constructor.
 * Kind 0 provides the TapToPayParams as a composition local around the content. Kind 1 calls
 * TapToPayUi.render again and acts as its restart block.
 */
package app.form.ui;

import app.form.core.SuspendFunction2;
import app.form.model.TapToPayLocals;
import app.form.model.TapToPayParams;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.ComposerBlock;

import kotlin.Unit;

public final class TapToPayContent implements SuspendFunction2 {

    public final int kind;

    public final TapToPayParams config;

    public final ComposableLambda content;

    public TapToPayContent(final TapToPayParams config, final ComposableLambda content) {
        this.kind = 0;
        this.config = config;
        this.content = content;
    }

    /**
     * The trailing int only selects kind 1, and its value is not stored.
     */
    public TapToPayContent(final TapToPayParams config, final ComposableLambda content, final int n) {
        this.kind = 1;
        this.config = config;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Only kind 0 unboxes this argument, so a null here throws only in kind 0.
        final Integer integer = (Integer) o2;
        switch (kind) {
            default: {
                // Passes 49 (0x31) through updateChangedFlags instead of any flags from the
                // caller.
                final int flags = ComposerUtils.updateChangedFlags(49);
                TapToPayUi.render(this.config, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int intValue = integer;
                // The second argument is false only when the low two bits equal 2, meaning bit 1
                // is set and bit 0 is clear.
                if (composer.shouldExecute(intValue & 0x1,
                        (intValue & 0x3) != 0x2)) {
                    // The content runs inside a binding of LocalParams to this config, so the
                    // content can read the params from there.
                    ComposerUtils.provideLocal(
                            TapToPayLocals.LocalParams.provides(this.config),
                            ComposableLambdas.create(
                                    -482742524, new ComposerBlock(this.content, 11, (byte) 0),
                                    composer),
                            composer, 0x38);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
