/*
 * Draws IntegrationType.LoadModeContent for the stored LoadMode. Both kind branches make the same
 * call with p_2.K(1) as flags and return Unit.
 */
package app.lite.render;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {
    public final int kind;
    public final LoadMode owner;

    public ButtonRenderer(LoadMode loadMode, int i, int i2) {
        this.kind = i2;
        this.owner = loadMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        f0_2 composer = (f0_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int flags = p_2.K(1);
                IntegrationType.LoadModeContent(this.owner, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = p_2.K(1);
                IntegrationType.LoadModeContent(this.owner, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
