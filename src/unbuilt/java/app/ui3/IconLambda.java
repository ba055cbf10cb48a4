/*
 * Replays one of two customer-list drawings for a stored CustomerSettings model, with the drawing
 * chosen by kind.
 */
package app.ui3;

import sf.CustomerSettings;

public final class IconLambda implements xn.d_2 {
    public final int kind;
    public final CustomerSettings model;
    public final int index;

    public IconLambda(CustomerSettings model, int index, int kind) {
        this.kind = kind;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int type = this.kind;
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) flagsArg).intValue();
        // kind 0 calls customerList, and every other value, such as 1, calls customerListPreview;
        // both pass K(index | 1), so the field named index serves as the flag word, e.g. index 4
        // gives K(5).
        switch (type) {
            case 0: {
                int changed = j1.p_2.K(this.index | 1);
                ListComposables.customerList(model, composer, changed);
                break;
            }
            default: {
                int changed = j1.p_2.K(this.index | 1);
                ListComposables.customerListPreview(model, composer, changed);
                break;
            }
        }
        return in.a0_2.a;
    }
}
