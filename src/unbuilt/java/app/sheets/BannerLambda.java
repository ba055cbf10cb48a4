/*
 * Composable callback that draws an icon filling its bounds, with the image resource chosen by
 * mode. When enabled is true the tint comes from Color.withAlpha(0.6F, 14, durationMs); otherwise
 * the tint is Color.unspecified.
 */
package app.sheets;

import app.dispatch2.ModifierFactory;
import app.functions.Hashes;
import app.ui.IconComposable;
import app.dispatch2.FillElement;
import graphics.Color;
import core.Unit;
import runtime.Composer;
import functions.SuspendFunction2;

public final class BannerLambda implements SuspendFunction2 {
    public final int mode;
    public final boolean enabled;
    public final long durationMs;

    public BannerLambda(int mode, long durationMs, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int value = (Integer) o1;
        // When the low two bits of the flags are 2, the composer may skip and the else branch
        // reuses the earlier output.
        if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
            FillElement fill = ModifierFactory.fillElement;
            // The resource is resolved from mode, and enabled picks between the alpha-adjusted
            // color and the unspecified color.
            IconComposable.icon(
                    Hashes.resource(mode, 0, composer),
                    null,
                    fill,
                    enabled ? Color.withAlpha(0.6F, 14, durationMs) : Color.unspecified,
                    composer,
                    440,
                    0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
