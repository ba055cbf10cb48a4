/*
 * On invoke, calls FieldComposables.title with the stored text and q_2 value when caseIndex is 0,
 * or HeaderComposables.header for any other caseIndex, then returns a0_2.a.
 */
package app.forms;

import app.fields.FieldComposables;
import app.flow3.HeaderComposables;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import xn.d_2;
import z1.q_2;

public final class TextThemeLambda implements d_2 {
    public final int caseIndex;
    public final String text;
    public final q_2 theme;

    public TextThemeLambda(String text, q_2 modifier, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.theme = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        f0_2 composer = (f0_2)composerArg;
        ((Integer)changedArg).intValue();
        switch (index) {
            default: {
                String text = this.text;
                q_2 modifier = this.theme;
                // Both branches use the fixed value 49 with p_2.K rather than a stored flag word.
                int updatedFlags = p_2.K(49);
                HeaderComposables.header(text, modifier, (f0_2)composer, updatedFlags);
                break;
            }
            case 0: {
                String text = this.text;
                q_2 modifier = this.theme;
                int updatedFlags = p_2.K(49);
                FieldComposables.title(text, modifier, (f0_2)composer, updatedFlags);
            }
        }
        return a0_2.a;
    }
}
