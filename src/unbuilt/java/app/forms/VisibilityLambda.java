/*
 * Captures two booleans, a content object and a flag word. On invoke, it passes them with the
 * composer to k1_2.i when caseIndex is 0, or to ToggleViews.toggleRow otherwise.
 */
package app.forms;

import androidx.datastore.preferences.protobuf.k1_2;
import app.ui.sheet.ToggleViews;
import e2.z_2;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import xn.a_2;
import xn.d_2;

public final class VisibilityLambda implements d_2 {
    public final int caseIndex;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int flags;
    /**
     * Typed as Object because its type depends on caseIndex. It must be a z_2 for case 0 and an
     * a_2 for any other case, or the cast in invoke throws.
     */
    public final Object content;

    public VisibilityLambda(boolean isEnabled, boolean isVisible, Object content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.caseIndex) {
            default: {
                boolean enabled2 = this.isEnabled;
                boolean visible = this.isVisible;
                a_2 content2 = (a_2)this.content;
                f0_2 currentComposer = (f0_2)composer;
                ((Number)flags).intValue();
                // The lowest bit is forced on in both branches, so flags 0 is sent as p_2.K(1).
                int updatedFlags = p_2.K(this.flags | 1);
                ToggleViews.toggleRow(enabled2, visible, content2, currentComposer, updatedFlags);
                break;
            }
            case 0: {
                boolean enabled2 = this.isEnabled;
                boolean visible = this.isVisible;
                z_2 content2 = (z_2)this.content;
                f0_2 currentComposer = (f0_2)composer;
                ((Number)flags).intValue();
                int updatedFlags = p_2.K(this.flags | 1);
                k1_2.i(enabled2, visible, content2, currentComposer, updatedFlags);
            }
        }
        return a0_2.a;
    }
}
