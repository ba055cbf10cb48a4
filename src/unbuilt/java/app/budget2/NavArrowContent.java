/*
 * Draws one arrow glyph, at 22 sp, for stepping through a DecisionResult. The glyph is colored by
 * whether a step in its direction is possible. Both branches follow the same steps: ask the
 * composer whether to run, pick the color inside a group keyed to that branch, then draw the
 * label.
 */
package app.budget2;

import app.budget.DecisionResult;
import app.ui.compose.ButtonComposable;
import app.ui.compose.ContentColors;
import app.ui.compose.ContentColorsLocal;
import app.ui.graphics.ColorOps;
import functions.BiAction;
import lang.VoidResult;
import melrenia.util.TextUnits;
import runtime.UiComposer;

public final class NavArrowContent implements BiAction {
    // 0 draws the "previous" arrow, anything else the "next" arrow
    public final int variant;
    public final DecisionResult result;

    public NavArrowContent(DecisionResult decisionResult, int i) {
        this.variant = i;
        this.result = decisionResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Runs when shouldRun accepts the low flag bit together with whether the low two
                // bits differ from 2. Otherwise skipRest is called and nothing is drawn.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    long fontSize = TextUnits.sp(22);
                    long color;
                    // The previous arrow is active once position is past the first item: position
                    // 2 gives the primary color, and position 0 gives the dimmed one.
                    if (this.result.position > 0) {
                        // Each color choice opens and closes its own group with a distinct key
                        // before drawing, so both outcomes leave the group nesting balanced.
                        composer.startGroup(-1075533465);
                        color = ((ContentColors) composer.current(ContentColorsLocal.KEY)).primary;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1075530575);
                        // Inactive arrows use the onSurface color at alpha 0.35.
                        color = ColorOps.withAlpha(0.35F, 14, ((ContentColors) composer.current(ContentColorsLocal.KEY)).onSurface);
                        composer.endGroup(false);
                    }
                    ButtonComposable.label("\u2039", null, color, null, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                } else {
                    composer.skipRest();
                }
                break;
            }
            default: {
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    long fontSize = TextUnits.sp(22);
                    DecisionResult decisionResult = this.result;
                    long color;
                    // The next arrow is active while position is before the last item. With count
                    // 3, position 1 is active and position 2 is dimmed; with count 1, position 0
                    // is dimmed.
                    if (decisionResult.position < decisionResult.count - 1) {
                        composer2.startGroup(-323138704);
                        color = ((ContentColors) composer2.current(ContentColorsLocal.KEY)).primary;
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(-323135814);
                        color = ColorOps.withAlpha(0.35F, 14, ((ContentColors) composer2.current(ContentColorsLocal.KEY)).onSurface);
                        composer2.endGroup(false);
                    }
                    ButtonComposable.label("\u203a", null, color, null, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 262122);
                } else {
                    composer2.skipRest();
                }
                break;
            }
        }
        return VoidResult.INSTANCE;
    }
}
