/*
 * Adapts a render call into a two-argument function that receives the Composer and picks its
 * renderer by which constructor built it.
 */
package app.form.ui;

import app.form.core.Action;
import app.form.core.SuspendFunction2;
import app.polling.ui.PollingContent;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.modifier.Modifier;

import kotlin.Unit;

public final class ContentInvoker implements SuspendFunction2 {
    public final Action content;
    public final Modifier modifier;
    public final int flags;

    public final int kind;

    /**
     * Action-first argument order selects kind 1, which renders through PollingContent.
     */
    public ContentInvoker(final Action content, final Modifier modifier, final int flags) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Modifier-first argument order selects kind 0, which renders through
     * ContentRenderer.renderAction.
     */
    public ContentInvoker(final Modifier modifier, final Action content, final int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        switch (kind) {
            default: {
                // Bit 0 is ORed into the saved flags before they pass through updateChangedFlags,
                // and the same call shape is used for both kinds.
                PollingContent.render(ComposerUtils.updateChangedFlags(flags | 0x1), composer, this.content, this.modifier);
                break;
            }
            case 0: {
                ContentRenderer.renderAction(ComposerUtils.updateChangedFlags(flags | 0x1), composer, this.content, this.modifier);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
