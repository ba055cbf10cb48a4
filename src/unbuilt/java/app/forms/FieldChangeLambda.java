/*
 * Captures an ExploreQuickRange, an input flag, a change callback and a q_2 value. On invoke, it
 * hands them with the composer to one of two calls chosen by caseIndex: k1_2.e when caseIndex is
 * 0, and ActivityResultLauncherProvider.rangeSelector for any other value. Both calls get the same
 * four captured values and the same processed flag word.
 */
package app.forms;

import androidx.datastore.preferences.protobuf.k1_2;
import app.ui.compose.ActivityResultLauncherProvider;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import kotlin.jvm.functions.Function1;
import xn.d_2;
import z1.q_2;

public final class FieldChangeLambda implements d_2 {
    public final ExploreQuickRange field;
    public final boolean allowInput;
    public final Function1 onFieldChange;
    public final q_2 modifier;
    public final int contentFlags;
    /**
     * The constructor accepts any int here. Every value except 0 selects rangeSelector, so 1 and 7
     * behave alike.
     */
    public final int caseIndex;

    public FieldChangeLambda(ExploreQuickRange field, boolean allowInput, Function1 onFieldChange, q_2 modifier, int contentFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.field = field;
        this.allowInput = allowInput;
        this.onFieldChange = onFieldChange;
        this.modifier = modifier;
        this.contentFlags = contentFlags;
    }

    @Override
    public final Object invoke(Object composer, Object s) {
        switch (this.caseIndex) {
            default: {
                ExploreQuickRange instruction2 = this.field;
                boolean allowed2 = this.allowInput;
                Function1 valueChange2 = this.onFieldChange;
                q_2 modifier2 = this.modifier;
                f0_2 currentComposer = (f0_2)composer;
                ((Number)s).intValue();
                // Both branches set the lowest bit of contentFlags before p_2.K, so a stored 4
                // becomes p_2.K(5).
                int physical = p_2.K(this.contentFlags | 1);
                ActivityResultLauncherProvider.rangeSelector(instruction2, allowed2, valueChange2, modifier2, currentComposer, physical);
                break;
            }
            case 0: {
                ExploreQuickRange instruction2 = this.field;
                boolean allowed2 = this.allowInput;
                Function1 valueChange2 = this.onFieldChange;
                q_2 modifier2 = this.modifier;
                f0_2 currentComposer = (f0_2)composer;
                ((Number)s).intValue();
                int physical = p_2.K(this.contentFlags | 1);
                k1_2.e(instruction2, allowed2, valueChange2, modifier2, currentComposer, physical);
            }
        }
        return a0_2.a;
    }
}
